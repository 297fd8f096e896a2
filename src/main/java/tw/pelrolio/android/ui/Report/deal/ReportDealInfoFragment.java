/*
 * Shows and edits one report being handled. The presenter pushes text, visibility and button
 * states into the data-bound layout, and taps, permission results and screen results go back to
 * the presenter. The fragment implements DealDetailView and three adapter listener interfaces, so
 * the presenter, the attachment grid, the schedule list and the phone-list dialog all call into
 * it. Network calls go through the host ReportDealDetailActivity's addRequest, and their
 * BaseObserver callbacks toggle the host's progress bar and pass the data on. Sub-screens start
 * with fixed request codes that onActivityResult maps back to one presenter call or host action
 * each. The host's entry points (saveDealDetail, setButtonStates, saveWarning and the amount
 * methods) use the presenter, so onCreateView must have run first.
 */
package tw.pelrolio.android.ui.Report.deal;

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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.squareup.picasso.Picasso;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.RecyclerBinding;
import tw.pelrolio.android.binding.ReportFormBinding2;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.ReportAccomplishActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.ReportDelActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportForwardActivity;
import tw.pelrolio.android.ui.Report.ReportSignUserActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.contract.DealDetailView;
import tw.pelrolio.android.ui.Report.presenter2.DealPresenter;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.ui.apply.ApplyActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.util.SpeechResultParser;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Acts as the presenter's view. The DealDetailView setters write straight into the binding, and
 * the adapter listener methods (onListClick, onDelClick and the two onclick overloads) pass user
 * actions from the lists and dialogs back to the presenter.
 */
