/*
 * Shows the detail of one reported incident so that a dispatcher can pick a category, duty type,
 * responsible and assistant users, and then dispatch or delete it. onCreate binds the layout,
 * builds a ReportDetailPresenter2 and passes it the launching Intent. The other members are
 * DispatchView and adapter callbacks: view setters fill the bound widgets, and network methods
 * send PropertyApi requests through addRequest and return each result to the presenter. User
 * actions go to the presenter. Results from the category picker (request 7) and the delete screen
 * (request 15) come back through onActivityResult.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import io.reactivex.functions.Consumer;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ReportDealUserAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.binding.RecyclerBinding;
import tw.pelrolio.android.binding.ReportDetailBinding;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ScheduleBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.DispatchView;
import tw.pelrolio.android.ui.Report.presenter.RobDetailView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDetailPresenter2;
import tw.pelrolio.android.ui.Utils.GalleryActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class ReportDispatchSingleDetailActivity extends BaseActivity implements FileListAdapter.FileClickListener, ScheduleAdapter.PhoneClickListener, PhoneAdapter.PhoneItemListener, DispatchView {
    /**
     * Intent extra keys. IncidentID is reused when launching ReportDelActivity, but the community
     * id there travels under the literal key "CommID", which differs in case from the Commid
     * constant.
     */
    public static final String Commid = "Commid";
    public static final String IncidentID = "IncidentID";
    public static final String ActivityFrom = "ActivityFrom";
    public static final String ReportWarningBean = "ReportWarningBean";
    public static final String Dispatch = "dispatch";

    /**
     * Shows the incident's attachment groups in a three-column grid. It is created in
     * initRecyclerView, so setFileList needs that method to have run first.
     */
    private FileListAdapter pictureAdapter;
    /**
     * Lists the incident's schedule entries. It is created in initRecyclerView, which
     * setScheduleList depends on.
     */
    private ScheduleAdapter scheduleAdapter;
    /**
     * Created the first time the user picker opens and reused afterwards. setDealUserList needs
     * toSelectDispatchUser to have run at least once, or this field is still null.
     */
    private ReportDealUserAdapter dealUserAdapter;
    /**
     * Created on the first showPhoneDialog call and reused. Each dialog gives it a fresh phone
     * array through setPhones.
     */
    private PhoneAdapter phoneAdapter;

    /**
     * Typed as RobDetailView but built as ReportDetailPresenter2. Every user action and every
     * network result in this class is handed to it.
     */
    private RobDetailView presenter;
    /**
     * Keeps the most recent phone-list dialog so that choosing a number in onclick(String) can
     * close it before the call is confirmed.
     */
    private AlertDialog phoneDialog;

    private ReportDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils injection on this instance comes first. Data binding then sets the content view,
        // and all later widget access in this class goes through binding.
        x.view().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_dispatch_single_detail);
        // binding must be assigned before the presenter gets the Intent, because every view
        // callback below reads it.
        presenter = new ReportDetailPresenter2(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so that only the text set on titleBar.tvTitle is
        // shown.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        binding.titleBar.tvTitle.setText("报事分派详情");

        // Reads the build-flavour string. For the three flavours listed, the second responsibility
        // radio is hidden, leaving only responsible1Radio to pick.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "lichuang":
            case "shidi_test":
            case "shidi":
                binding.responsible2Radio.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Reads the same resource string as above through getResources(). The assistant row is
        // visible for one flavour only, so selectAssistantUser can be reached only in that build.
        if (getResources().getString(R.string.VERSION_TYPE).equals("hailiang")) {
            binding.assistantLayout.setVisibility(View.VISIBLE);
        } else {
            binding.assistantLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initRecyclerView() {
        // The activity is both context and FileClickListener, so photo taps arrive in onListClick.
        // The delete control is hidden because onDelClick does nothing.
        pictureAdapter = new FileListAdapter(this, this);
        pictureAdapter.setShowDelete(false);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Span sizes come from GridSpanSizeLookup, which is given both the adapter and the
        // three-span manager.
        manager.setSpanSizeLookup(new GridSpanSizeLookup(pictureAdapter, manager));
        binding.mainRecycler.setLayoutManager(manager);
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the grid scrolls with the enclosing page instead of on its
        // own.
        binding.mainRecycler.setNestedScrollingEnabled(false);
        binding.mainRecycler.addItemDecoration(new DividerItemDecoration(ReportDispatchSingleDetailActivity.this, R.drawable.main_recyclerview_divider));
        binding.mainRecycler.setAdapter(pictureAdapter);

        // The activity is the adapter's phone listener, so phone taps in schedule rows come back
        // through one of the onclick overloads near the end of the class.
        scheduleAdapter = new ScheduleAdapter(ReportDispatchSingleDetailActivity.this, this);
        binding.scheduleRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.scheduleRecycler.setNestedScrollingEnabled(false);
        binding.scheduleRecycler.setHasFixedSize(true);
        binding.scheduleRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.scheduleRecycler.setAdapter(scheduleAdapter);
    }

    @Override
    public void setFileList(final List<FileTypeBean> fileTypeBeans) {
        // Replaces all attachment groups at once. The adapter must already exist.
        pictureAdapter.setGroups(fileTypeBeans);
    }

    public void onClick(String phone) {
        // Passes the given string unchanged to presenter.openPicture.
        presenter.openPicture(phone);
    }

    @Override
    public void onListClick(int position, String photoGroupName, final List<String> photos) {
        // Opens the pager viewer at the tapped index over the whole group, with numbering,
        // downloads into "pictureviewer" and a placeholder while loading. The cast requires the
        // adapter to hand over an ArrayList, or it throws ClassCastException.
        ImagePagerActivity.startActivity(ReportDispatchSingleDetailActivity.this, new PictureConfig.Builder().setListData((ArrayList<String>) photos).setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build());
    }

    @Override
    public void onDelClick(String photoGroupName) {

    }

    public void toPictureView(String path) {
        // Opens the single-image viewer with the image path under the "Path" extra. SINGLE_TOP
        // reuses that viewer if it is already on top.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportDispatchSingleDetailActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override

    public void toPictureView(ArrayList<String> images) {
        // Opens the gallery over the whole list, always starting at index 0 via "extra_index".
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportDispatchSingleDetailActivity.this, GalleryActivity.class);
        intent.putExtra("extra_image", images);
        intent.putExtra("extra_index", 0);
        startActivity(intent);
    }

    @Override
    public void initListener() {
        // Maps the checked radio to a duty string for the presenter. Only responsible1Radio gives
        // the first value; any other id gives the second, including -1 when the group is cleared.
        binding.responsibleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == binding.responsible1Radio.getId()) {
                    presenter.setDuty("物业类");
                } else {
                    presenter.setDuty("地产类");
                }
            }
        });

        // Category picking is left to the presenter. When the picker screen is used, its choice
        // comes back under request code 7.
        binding.categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectCategory();
            }
        });

        binding.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.callPhone();
            }
        });

        // Reads the category and content text at click time, so any edit made in the content field
        // is what gets dispatched.
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dispatch(binding.categoryText.getText().toString(), binding.reportContentText.getText().toString());
            }
        });

        binding.dispatchUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectResponsibleUser();
            }
        });
        // Reachable only when assistantLayout is visible (see initActionBar).
        binding.assistantManText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectAssistantUser();
            }
        });
        // The presenter can disable this button through setBtDelEnable, and a disabled view gets
        // no clicks.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteReport();
            }
        });
    }

    @Override
    public void setRbReportComplaints1Checked(boolean checked) {
        binding.complaints1Radio.setChecked(checked);
    }

    @Override
    public void setRbReportComplaints2Checked(boolean checked) {
        binding.complaints2Radio.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible1Checked(boolean checked) {
        // Checking a responsibility radio in code fires the group listener above, so
        // presenter.setDuty runs again with the matching duty.
        binding.responsible1Radio.setChecked(checked);
    }

    @Override
    public void setRbReportResponsible2Checked(boolean checked) {
        binding.responsible2Radio.setChecked(checked);
    }

    @Override
    public void toReportDelActivity(String commid, String incidentID) {
        // Opens the delete screen under request 15. If it returns RESULT_OK, this activity
        // finishes too.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDelActivity.class);
        intent.putExtra("CommID", commid);
        intent.putExtra(IncidentID, incidentID);
        startActivityForResult(intent, 15);
    }

    @Override
    public void getReportDetail(final String commId, String incidentId) {
        // Fetches the short incident detail. A progress indicator shows from onStart to onFinish.
        // On success the list goes to presenter.showRobDetails; on failure only the message is
        // shown and the presenter gets nothing.
        addRequest(
                PropertyApi.fetchIncidentSimpleDetail(commId, incidentId),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object listBaseResponse) {
                        // Unchecked cast: the element type of the list is not verified here, so a
                        // mismatch shows up only when the presenter reads the items.
                        onResult((BaseResponse<List<ReportRobSingleDetailBean>>) listBaseResponse);
                    }

                    protected void onResult(BaseResponse<List<ReportRobSingleDetailBean>> response) {
                        presenter.showRobDetails(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean flag, String message) {
                        showMsg(message);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    /**
     * The API takes the incident id first and the community id second, the reverse of
     * getReportDetail's parameter order.
     */
    public void getWarningDetail(String incidentID, String commid) {
        addRequest(
                PropertyApi.getIncidentDetail(incidentID, commid),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object listBaseResponse) {
                        onResult((BaseResponse<List<ReportDealDetailBean>>) listBaseResponse);
                    }

                    protected void onResult(BaseResponse<List<ReportDealDetailBean>> response) {
                        presenter.showDealDetails(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean flag, String message) {
                        showMsg(message);
                        // Unlike getReportDetail, a failure still calls the presenter, with null,
                        // so it can carry on without deal details.
                        presenter.showDealDetails(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    @Override
    public void setTvReportNumText(String incidentNum, int level) {
        // The incident number and level are combined into one display string by
        // CommonUtils.buildStars.
        binding.reportNumText.setText(CommonUtils.buildStars(incidentNum, level));
    }

    @Override
    public void setTvReportUserNameText(String userName) {
        binding.usernameText.setText(userName);
    }

    @Override
    public void setTvReportRoomSignText(String roomSignText) {
        // The room-sign row is made visible only when a text is pushed through this call.
        binding.roomSignText.setVisibility(View.VISIBLE);
        // Text in parentheses is coloured with R.color.text_red by colorParenthesisPart. The room
        // name below uses the same treatment.
        binding.roomSignText.setText(CommonUtils.colorParenthesisPart(roomSignText, R.color.text_red));
    }

    @Override
    public void setTvReportRoomNameText(String roomName) {
        binding.roomNameText.setText(CommonUtils.colorParenthesisPart(roomName, R.color.text_red));
    }

    @Override
    public void setTvReportCategoryText(String categoryText) {
        binding.categoryText.setText(categoryText);
    }

    @Override
    public void setTvReportCategoryEnable(boolean enable) {
        // A disabled category view delivers no clicks, so turning it off also blocks
        // presenter.selectCategory.
        binding.categoryText.setEnabled(enable);
    }

    @Override
    public void toSelectReportCategory(String place, int type, String duty, String commId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Passes place, type, commid and duty to the picker. Its JhReportTypeBean answer arrives
        // in onActivityResult under code 7.
        intent
                .setClass(this, ReportTypeSelectActivity.class)
                .putExtra("place", place)
                .putExtra("type", type)
                .putExtra("commid", commId)
                .putExtra("duty", duty);
        startActivityForResult(intent, 7);
    }

    @Override
    public void setEtReportContentText(String content) {
        binding.reportContentText.setText(content);
    }

    @Override
    public void setTvReserveTimeText(String reserveTime) {
        binding.reserveTimeText.setText(reserveTime);
    }

    @Override
    public void setTvReportContactText(String contactText) {
        // Only the displayed text is masked. The raw number stays with the presenter for calls.
        String contact = CommonUtils.maskPhone(contactText);
        binding.contactText.setText(contact);

    }

    @Override
    public void showCallDialog(final String phone) {
        // Asks for confirmation before calling. The CALL_PHONE check runs when the button is
        // pressed. Without the permission, the number is copied to the clipboard and a message is
        // shown. With it, ACTION_CALL dials straight away.
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setTitle("提示").setMessage("拨打:" + phone + "?");
        dialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(ReportDispatchSingleDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    cmb.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                }
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    @Override
    public void getCanDispatchSinglePermission(int position) {
        // The given position is used directly as the presenter's dispatch mode.
        this.presenter.setDispatchMode(position);
    }

    @Override
    public void dispatchSingle(String commId, String incidentId, String content, String duty, String corpTypeId, String userNames, String userCodes, int level, String assistantNames) {
        // Sends every dispatch field in one request, with progress shown. Success closes the
        // screen, a false result shows a failure message, and a transport error shows the error
        // text.
        addRequest(
                PropertyApi.dispatchIncident(commId, incidentId, content, duty, corpTypeId, userNames, userCodes, level, assistantNames),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        onResult((BaseResponse<String>) response);
                    }

                    protected void onResult(BaseResponse<String> response) {
                        if (response.isResult()) {
                            showMsg("分派成功");
                            // After the success message, exit() runs 1000 ms later on the xUtils
                            // task handler and finishes the activity.
                            x.task().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            }, 1000);
                        } else
                            showMsg("分派失败");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean flag, String message) {
                        showMsg(message);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                }
        );
    }

    @Override
    public void setPowerVisibe(int visibility) {
        binding.powerLayout.setVisibility(visibility);
    }

    @Override
    public void setEquipment(int visibility) {
        binding.equipmentLayout.setVisibility(visibility);
    }

    @Override
    public void setEquipmentText(String equipmentText) {
        binding.equipmentNameText.setText(equipmentText);
    }

    @Override
    public void setTvSourceText(String sourceText) {
        binding.sourceText.setText(sourceText);
    }

    @Override
    public void setBtDelEnable(boolean enable) {
        binding.deleteButton.setEnabled(enable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBtDelBackground(int backgroundId) {
        // The drawable is resolved through ContextCompat. View.setBackground needs API 16, and the
        // lint suppression covers that.
        binding.deleteButton.setBackground(ContextCompat.getDrawable(this, backgroundId));
    }

    @Override
    public void gteCanAbandon(String incidentID, int fromAPP) {
        // Checks whether the incident may be abandoned. No progress indicator is shown.
        addRequest(
                PropertyApi.canAbandon(incidentID, fromAPP),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        onResult((String) response);
                    }

                    // This response arrives as a raw JSON string and is parsed here with Gson into
                    // BaseResponse<Integer>. Only a true result is passed on, and its data must
                    // then be non-null for toString.
                    protected void onResult(String response) {
                        BaseResponse<Integer> result = new com.google.gson.Gson().fromJson(response, new com.google.gson.reflect.TypeToken<BaseResponse<Integer>>() {
                        }.getType());
                        if (result.isResult())
                            presenter.setAbandonPermission(result.getData().toString());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean result, String message) {
                        showMsg(message);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                }
        );
    }

    public String getAppName() {
        // Reads the app name from the string resources.
        return x.app().getString(R.string.app_name);
    }

    public void setScheduleList(List<ScheduleBean> scheduleBeanList) {
        // Requires initRecyclerView to have created scheduleAdapter.
        scheduleAdapter.setSchedules(scheduleBeanList);
    }

    @Override
    public void setLLScheduleVisible(int visibility) {
        binding.scheduleLayout.setVisibility(visibility);
    }

    @Override
    public void toSelectDispatchUser(boolean isSingle) {
        // The adapter is kept across dialogs but emptied each time. The old list disappears until
        // setDealUserList supplies new items, and isSingle switches between single and multiple
        // selection.
        if (dealUserAdapter == null)
            dealUserAdapter = new ReportDealUserAdapter(this);
        dealUserAdapter.setItems(null);
        dealUserAdapter.setSingleSelect(isSingle);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ReportDispatchSingleDetailActivity.this);
        final View view = LayoutInflater.from(ReportDispatchSingleDetailActivity.this).inflate(R.layout.dialog_select_deal_user, null);
        final EditText searchEdit = (EditText) view.findViewById(R.id.et_text);
        final ImageView cleanIcon = (ImageView) view.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) view.findViewById(R.id.lv_list);

        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the search text is non-empty. Each change also
                // re-filters the adapter with the current text.
                if (CommonUtils.isStringEmpty(s.toString()))
                    cleanIcon.setVisibility(View.GONE);
                else
                    cleanIcon.setVisibility(View.VISIBLE);
                dealUserAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(dealUserAdapter);
        builder.setView(view);
        // Only the confirm button passes the selection on. Closing the dialog any other way leaves
        // the presenter without a selection.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onDealUsersSelected(dealUserAdapter.getSelectedItems());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void getDispatchUser(String corpTypeId) {
        // Loads users able to handle the given type id and hands them to
        // presenter.showDealUserChoices. Failures only show the message, and no progress indicator
        // is used.
        addRequest(
                PropertyApi.getCanDealIncidentUsers(corpTypeId),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object response) {
                        onResult((BaseResponse<List<ReportDealUserBean>>) response);
                    }

                    protected void onResult(BaseResponse<List<ReportDealUserBean>> response) {
                        presenter.showDealUserChoices(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean flag, String message) {
                        showMsg(message);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }
                }
        );
    }

    @Override
    public void setTvDispatchUserText(String dispatchUserText) {
        binding.dispatchUserText.setText(dispatchUserText);
    }

    @Override
    public void setTvAssistantManText(String assistantText) {
        binding.assistantManText.setText(assistantText);
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> robDealUsers) {
        // dealUserAdapter must already exist; see toSelectDispatchUser.
        dealUserAdapter.setItems(robDealUsers);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Category picker result. Only RESULT_OK with non-null data is used. A missing
            // "ReportTypeBean" extra still reaches the presenter, as null.
            case 7:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        JhReportTypeBean reportTypeBean = data.getParcelableExtra("ReportTypeBean");
                        presenter.showReportType(reportTypeBean);
                    }
                }
                break;
            // The delete screen reported success, so this detail screen closes as well.
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
            default:
                break;
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls super first, then logs its own name at error level as both
        // tag and message.
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }


    @Override
    public void onclick(String[] images) {
        // Several numbers were tapped at once, so the presenter decides how to show them as a
        // list.
        presenter.showPhoneDialog(images);
    }

    @Override
    public void onclick(String phone) {
        // The chosen number comes from the phone-list dialog, which is closed before the presenter
        // confirms the call.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        presenter.confirmCall(phone);
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        // Uses the framework AlertDialog, unlike the support dialogs elsewhere. Each call inflates
        // a new list layout but reuses phoneAdapter, and phoneDialog always points at the newest
        // dialog.
        if (phoneAdapter == null) {
            phoneAdapter = new PhoneAdapter(this, this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        RecyclerBinding recyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_phone_list, null, false);
        recyclerBinding.rlView.setLayoutManager(new LinearLayoutManager(this));
        recyclerBinding.rlView.setHasFixedSize(true);
        phoneAdapter.setPhones(phones);
        recyclerBinding.rlView.setAdapter(phoneAdapter);
        builder.setView(recyclerBinding.getRoot());
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void hintDialog(final String phone) {
        // Confirmation before dialing. The positive button hands the number to presenter.dial.
        final AlertDialog.Builder builder = new AlertDialog.Builder(ReportDispatchSingleDetailActivity.this);
        builder.setMessage("是否拨打电话:" + phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.dial(phone);
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void callPhone(final String phone) {
        // Asks for CALL_PHONE through requestPermission. If granted, ACTION_DIAL opens the dialer
        // with the number filled in, unlike showCallDialog, which calls straight away. If refused,
        // the number is copied to the clipboard with a message.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean challenge) throws Exception {
                if (challenge) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    assert cmb != null;
                    cmb.setPrimaryClip(clipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });

    }
}
