/*
 * Backs a form for reporting an incident in a public area: xUtils binds the layout's widgets and
 * click events, and each user action is forwarded to the presenter built in onCreate, which calls
 * back into this activity's view methods to fill widgets, open pickers or start requests. Requests
 * go through addRequest with a BaseObserver whose success handler passes the response data back to
 * the presenter. A picture is taken or picked (request code 3 or 9), copied to the picture
 * directory on a background task, and handed to the presenter for editing; the editor's result
 * (code 4) adds it to the grid. A successful content upload ends in setResult(String), which
 * returns the new report id to the caller and finishes.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.adapter.report.ReportDealUserAdapter;
import tw.pelrolio.android.adapter.report.ReportPublicAreaAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportDispatchView;
import tw.pelrolio.android.ui.Report.presenter.ReportEditView;
import tw.pelrolio.android.ui.Report.presenter2.ReportAddPresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

@ContentView(R.layout.layout_report_public)
public class ReportPublicActivity extends BaseActivity implements
        FileListAdapter.FileClickListener,
        ReportDispatchView {
    /**
     * Public key string declared for other classes to use as an intent extra name.
     */
    public static final String param_taskEqId = "param_task_eq_id";
    /**
     * Extra key under which setResult(String) returns the saved report id to the calling activity.
     */
    public static final String result_reportId = "result_report_id";
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_report_type)
    private TextView reportTypeText;
    @ViewInject(R.id.tv_select_location)
    private TextView selectLocationText;
    @ViewInject(R.id.tv_time)
    private TextView timeText;
    @ViewInject(R.id.et_phone)
    private EditText phoneEdit;
    @ViewInject(R.id.spinner_report_level)
    private Spinner levelSpinner;
    @ViewInject(R.id.et_content)
    private EditText contentEdit;
    @ViewInject(R.id.rb_conclusion_true)
    private RadioButton conclusionTrueRadio;
    @ViewInject(R.id.rb_conclusion_false)
    private RadioButton conclusionFalseRadio;
    @ViewInject(R.id.ll_dispatch_report)
    private LinearLayout dispatchLayout;
    @ViewInject(R.id.tv_dispatch_num)
    private TextView dispatchNumText;
    @ViewInject(R.id.tv_dispatch_user)
    private TextView dispatchUserText;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    /**
     * Grid adapter for attached pictures; it reports clicks back to this activity through the
     * FileClickListener methods.
     */
    private FileListAdapter fileListAdapter;
    /**
     * Receives every user action and drives the view callbacks; created in initPresenter, so each
     * method that dereferences it needs onCreate to have run.
     */
    private ReportEditView presenter;
    /**
     * The popup and its view are created on first use in showSelectCamera and then reused for the
     * activity's lifetime.
     */
    private PopupWindow cameraPopup;
    private View cameraPopupView;

    /**
     * Created by the first showSelectPublicArea call and kept, so later dialogs only swap in a new
     * list.
     */
    private ReportPublicAreaAdapter publicAreaAdapter;

    /**
     * Created lazily by toSelectDispatchUser; setDealUserList dereferences it, so that dialog must
     * have been opened before the user list arrives.
     */
    private ReportDealUserAdapter dealUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection runs before the presenter is created so that every @ViewInject field is set
        // before the presenter can call any view method that touches a widget.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ReportAddPresenterImpl(this);
        // The launching intent goes to the presenter, which decides from it what the form starts
        // with.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The empty built-in title leaves only the custom toolbarTitle text visible.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("公区报事");
    }

    @Override
    public void initRecyclerView() {
        fileListAdapter = new FileListAdapter(this, this);
        // Three pictures per row; the span lookup is given both the adapter and the manager so it
        // can size each cell from the adapter's items.
        final GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 3);
        gridlayoutmanager.setSpanSizeLookup(new GridSpanSizeLookup(fileListAdapter, gridlayoutmanager));
        recyclerView.setLayoutManager(gridlayoutmanager);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own and moves with the
        // surrounding form.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(fileListAdapter);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a second tap from stacking another viewer if one is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportPublicActivity.this, PictureViewActivity.class);
        intent.putExtra("Path", path);
        startActivity(intent);
    }

    @Override
    public void setFileList(List<FileTypeBean> fileList) {
        // Replaces the grid's contents with the presenter's current list.
        fileListAdapter.setGroups(fileList);
    }

    @Override
    public void toSelectReportType(int type) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportPublicActivity.this, ReportTypeSelectActivity.class);
        intent.putExtra("place", "公共区域");
        intent.putExtra("type", type);
        // The picker asks for a duty; these screens have no duty choice, so the default 物业类.
        intent.putExtra("duty", "物业类");
        // Request code 7; the chosen type comes back as a JhReportTypeBean under "ReportTypeBean".
        startActivityForResult(intent, 7);
    }

    /**
     * Starts the system camera writing to one fixed file, image.jpg in the image directory;
     * onActivityResult for code 3 reads that same file, so each capture overwrites the last one.
     */
    @Override
    public void toCameraView(int requestCode) {
        //照相
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Missing storage permission only shows a message, and missing camera permission asks
            // for it with request code 1; in both cases no capture starts in this call, so the
            // user has to tap again once permission is granted.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //创建File对象，用于储存拍照后的图片
                File outputImage = new File(AppPaths.getImageDir(), "image.jpg");
                Uri imageUri;
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    imageUri = Uri.fromFile(outputImage);
                } else {
                    // The authority comes from getFileProviderName and has to match the provider
                    // declared for this app or getUriForFile throws.
                    String authority = getFileProviderName(this);
                    imageUri = FileProvider.getUriForFile(this, authority, outputImage);// Android 7.0及以上使用
                }
                Log.e("jdoe", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so no runtime check is
            // made and a file Uri is always used.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //创建File对象，用于储存拍照后的图片
            File outputImage = new File(AppPaths.getImageDir(), "image.jpg");
            Uri imageUri = Uri.fromFile(outputImage);
            Log.e("jdoe", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, requestCode);

        }
    }

    @Override
    public void setReportType(String type) {
        reportTypeText.setText(type);
    }

    @Override
    public void toPictureEditerView(String path) {
        // The editor returns its output under key_image_path with request code 4, which
        // onActivityResult hands to presenter.addImage.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportPublicActivity.this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        startActivityForResult(intent, 4);
    }

    @Override
    public void getPublicArea() {
        // The raw observer receives an Object, so each success handler casts it to the response
        // type this endpoint is expected to return.
        BaseObserver observer = new BaseObserver() {
            @Override
            protected void onSuccess(Object baseResponse) {
                handlePublicAreas((BaseResponse<List<ReportPublicAreaBean>>) baseResponse);
            }

            protected void handlePublicAreas(BaseResponse<List<ReportPublicAreaBean>> publicAreas) {
                // The area list goes to the presenter instead of straight into the dialog;
                // showSelectPublicArea is reached when the presenter calls it back.
                presenter.showPublicAreas(publicAreas.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            // The progress indicator is shown for the length of the request and hidden in
            // onFinish.
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(PropertyApi.getRegionalIncidentInfos(), observer);
    }


    @Override
    public void showSelectPublicArea(final List<ReportPublicAreaBean> areas) {
        // The adapter survives between dialogs and only has its areas replaced, so any filter state
        // it keeps carries into the next dialog.
        if (publicAreaAdapter == null) {
            publicAreaAdapter = new ReportPublicAreaAdapter(this, areas);
        } else {
            publicAreaAdapter.setData(areas);
        }
        // The dialog is non-cancelable, so it closes only when an area is picked.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_select_public_area, null);
        final EditText editText = (EditText) customView.findViewById(R.id.et_text);
        final ImageView cleanView = (ImageView) customView.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) customView.findViewById(R.id.lv_list);
        builder.setView(customView);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        // The listeners below are attached after show; they act on later input, so the order does
        // not matter.
        alertDialog.show();

        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is filter text, and each edit
                // re-filters the list with the full current text.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanView.setVisibility(View.GONE);
                } else {
                    cleanView.setVisibility(View.VISIBLE);
                }

                publicAreaAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(publicAreaAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is passed to the adapter's getItemAt rather than used as an
                // index into areas.
                presenter.showPublicArea(publicAreaAdapter.getItemAt(i));
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void setTvLocationText(String text) {
        selectLocationText.setText(text);
    }

    @Override
    public void uploadImage(String[] files) {
        BaseObserver observer = new BaseObserver() {
            @Override
            protected void onSuccess(Object baseResponse) {
                handleUploadedFiles((BaseResponse<String>) baseResponse);
            }

            protected void handleUploadedFiles(BaseResponse<String> baseResponse) {
                // isResult marks success; on failure the data field carries the server's message,
                // which is shown as is.
                if (baseResponse.isResult()) {
                    // The uploaded file reference in data is passed to the presenter so it can go
                    // on to submit the report content.
                    presenter.submitContent(baseResponse.getData());
                } else {
                    showMsg(baseResponse.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(PropertyApi.saveIncidentAcceptFiles(files), observer);
    }

    /**
     * Sends the report fields; on success the returned string, the new report id that
     * setResult(String) returns, goes to presenter.onSubmitSuccess, and on a false result its text
     * is shown as an error.
     */
    @Override
    public void uploadContent(String content, String regionalId, String corpTypeId, String regionalPlace, String images,
                              int dealLimit, int drClass, int level, String userNames, String userCodes,
                              String phone, String reserveDate, String taskEquipmentId) {
        BaseObserver observer = new BaseObserver() {
            @Override
            protected void onSuccess(Object baseResponse) {
                handleUploadedContent((BaseResponse<String>) baseResponse);
            }

            protected void handleUploadedContent(BaseResponse<String> baseResponse) {
                if (baseResponse.isResult()) {
                    presenter.onSubmitSuccess(baseResponse.getData());
                } else {
                    showMsg(baseResponse.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        // The API takes user codes before user names, so those two are passed in the opposite
        // order from this method's parameters.
        addRequest(PropertyApi.insertIncidentAcceptPhoneRegion(content, regionalId, corpTypeId, regionalPlace, images,
                dealLimit, drClass, level, userCodes, userNames, phone, reserveDate, taskEquipmentId), observer);
    }

    @Override
    public void showSelectCamera() {
        if (cameraPopupView == null) {
            cameraPopupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera, null);
        }

        if (cameraPopup == null) {
            cameraPopup = new PopupWindow(cameraPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置点击窗口外边窗口消失
            cameraPopup.setFocusable(true);
            // A background drawable is what lets the focusable popup close on a touch outside it.
            cameraPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            // 设置弹出窗体的动画效果
            cameraPopup.setAnimationStyle(R.style.pop_anim_style);
        }


        // The click listeners are set again on every call; each set replaces the previous one on
        // the reused view, so they never pile up.
        cameraPopupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
                // Request code 3 matches the camera branch of onActivityResult, which reads the
                // fixed capture file.
                presenter.openCamera(3);
            }
        });
        cameraPopupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
                // Request code 9 matches the album branch of onActivityResult, which reads the
                // select_result list.
                presenter.openAlbum(9);
            }
        });
        cameraPopupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
            }
        });

        // 设置窗体显示的位置
        cameraPopup.showAtLocation(getWindow().getDecorView().getRootView(),
                Gravity.CENTER, 0, 0);
    }

    @Override
    public void toSelectView(int requestCode) {
        // Single-selection picker with no camera tile and one picture at most; the chosen path
        // returns under select_result.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void setTvTime(String text) {
        timeText.setText(text);
    }

    @Override
    public void setEtPhone(String text) {
        phoneEdit.setText(text);
    }

    /**
     * Overloads Activity.setResult: puts the report id under result_reportId with RESULT_OK and
     * finishes, so the caller's onActivityResult receives the id.
     */
    @Override
    public void setResult(String reportId) {
        Intent data = new Intent();
        data.putExtra(result_reportId, reportId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setLlDispatchReportVisible(int visibility) {
        dispatchLayout.setVisibility(visibility);
    }

    @Override
    public void toSelectDispatchUser() {
        if (dealUserAdapter == null) {
            dealUserAdapter = new ReportDealUserAdapter(this);
        }
        // Clearing the items each time the dialog opens keeps the previous user list from showing
        // until setDealUserList supplies the new one.
        dealUserAdapter.setItems(null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_select_deal_user, null);
        final EditText editText = (EditText) customView.findViewById(R.id.et_text);
        final ImageView cleanView = (ImageView) customView.findViewById(R.id.iv_clean);
        final ListView listView = (ListView) customView.findViewById(R.id.lv_list);

        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanView.setVisibility(View.GONE);
                } else {
                    cleanView.setVisibility(View.VISIBLE);
                }

                dealUserAdapter.filter(s.toString());
            }
        });
        listView.setAdapter(dealUserAdapter);
        builder.setView(customView);
        // There is no cancel button and the dialog stays cancelable, so dismissing it by back or
        // an outside tap sends no selection; only OK passes the adapter's selected items to the
        // presenter.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.onDealUsersSelected(dealUserAdapter.getSelectedItems());
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void getDispatchUser(String corpTypeId) {
        BaseObserver observer = new BaseObserver() {
            @Override
            protected void onSuccess(Object baseResponse) {
                handleDealUsers((BaseResponse<List<ReportDealUserBean>>) baseResponse);
            }


            protected void handleDealUsers(BaseResponse<List<ReportDealUserBean>> baseResponse) {
                presenter.showDealUserChoices(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
            }
        };
        addRequest(PropertyApi.getCanDealIncidentUsers(corpTypeId), observer);
    }

    @Override
    public void setTvDispatchNum(String text) {
        dispatchNumText.setText(text);
    }

    @Override
    public void getDispatchNum() {
        BaseObserver observer = new BaseObserver() {
            @Override
            protected void onSuccess(Object baseResponse) {
                handleDispatchNum((BaseResponse<String>) baseResponse);

            }

            protected void handleDispatchNum(BaseResponse<String> baseResponse) {
                presenter.showDispatchNum(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On failure the retry prompt is sent through the same path as a real number, so
                // it appears in the number field; tapping that field calls loadDispatchNum again.
                presenter.showDispatchNum("生成派工单号失败,点击重试");
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        };
        addRequest(PropertyApi.getIncidentAssigned(), observer);
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> reportDealUserBeans) {
        // Needs the adapter created by toSelectDispatchUser, or this line throws a
        // NullPointerException.
        dealUserAdapter.setItems(reportDealUserBeans);
    }

    @Override
    public void setTvDispatchUserText(String text) {
        dispatchUserText.setText(text);
    }

    @Override
    public void exit() {
        finish();
    }

    public void onClick(String path) {
        // A tap on a grid picture goes to the presenter, which decides whether to view or edit it.
        presenter.openPicture(path);
    }

    @Override
    public void onListClick(int position, String path, List<String> files) {
        // The raw cast requires the list the adapter passes to be an ArrayList; the pager opens at
        // the tapped position and shows the picture count.
        ImagePagerActivity.startActivity(ReportPublicActivity.this, new PictureConfig.Builder()
                .setListData((ArrayList) files)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build());
    }

    @Override
    public void onDelClick(String path) {
        presenter.deleteImage(path);
    }

    /**
     * One handler for every clickable field, bound by xUtils from the ids listed here; each branch
     * forwards to the presenter.
     */
    @Event(value = {R.id.tv_time, R.id.tv_report_type, R.id.btn_submit, R.id.btn_camera, R.id.tv_select_location, R.id.tv_dispatch_num, R.id.tv_dispatch_user})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The picker writes the chosen date and time straight into timeText in the given
                // format, and submit later reads it back from there.
                new DatePickDialogView(this).dateTimePicKDialog(timeText, true, true, "yyyy-MM-dd HH:mm:ss").show();
                break;
            case R.id.tv_report_type:
                presenter.selectType();
                break;
            case R.id.btn_submit:
                // The form is read exactly as displayed: content, the spinner's current item as
                // text, phone and time text are all passed as strings.
                presenter.submit(contentEdit.getText().toString(), levelSpinner.getSelectedItem().toString(),
                        phoneEdit.getText().toString(), timeText.getText().toString());
                break;
            case R.id.btn_camera:
                presenter.selectCamera();
                break;
            case R.id.tv_select_location:
                presenter.loadPublicAreas();
                break;
            case R.id.tv_dispatch_num:
                presenter.loadDispatchNum();
                break;
            case R.id.tv_dispatch_user:
                presenter.selectDealUser();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    setProgressVisible(true);
                    // Decoding and saving run on an xUtils background task; the result is posted
                    // back to the main thread for the presenter.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            String strFileName = AppPaths.getImageDir()
                                    + File.separator + "image.jpg";
                            // Reads the fixed capture file from toCameraView; the copy below gets
                            // a unique name, so the next capture can overwrite image.jpg safely.
                            Bitmap bmp = BitmapFactory.decodeFile(strFileName);
                            // File name is the current time as yyyyMMddHHmmss followed by five
                            // random digits, so a save gives 14 digits, then 5, then .jpg in the
                            // picture directory.
                            final String savePath = AppPaths.getPictureDir()
                                    + DateUtils.formatNow("yyyyMMddHHmmss")
                                    + DateUtils.randomDigits(5) + ".jpg";

                            // 存储文件

                            boolean save = FileUtils.saveBitmapAsJpeg(savePath, bmp);

                            if (!save) {
                                setProgressVisible(false);
                                showMsg("图片保存失败,请重试");
                            } else {
                                // 回收位图对象
                                if ((bmp != null) && (!bmp.isRecycled())) {
                                    // The bitmap is recycled only after it is saved, since the
                                    // save still reads its pixels.
                                    bmp.recycle();
                                }
                                setProgressVisible(false);
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the saved copy's path is passed on, and the
                                        // presenter continues to the editor with it.
                                        presenter.editPicture(savePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4://编辑图片
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("key_image_path");
                        // The edited picture's path joins the attachment list through the
                        // presenter.
                        presenter.addImage(path);
                    }
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The type picker from toSelectReportType returns its choice as a
                        // parcelable under this key.
                        JhReportTypeBean item = data.getParcelableExtra("ReportTypeBean");
                        presenter.showReportType(item);
                    }
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        List<String> pathList = data.getStringArrayListExtra("select_result");
                        // The picker must return at least one non-empty path; only the first one
                        // is used, matching the single-selection picker.
                        if (CommonUtils.isListEmpty(pathList)
                                || CommonUtils.isStringEmpty(pathList.get(0))
                                ) {
                            showMsg("图片读取失败,请重试(路径不存在)");
                        } else {
                            final File file = new File(pathList.get(0));
                            if (!file.exists()) {
                                showMsg("图片读取失败,请重试(文件不存在)");
                                // Returning here exits the whole method, not just the switch, and
                                // no progress indicator has been shown yet.
                                return;
                            }

                            setProgressVisible(true);
                            x.task().run(new Runnable() {
                                @Override
                                public void run() {
                                    // Same copy-and-edit path as the camera branch, but the source
                                    // is the picked file, which is left in place.
                                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    final String savePath = AppPaths.getPictureDir()
                                            + DateUtils.formatNow("yyyyMMddHHmmss")
                                            + DateUtils.randomDigits(5) + ".jpg";

                                    // 存储文件

                                    boolean save = FileUtils.saveBitmapAsJpeg(savePath, bmp);

                                    if (!save) {
                                        setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    } else {
                                        // 回收位图对象
                                        if ((bmp != null) && (!bmp.isRecycled())) {
                                            bmp.recycle();
                                        }
                                        setProgressVisible(false);
                                        x.task().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                presenter.editPicture(savePath);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    @Event(type = RadioGroup.OnCheckedChangeListener.class, value = R.id.rg_conclusion_type)
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        if (conclusionTrueRadio.getId() == checkedId) {
            presenter.setReportMode("书面派工");
        } else if (conclusionFalseRadio.getId() == checkedId) {
            presenter.setReportMode("口头派工");
        } else {
            presenter.setReportMode("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes without setting a result, so the caller sees
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onActivityResult on return from the camera,
        // picker or editor, so the grid shows the presenter's latest list.
        presenter.refreshPictureList();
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
}