public class ReportDealInfoFragment extends Fragment implements FileListAdapter.FileClickListener, ScheduleAdapter.PhoneClickListener, PhoneAdapter.PhoneItemListener, DealDetailView {
    /**
     * Inflated in onCreateView; every setter dereferences it, so the presenter can only call the
     * view methods once the fragment's view exists.
     */
    private ReportFormBinding2 binding;
    /**
     * Declared with the ReportDealDetailView type from the presenter package but filled with a
     * DealPresenter built around this fragment. Every click, network result and activity result is
     * handed to this object, which holds the report state.
     */
    private tw.pelrolio.android.ui.Report.presenter.ReportDealDetailView presenter;
    /**
     * The host cast in onCreateView. It is used for messages, exit, the progress indicator and
     * addRequest, so every network call here runs through that host's request handling.
     */
    private ReportDealDetailActivity activity;
    /**
     * Grid adapter for the grouped attachment files. showFileList fills it, and its taps and
     * delete icons come back through onListClick and onDelClick because this fragment is passed as
     * its listener.
     */
    private FileListAdapter fileTypeAdapter;
    /**
     * Adapter of the schedule list. Tapping a phone entry in it calls onclick(String[]), which
     * asks the presenter to show the number list.
     */
    private ScheduleAdapter phoneAdapter;
    /**
     * Layout of the camera/select popup, inflated on the first showSelectCamera and reused for the
     * fragment's lifetime.
     */
    private View cameraView;
    /**
     * Full-screen popup built once around cameraView. Later calls to showSelectCamera only rebind
     * its buttons and show it again.
     */
    private PopupWindow cameraPopup;
    /**
     * Holds the phone-list dialog most recently built by showPhoneDialog, so that picking a number
     * in onclick(String) can close it. It stays null until the first list is shown.
     */
    private AlertDialog phoneDialog;
    /**
     * Created once and reused for every phone-list dialog. setPhones replaces its numbers before
     * each new dialog is shown.
     */
    private PhoneAdapter phoneListAdapter;
    /**
     * Created on the first showOverDueReasonList and reused afterwards. Its items are replaced on
     * each call, and the dialog's search box filters them.
     */
    private OverDueReasonAdapter overdueAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be ReportDealDetailActivity, or the cast throws. The speech objects are
        // created here, before initListener attaches the link click that uses them.
        activity = (ReportDealDetailActivity) getActivity();
        if (activity == null) {
            getActivity().finish();
        }
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_info, container, false);
        // Built before init so that the callbacks the presenter makes during init can already
        // reach this view and its binding.
        presenter = new DealPresenter(this);
        // The recognizer and the dialog share initListener, which is a field initializer and so
        // already exists here. A nonzero init code is shown as a message.
        speechRecognizer = SpeechRecognizer.createRecognizer(getContext(), initListener);
        recognizerDialog = new RecognizerDialog(getContext(), initListener);
        // Runs last, once the binding, presenter and speech objects exist, because the view setup
        // it triggers touches all three.
        presenter.init();
        return binding.getRoot();
    }

    /**
     * Adjusts the layout to the build's VERSION_TYPE string and sets up the two lists.
     * fileTypeAdapter and phoneAdapter exist only after this runs, so showFileList and the
     * schedule data must come later.
     */
    @Override
    public void initView() {
        // VERSION_TYPE comes from the string resources, so which controls show is fixed per build.
        // Three listed values hide the second responsible radio button, and any other value keeps
        // it.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "lichuang":
            case "shidi_test":
            case "shidi":
                binding.responsible2Radio.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The assist-apply button stays visible for only one VERSION_TYPE value. It is hidden for
        // every other build, even though initListener still binds it.
        if (!x.app().getString(R.string.VERSION_TYPE).equals("huayu")) {
            binding.assistApplyButton.setVisibility(View.GONE);
        }

        // The delay-apply button is kept for two VERSION_TYPE values and hidden for all others.
        if (!x.app().getString(R.string.VERSION_TYPE).equals("zl") && !x.app().getString(R.string.VERSION_TYPE).equals("dafa")) {
            binding.delayApplyButton.setVisibility(View.GONE);
        }
        fileTypeAdapter = new FileListAdapter(getContext(), this);
        // Delete icons appear on the grid items, and a tap on one reaches onDelClick with that
        // item's tag.
        fileTypeAdapter.setShowDelete(true);
        // Three columns. GridSpanSizeLookup, given the adapter and this manager, decides how many
        // of the three columns each item takes.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileTypeAdapter, manager));
        binding.mainList.setLayoutManager(manager);
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, an enclosing scroll container handles the scrolling and the
        // list does not scroll on its own.
        binding.mainList.setNestedScrollingEnabled(false);
        binding.mainList.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.mainList.setAdapter(fileTypeAdapter);

        phoneAdapter = new ScheduleAdapter(getActivity(), this);
        binding.scheduleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.scheduleList.setNestedScrollingEnabled(false);
        binding.scheduleList.setHasFixedSize(true);
        binding.scheduleList.setItemAnimator(new DefaultItemAnimator());
        binding.scheduleList.setAdapter(phoneAdapter);
    }

    /**
     * Entry point for the host. It passes the name of the screen that opened this one and the
     * warning bean to the presenter.
     */
    public void saveWarning(String activityFrom, ReportWarningBean warningBean) {
        presenter.setWarning(activityFrom, warningBean);
    }

    @Override
    public void showMsg(String message) {
        // Every message from this fragment, the presenter and the network observers is shown
        // through the host's showMsg.
        activity.showMsg(message);
    }

    @Override
    public void exit() {
        // The presenter closes the screen through the host, the same way the OK results of codes
        // 15 and 17 do.
        activity.exit();
    }

    @Override
    public void setReportNumText(String reportNum, int level) {
        // The shown text is whatever CommonUtils.buildStars makes from the report number and the
        // int level.
        binding.reportNumText.setText(CommonUtils.buildStars(reportNum, level));
    }

    @Override
    public void setReportUsernameText(String msg) {
        binding.reportUsernameText.setText(msg);
    }

    @Override
    public void setRoomSignText(String text) {
        // This text view is made visible only here. It keeps its layout visibility until the
        // presenter sends a room sign.
        binding.reportRoomSignText.setVisibility(View.VISIBLE);
        // The text goes through CommonUtils.colorParenthesisPart with R.color.text_red before it
        // is shown; setRoomNameText does the same.
        binding.reportRoomSignText.setText(CommonUtils.colorParenthesisPart(text, R.color.text_red));
    }

    @Override
    public void setRoomNameText(String remark) {
        binding.reportRoomNameText.setText(CommonUtils.colorParenthesisPart(remark, R.color.text_red));
    }

    @Override
    public void setCategoryText(String bigTypeName) {
        binding.reportCategoryText.setText(bigTypeName);
    }

    @Override
    public void setDealLimitText(String amount) {
        binding.dealLimitText.setText(amount);
    }

    @Override
    public void setReportContentText(String content) {
        binding.reportContent.setText(content);
    }

    @Override
    public void setReserveTimeText(String address) {
        binding.reserveTimeText.setText(address);
    }

    @Override
    public void setContactPhoneText(String phone) {
        // Only the displayed text is masked by maskPhone. The argument is not kept here, so the
        // presenter's copy is what the call buttons use.
        phone = CommonUtils.maskPhone(phone);
        binding.reportContactText.setText(phone);
    }

    @Override
    public void showCallDialog(String phone) {
        // Confirm-then-call dialog for the phone number.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        //"拨打"的按钮点击事件
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_CALL places the call directly and needs CALL_PHONE, which is why the
                // permission is checked before this intent is started.
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // Without the permission, the number is copied to the clipboard under the label
                // 报事联系电话 and a message tells the user to dial by hand. The method returns before
                // it reaches the explicit dismiss.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                    return;
                } else {
                    // When arriveTimeText is empty, linkTimeText is filled with the current time
                    // in the pattern yyyy-MM-dd HH:mm just before the call starts. If an arrive
                    // time is already shown, linkTimeText is left as it is.
                    if (CommonUtils.isStringEmpty(binding.arriveTimeText.getText().toString())) {
                        binding.linkTimeText.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm"));
                    }
                    startActivity(dialIntent);
                    dialogInterface.dismiss();
                }
            }
        });
        //"取消"的按钮点击事件
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 点击取消按钮关闭Dialog
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onListClick(int position, String path, List<String> list) {
        // The pager gets the whole list of the tapped group and opens at position. It shows a page
        // counter, allows downloads into the pictureviewer path and uses sync_no_imgae as the
        // placeholder. The list must really be an ArrayList, or the cast throws.
        PictureConfig config = new PictureConfig.Builder().setListData((ArrayList<String>) list)
                .setPosition(position).setDownloadPath("pictureviewer")
                .setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.sync_no_imgae).build();
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    @Override
    public void onDelClick(String tag) {
        // The tag comes from the grid item. The presenter decides which image it names and pushes
        // a new file list back through showFileList.
        presenter.deleteImage(tag);
    }

    @Override
    public void showFileList(List<FileTypeBean> groups) {
        // Replaces the grid's groups. fileTypeAdapter must already exist, so initView has to run
        // before this.
        fileTypeAdapter.setGroups(groups);
    }

    @Override
    public void toPictureView(String filePath) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PictureViewActivity.class);
        // The viewer reads the path from the extra key "Path". It is started without a result, so
        // nothing comes back here.
        intent.putExtra("Path", filePath);
        startActivity(intent);
    }

    @Override
    public void toCameraView(int requestCode) {
        // On API 23 and later, permissions are checked at runtime: storage must already be
        // granted, and the camera is requested only if it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Missing storage permission only shows a message asking the user to grant it in
            // settings. Nothing is requested, and the camera does not open.
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else {
                if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // When the camera permission is missing, this call ends after the request and
                    // the camera does not open. Once the permission is granted, the user has to
                    // tap again to take the photo.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    //权限已经打开，创建照相机intent对象，调用系统照相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture always goes to the fixed file image.jpg in the image directory.
                    // Case 3 of onActivityResult decodes that same file, so both places must use
                    // the same name.
                    File file = new File(AppPaths.getImageDir(), "image.jpg");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), BaseActivity.getFileProviderName(getActivity()), file));
                    startActivityForResult(intent, requestCode);
                }
            }
        } else {
            //API是23以前，使用图片拍摄功能创建intent对象，调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Below API 23, no runtime permission check is done, and a plain file URI to the same
            // image.jpg is passed to the camera.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.getImageDir(), "image.jpg")));
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        // Request code 4: case 4 of onActivityResult reads the edited file's path from
        // key_image_path and adds it through presenter.addImage.
        startActivityForResult(intent, 4);
    }

    @Override
    public void setArriveTimeText(String arriveDate) {
        binding.arriveTimeText.setText(arriveDate);
    }

    @Override
    public boolean checkPermission(String permission) {
        // Only reports whether the permission is already granted and never prompts;
        // requestPermission further down is the one that asks the user.
        return new com.tbruyelle.rxpermissions2.RxPermissions(getActivity()).isGranted(permission);
    }

    @Override
    public void arriveIncident(String commId, String incidentId) {
        // Reports arrival to the server. On success the response data string, cast through the raw
        // BaseResponse, goes to presenter.setArriveTime, and the host's progress indicator is
        // shown from onStart to onFinish.
        activity.addRequest(PropertyApi.arriveIncident(commId, incidentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object retObj) {
                onResponse((BaseResponse) retObj);
            }

            protected void onResponse(BaseResponse<String> baseResponse) {
                presenter.setArriveTime(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // On failure the presenter is not told, so the arrive time it holds stays as it
                // was and only the message appears.
                showMsg(message);
            }

            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }
        });
    }

    @Override
    public void receiveIncident(String commId, String incidentId) {
        // Reports that the incident has been received. The presenter gets the response's data
        // string as the receiving time, and failures only show the message.
        activity.addRequest(PropertyApi.receiveIncident(commId, incidentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object retObj) {
                // Same pattern as arriveIncident, but the data string goes to presenter.setReceivingTime.
                onResponse((BaseResponse) retObj);
            }

            protected void onResponse(BaseResponse<String> baseResponse) {
                presenter.setReceivingTime(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }
        });
    }

    @Override
    public void showSelectCamera() {
        // The view and the popup are both created lazily on the first call. Later calls reuse
        // them, so the popup's size, background and animation are set only once.
        if (cameraView == null) {
            cameraView = LayoutInflater.from(activity)
                    .inflate(R.layout.pop_select_camera, null);
        }
        if (cameraPopup == null) {
            //自定义要弹出的视图
            cameraPopup = new PopupWindow(cameraView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            cameraPopup.setFocusable(true);//设置获取焦点
            // 0xB0000000 is an ARGB colour: partly transparent black that dims the screen behind
            // the full-screen popup.
            cameraPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));//设置背景颜色
            cameraPopup.setAnimationStyle(R.style.pop_anim_style);//设置动画效果
        }

        // The three button listeners are set again on every call. Each one only dismisses the
        // popup and, for the first two, calls the presenter.
        cameraView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
                // Passes 3, the request code whose result onActivityResult treats as a camera
                // capture to read back from image.jpg.
                presenter.openCamera(3);
            }
        });

        cameraView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
                // Passes 9, the same code that onActivityResult treats as the image picker's
                // result.
                presenter.showStatus(9);
            }
        });

        cameraView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraPopup.dismiss();
            }
        });
        // Shown centred over the window's root view. Because it is focusable, it takes the input
        // until one of its buttons dismisses it.
        cameraPopup.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Single-image mode with the picker's camera tile hidden. It is started from this fragment, so
     * the result comes back to this fragment's onActivityResult and not only to the host's.
     */
    @Override
    public void toSelectView(int requestCode) {
        // onActivityResult reads the picker's select_result under code 9.
        MultiImageSelector.create().showCamera(false).count(1).single().start(this, requestCode);
    }

    @Override
    public void toSelectReportType(String place, int type, String bigTypeCode, String duty) {
        // The chosen type comes back under code 16 as ReportTypeBean.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("ReportBigTypeCode", bigTypeCode);
        intent.putExtra("duty", duty);
        // The ReportTypeBean from this screen goes to presenter.setType in case 16 of
        // onActivityResult.
        startActivityForResult(intent, 16);
    }

    @Override
    public void setSmallTypeText(String smallTypeName) {
        binding.reportSmallTypeText.setText(smallTypeName);
    }

    @Override
    public void getOverDueReason(String commId) {
        // Loads the overdue reasons for the community. Success hands the data list to
        // presenter.setOverDueReasonList, and progress is shown while the request runs.
        activity.addRequest(PropertyApi.getOverdueReasons(commId), new BaseObserver() {
            @Override
            protected void onSuccess(Object retObj) {
                onResponse((BaseResponse) retObj);
            }

            protected void onResponse(BaseResponse<List<ReportOverDueReasonBean>> baseResponse) {
                presenter.setOverDueReasonList(baseResponse.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                // On failure the presenter gets null instead of a list, so it learns the load
                // ended, and then the error message is shown.
                presenter.setOverDueReasonList(null);
                showMsg(message);
            }

            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }
        });
    }

    /**
     * Builds a new searchable dialog on each call around the reused adapter. Typing filters the
     * adapter's items, and a tap closes the dialog and sends the chosen bean to the presenter.
     */
    @Override
    public void showOverDueReasonList(List<ReportOverDueReasonBean> list) {
        if (overdueAdapter == null) {
            overdueAdapter = new OverDueReasonAdapter(getContext());
        }
        // The list is replaced on every call, so a filter typed in an earlier dialog does not
        // carry over.
        overdueAdapter.setItems(list);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_over_due_reason, null);
        EditText editText = view.findViewById(R.id.et_text);
        ImageView clean = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with an empty string. That hides the
                // clean icon and calls filter("") on the adapter.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clean icon is shown only while there is text to clear.
                if (CommonUtils.isStringEmpty(editable.toString())) {
                    clean.setVisibility(View.GONE);
                } else {
                    clean.setVisibility(View.VISIBLE);
                }
                overdueAdapter.filter(editable.toString());
            }
        });
        listView.setAdapter(overdueAdapter);
        builder.setView(view);
        android.support.v7.app.AlertDialog alertDialog = builder.create();
        // The dialog is created and shown before the item listener is set, because that listener
        // needs the alertDialog instance to dismiss it.
        alertDialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                alertDialog.dismiss();
                // The bean is read from the adapter at the tapped position, so it comes from the
                // adapter's current rows after any filtering.
                presenter.setOverDueReason(overdueAdapter.getBean(position));
            }
        });
    }

    @Override
    public void setOverdueReasonText(String overdueReason) {
        binding.overdueReasonText.setText(overdueReason);
    }

    @Override
    public void toReportFollowActivity(String commId, String incidentId, boolean isOverDue) {
        // The dispose label is fixed.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("dispose", "处理中跟进");
        intent.setClass(activity, ReportFollowActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IsOverDue", isOverDue);
        // Request code 65: case 65 of onActivityResult hands the "dataImge" list from the follow
        // screen to presenter.onSubmitSuccess.
        startActivityForResult(intent, 65);
    }

    @Override
    public void toReportForwardActivity(String commId, String incidentId, String incidentPlace, int drClass, int isTouSu, String bigTypeName, String corpTypeId, String duty) {
        // duty goes under the key "Dyty".
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportForwardActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IncidentPlace", incidentPlace);
        intent.putExtra("DrClass", drClass);
        // IsTouSu is true only when isTouSu is exactly 1.
        intent.putExtra("IsTouSu", isTouSu == 1);
        intent.putExtra("BigTypeName", bigTypeName);
        intent.putExtra("CorpTypeID", corpTypeId);
        intent.putExtra("Dyty", duty);
        // Request code 17: an OK result from the forward screen closes the host through
        // activity.exit.
        startActivityForResult(intent, 17);
    }

    @Override
    public void toReportDelActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportDelActivity.class);
        intent.putExtra("CommID", commId);
        intent.putExtra("IncidentID", incidentId);
        // Request code 15: an OK result from the delete screen closes the host, the same as after
        // a forward.
        startActivityForResult(intent, 15);
    }

    @Override
    public void setSourceText(String totalText) {
        binding.sourceText.setText(totalText);
    }

    @Override
    public void toEquipmentNameActivity(String commId) {
        Intent intent = new Intent(getContext(), EquipmentNameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The key here is lowercase "commid", unlike the "CommID" used by the other screens. The
        // FixingBean chosen there returns under code 18.
        intent.putExtra("commid", commId);
        startActivityForResult(intent, 18);
    }

    @Override
    public void setDeviceNameText(String text) {
        binding.deviceNameText.setText(text);
    }

    @Override
    public void setViewNameText(String text) {
        binding.viewNameText.setText(text);
    }

    @Override
    public void toServiceFeeAddActivity(String custId, String roomId, String incidentId, String coordinateNum, String commId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealServiceFeeAddActivity.class);
        intent.putExtra("param_cust_id", custId);
        intent.putExtra("param_room_id", roomId);
        intent.putExtra("param_incident_id", incidentId);
        intent.putExtra("param_coordinate_num", coordinateNum);
        intent.putExtra("commId", commId);
        // Request code 51: case 51 of onActivityResult reads the "amount" double and adds it
        // through addAmount.
        startActivityForResult(intent, 51);
    }

    @Override
    public void toApplyActivity(String title, ReportDealDetailBean fixDealBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ApplyActivity.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("ReportDealDetailBean", fixDealBean);
        // Started without a result, so nothing from the apply screen comes back to
        // onActivityResult.
        startActivity(intent);
    }

    @Override
    public void toReportAccomplishActivity(String commId, ReportDealDetailBean detailBean, JhReportTypeBean typeBean) {
        Intent intent = new Intent(getContext(), ReportAccomplishActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commId", commId);
        intent.putExtra("ReportDealDetailBean", detailBean);
        intent.putExtra("ReportSmallTypeBean", typeBean);
        // Request code 54: case 54 of onActivityResult reads Amount, Close and isAmount back from
        // the completion screen.
        startActivityForResult(intent, 54);
    }

    @Override
    public void getReportCount(String code, int position) {
        // Unlike the other requests, the observer here gets a raw String and parses it itself with
        // Gson. Progress is not shown, and a response whose result flag is false changes nothing.
        activity.addRequest(PropertyApi.getReportCount(code, position), new BaseObserver() {
            @Override
            protected void onSuccess(Object retObj) {
                onResponse((String) retObj);
            }

            protected void onResponse(String ret) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                BaseResponse<Integer> baseResponse = gson.fromJson(ret, new com.google.gson.reflect.TypeToken<BaseResponse<Integer>>() {
                }.getType());
                if (baseResponse.isResult()) {
                    // The Integer data is passed on as a string, so a count of 3 reaches
                    // setAbandonPermission as "3".
                    presenter.setAbandonPermission(baseResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setDeleteEnabled(boolean enable) {
        // Each action button has a setEnabled method and a setBackground method, so the presenter
        // can block taps and change the look separately.
        binding.deleteButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setDeleteBackground(int backgroundRes) {
        binding.deleteButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setReceivingEnabled(boolean enable) {
        binding.receivingButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setReceivingBackground(int backgroundRes) {
        binding.receivingButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setArriveEnabled(boolean enable) {
        binding.arriveButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setArriveBackground(int backgroundRes) {
        binding.arriveButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setFollowUpEnabled(boolean enable) {
        binding.followUpButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setFollowUpBackground(int backgroundRes) {
        binding.followUpButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setForwardEnabled(boolean enable) {
        binding.forwardButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setForwardBackground(int backgroundRes) {
        binding.forwardButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setCompleteEnabled(boolean enable) {
        binding.completeButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setCompleteBackground(int backgroundRes) {
        binding.completeButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setAssistApplyEnabled(boolean enable) {
        binding.assistApplyButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setAssistApplyBackground(int backgroundRes) {
        binding.assistApplyButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setScheduleVisibility(int visible) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) from the presenter and
        // applies it to the whole schedule block.
        binding.scheduleLayout.setVisibility(visible);
    }

    @Override
    public void onclick(String[] phone) {
        // Comes from ScheduleAdapter with all numbers of an entry. The presenter decides whether
        // to show a list of them or go straight to a confirmation.
        presenter.showPhoneDialog(phone);
    }

    @Override
    public void onclick(String phone) {
        // Comes from a PhoneAdapter row. It closes the list dialog first if one was shown;
        // phoneDialog is null only when no list was ever shown.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        presenter.confirmCall(phone);
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        // The adapter is shared by all phone-list dialogs, and a new dialog is created on each
        // call. phoneDialog keeps only the newest, so that is the one onclick(String) closes.
        if (phoneListAdapter == null) {
            phoneListAdapter = new PhoneAdapter(getContext(), this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        RecyclerBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_phone_list, null, false);
        listBinding.rlView.setLayoutManager(new LinearLayoutManager(getContext()));
        listBinding.rlView.setHasFixedSize(true);
        phoneListAdapter.setPhones(phones);
        listBinding.rlView.setAdapter(phoneListAdapter);
        builder.setView(listBinding.getRoot());
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void showCallConfirm(String phone) {
        // The confirmation's positive button hands the number to presenter.dial, and the negative
        // one calls the presenter with nothing.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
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
    public void callPhone(String phone) {
        // Asks for CALL_PHONE through RxPermissions and handles the answer on the main thread.
        requestPermission(Manifest.permission.CALL_PHONE, new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            @SuppressLint("MissingPermission")
            public void accept(Boolean aBoolean) throws Exception {
                //授予拨打电话权限
                if (aBoolean) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so the granted permission is not strictly used here.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    //复制到剪切板
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("报事联系电话", phone);
                    assert cmb != null;
                    cmb.setPrimaryClip(mClipData);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void submitReportDeal(String commId, String corpTypeId, String incidentId) {
        // Submits the handling for this incident. The success response is ignored and no progress
        // is shown, so only a failure message is visible to the user.
        activity.addRequest(PropertyApi.submitReportDeal(commId, corpTypeId, incidentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object retObj) {
                onResponse((String) retObj);
            }

            protected void onResponse(String baseResponse) {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });


    }

    @Override
    public void toSignUser() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSignUserActivity.class);
        // Request code 12: the signature screen returns result_path, which goes to
        // presenter.setSignFile.
        startActivityForResult(intent, 12);
    }

    @Override
    public void setSignUserText(String signHint) {
        binding.signUserText.setText(signHint);
    }

    @Override
    public void setSignPreviewVisibility(int visibility) {
        binding.signUserPreviewLayout.setVisibility(visibility);
    }

    @Override
    public void showSignImage(String path) {
        // Picasso loads the signature from the given path and resizes it to 480 by 270 pixels for
        // the preview image.
        Picasso.with(getContext()).load(path).resize(480, 270).into(binding.signUserImage);
    }

    /**
     * Binds every control of the layout to one presenter action. Several handlers read the current
     * text from the binding at tap time and pass it along, so the presenter gets what is on screen
     * then, not a stored copy.
     */
    @Override
    public void initListener() {
        binding.deviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCodeClick();
            }
        });

        binding.cleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.clearEquipment();
            }
        });
        binding.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.callPhone();
            }
        });
        binding.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectCamera();
            }
        });

        binding.receivingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectReceivingTime();
            }
        });

        binding.arriveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the receiving time text as it is shown when tapped; it is empty if no
                // receiving time has been set.
                presenter.selectArriveTime(binding.receivingTimeText.getText().toString());
            }
        });

        binding.overdueReasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overdue reason field calls onCategoryClick with the receiving time
                // text shown at that moment.
                presenter.onCategoryClick(binding.receivingTimeText.getText().toString());
            }
        });

        binding.signUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSignClick();
            }
        });

        binding.signUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showSign();
            }
        });

        // Only the conclusionTrue radio makes the fields editable. Any other checked id, including
        // -1 when the group is cleared, makes them read-only.
        binding.conclusionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (binding.conclusionTrueRadio.getId() == i) {
                    presenter.setEditable(true);
                } else {
                    presenter.setEditable(false);
                }
            }
        });
        binding.reportSmallTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectType();
            }
        });

        binding.followUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.checkOverdue();
            }
        });
        binding.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.uploadDeal();
            }
        });

        // The delete button calls onTypeInfoClick; the presenter decides what this leads to.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onTypeInfoClick();
            }
        });

        binding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes four texts in this order: report content, small type, completion content
                // and overdue reason.
                presenter.confirmDeal(binding.reportContent.getText().toString(), binding.reportSmallTypeText.getText().toString(), binding.completeContentEdit.getText().toString(), binding.overdueReasonText.getText().toString());
            }
        });

        binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the overdue reason through the same setter the presenter uses.
                setOverdueReasonText("");
            }
        });
        binding.amountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.saveDetail();
            }
        });
        binding.assistApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title string 协助申请 and 延期申请 below are the only difference between the two
                // apply buttons. presenter.toApply receives the chosen one.
                presenter.toApply("协助申请");
            }
        });

        binding.delayApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toApply("延期申请");
            }
        });
        binding.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recognizer parameters are applied again and the listener set before each
                // show, so every dictation session starts with the same settings.
                setSpeechParams();
                recognizerDialog.setListener(recognizerListener);
                recognizerDialog.show();
            }
        });
    }

    @Override
    public void setComplaints1Checked(boolean checked) {
        binding.complaints1Radio.setChecked(checked);
    }

    @Override
    public void setComplaints2Checked(boolean checked) {
        binding.complaints2Radio.setChecked(checked);
    }

    @Override
    public void setResponsible1Checked(boolean checked) {
        binding.responsible1Radio.setChecked(checked);
    }

    @Override
    public void setResponsible2Checked(boolean checked) {
        binding.responsible2Radio.setChecked(checked);
    }

    @Override
    public void setDispatchTimeText(String reportSource) {
        binding.dispatchTimeText.setText(reportSource);
    }

    @Override
    public void setReceivingTimeText(String receivingDate) {
        binding.receivingTimeText.setText(receivingDate);
    }

    @Override
    public void setReceivingVisibility(int visibility) {
        binding.receivingButton.setVisibility(visibility);
    }

    @Override
    public void setArriveVisibility(int visibility) {
        binding.arriveButton.setVisibility(visibility);
    }

    @Override
    public void setDealManText(String reportDate) {
        binding.dealManText.setText(reportDate);
    }

    @Override
    public void setAssistantManText(String reportStatus) {
        // The assistant text is hidden for two VERSION_TYPE values and shown with the given text
        // for every other build.
        if (!activity.getResources().getString(R.string.VERSION_TYPE).equals("jh")
                &&
                !activity.getResources().getString(R.string.VERSION_TYPE).equals("jhtest")) {
            binding.assistantManText.setVisibility(View.VISIBLE);
            binding.assistantManText.setText(reportStatus);
        } else {
            binding.assistantManText.setVisibility(View.GONE);
        }

    }

    @Override
    public void setCompleteContentText(String dealSituation) {
        binding.completeContentEdit.setText(dealSituation);
    }

    @Override
    public void setRatedWorkHourText(String remark) {
        binding.ratedWorkHourText.setText(remark);
    }

    @Override
    public void setKpiRatioText(String count) {
        binding.kpiRatioText.setText(count);
    }

    @Override
    public void setDealLayoutVisibility(int visibility) {
        binding.dealLayout.setVisibility(visibility);
    }

    /**
     * Entry point for the host once the report detail has loaded. The presenter receives the
     * community id and bean and fills the view through the setters above.
     */
    public void saveDealDetail(String commId, ReportDealDetailBean reportDealDetailBean) {
        presenter.showDealDetail(commId, reportDealDetailBean);
    }

    public void setButtonStates(boolean isNotSubmited, boolean enableUser) {
        // Entry point for the host. It passes the submission flag and the user flag to the
        // presenter, which then calls the enable and background setters.
        presenter.setPermission(isNotSubmited, enableUser);

    }

    /**
     * Handles each request code started above: 3 camera, 4 editor, 9 picker, 12 signature, 15
     * delete, 16 type, 17 forward, 18 equipment, 51 fee, 54 completion and 65 follow. A result
     * that is not OK, or that lacks the data it needs, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    activity.setProgressVisible(true);
                    // Decoding and writing the JPEG run off the main thread through x.task().run.
                    // Each outcome is posted back with x.task().post, because the progress
                    // indicator, messages and presenter touch views.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the fixed file that the camera intent in toCameraView writes,
                            // so a capture is only picked up when it was started with request code
                            // 3. Each capture overwrites image.jpg, and the copy below gives it a
                            // unique name.
                            Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getImageDir() + File.separator + "image.jpg");
                            // The new name is the current time as yyyyMMddHHmmss (14 digits) plus
                            // 5 random digits plus ".jpg", so each name is 23 characters after the
                            // photo directory.
                            String path = AppPaths.getPhotoDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!FileUtils.saveBitmapAsJpeg(path, bitmap)) {
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                // The bitmap is recycled only after a successful write. The
                                // presenter then gets the new file's path, not image.jpg.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.setProgressVisible(false);
                                        presenter.checkSavedImage(path);
                                    }
                                });
                            }

                        }
                    });
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String imagePath = data.getStringExtra("key_image_path");
                    // The editor returns the edited file's path under key_image_path, and it is
                    // added to the presenter's images as it is.
                    presenter.addImage(imagePath);
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    List<String> path = data.getStringArrayListExtra("select_result");
                    // The picker runs in single mode, so only index 0 is used. An empty list or an
                    // empty first path ends handling with a message before any work starts.
                    if (CommonUtils.isListEmpty(path) || CommonUtils.isStringEmpty(path.get(0))) {
                        showMsg("图片读取失败,请重试(路径不存在)");
                        return;
                    }
                    File file = new File(path.get(0));
                    // The file is checked before the background task, so a missing file only shows
                    // a message and the progress indicator never appears.
                    if (!file.exists()) {
                        showMsg("图片读取失败,请重试(文件不存在)");
                        return;
                    }
                    activity.setProgressVisible(true);
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            // Same steps as case 3: the chosen image is copied under a new
                            // timestamped name in the photo directory, and that copy's path goes
                            // to presenter.checkSavedImage.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            String filepath = AppPaths.getPhotoDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                            if (!FileUtils.saveBitmapAsJpeg(filepath, bitmap)) {
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.setProgressVisible(false);
                                        showMsg("图片保存失败,请重试");
                                    }
                                });
                            } else {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.setProgressVisible(false);
                                        presenter.checkSavedImage(filepath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 12:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String signPath = data.getStringExtra("result_path");
                    presenter.setSignFile(signPath);
                }
                break;
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    // The incident was deleted on that screen, so the host closes.
                    activity.exit();
                }
                break;
            case 16:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    JhReportTypeBean bean = data.getParcelableExtra("ReportTypeBean");
                    presenter.setType(bean);
                }
                break;
            case 17:
                if (resultCode == Activity.RESULT_OK) {
                    activity.exit();
                }
                break;
            case 18:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    EquipmentFixingBean equipmentFixingBean = data.getParcelableExtra("FixingBean");
                    presenter.setEquipment(equipmentFixingBean);
                }
                break;
            case 51:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra gives 0, so addAmount(0) is called.
                    double num = data.getDoubleExtra("amount", 0);
                    addAmount(num);
                }
                break;
            case 54:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    double returnedAmount = data.getDoubleExtra("Amount", 0.0);
                    boolean finish = data.getBooleanExtra("Close", false);
                    boolean isAmount = data.getBooleanExtra("isAmount", false);
                    Log.e("返回金额", returnedAmount + "");
                    // With isAmount true, nothing but logging happens. Otherwise a positive Amount
                    // is added and Close finishes the host; for example, Amount 12.5 with Close
                    // true adds 12.5 and then closes.
                    if (!isAmount) {
                        if (0 < returnedAmount) {
                            addAmount(returnedAmount);
                        }
                        if (finish) {
                            getActivity().finish();
                        }
                    }
                    Log.e("返回金额", returnedAmount + "");
                }
                break;
            case 65:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<String> strings = data.getStringArrayListExtra("dataImge");
                    Log.e("查看跟进图片", strings.size() + "");
                    // The image list from the follow screen goes to the presenter, which decides
                    // what the successful follow-up changes on this screen.
                    presenter.onSubmitSuccess(strings);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the attachment grid each time the fragment resumes, including after returning
        // from the camera, picker or editor screens.
        presenter.showFiles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The recognizer was created in onCreateView and is released with the view. A new one is
        // made the next time the view is created.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    public void addAmount(double num) {
        // Used for the fee result (code 51), for a positive completion amount (code 54) and by the
        // host. The presenter adds the value to its total.
        presenter.addAmount(num);
    }

    /**
     * Entry point for the host activity, forwarded to the presenter, which takes it off the total.
     */
    public void subtractAmount(double num) {
        presenter.subtractAmount(num);
    }

    @SuppressLint("CheckResult")
    public void requestPermission(String permission, io.reactivex.functions.Consumer<Boolean> conseumer) {
        // A new RxPermissions is made for each request. Results are observed on the main thread
        // because the consumer starts activities and shows messages.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
        // The subscription is not kept (hence the CheckResult suppression), so the consumer runs
        // whenever the user answers, even if the view has gone by then.
        rxPermissions.request(permission)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(conseumer);
    }

    //讯飞
    private SpeechRecognizer speechRecognizer;
    private RecognizerDialog recognizerDialog;

    /**
     * Zero means the speech engine started. Any other code is shown with the error number, and the
     * dialog may still be shown later.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int i) {
            if (i != 0) {
                showMsg("初始化失败，错误码：" + i);
            }
        }
    };

    /**
     * Each result chunk is parsed to plain text, appended to linkContentEdit and followed by
     * moving the cursor to the end. isLast is not checked, so every chunk is appended as it
     * arrives.
     */
    private RecognizerDialogListener recognizerListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            String text = SpeechResultParser.parseResultText(recognizerResult.getResultString());
            binding.linkContentEdit.append(text);
            binding.linkContentEdit.setSelection(binding.linkContentEdit.length());
        }

        @Override
        public void onError(SpeechError speechError) {
            // Engine errors are shown with their plain description, which includes the error code
            // because of the true flag.
            showMsg(speechError.getPlainDescription(true));
        }
    };

    /**
     * Called before each dialog show. All values are passed as strings through the recognizer's
     * setParameter; the time values are in milliseconds, so 4000 and 1000 mean four seconds and
     * one second.
     */
    private void setSpeechParams() {
        // 设置听写引擎
        speechRecognizer.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        speechRecognizer.setParameter("result_type", "json");
        // 设置语言
        speechRecognizer.setParameter("language", "zh_cn");
        // 设置语言区域
        speechRecognizer.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter("asr_ptt", "1");
        // 设置音频保存格式和路径
        speechRecognizer.setParameter("audio_format", "wav");
        // The recording goes to a fixed msc/iat.wav under external storage, so each dictation
        // overwrites the previous file.
        speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

}
