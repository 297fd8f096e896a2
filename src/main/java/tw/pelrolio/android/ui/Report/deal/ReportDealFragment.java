/*
 * Shows one reported incident that is being handled and acts as the view for ReportDealPresenter.
 * onCreateView sets up binding, presenter and activity, then calls presenter.init, and every later
 * method relies on those three fields. The host passes data in through loadDealDetail and
 * loadWarning, which go straight to the presenter. The presenter then calls back the setters to
 * fill the layout and the to…Activity methods to open follow-up screens, whose results come back
 * through onActivityResult. Phone numbers go through a chain of callbacks: a schedule row opens a
 * number list, a picked number opens a confirm dialog, and the presenter then dials.
 */
package tw.pelrolio.android.ui.Report.deal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.adapter.report.PhoneAdapter;
import tw.pelrolio.android.adapter.report.ScheduleAdapter;
import tw.pelrolio.android.binding.RecyclerBinding;
import tw.pelrolio.android.binding.ReportDetailBinding3;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportCancelCompleteActivity;
import tw.pelrolio.android.ui.Report.ReportFollowActivity;
import tw.pelrolio.android.ui.Report.ReportShutActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportWarningView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.contract.ReportFieldView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Fragment片段：处理报事的fragment
 */
public class ReportDealFragment extends Fragment implements FileListAdapter.FileClickListener, ScheduleAdapter.PhoneClickListener, PhoneAdapter.PhoneItemListener, ReportFieldView {
    //---------------------------布局相关-------------------------------
    private ReportDetailBinding3 binding;//布局的管理者
    /**
     * Holds the most recent number-list dialog from showPhoneDialog so that onclick(String) can
     * close it; each showPhoneDialog call replaces it.
     */
    private AlertDialog phoneDialog;
    //---------------------------业务相关-------------------------------
    private ReportWarningView presenter;//业务处理
    /**
     * Cast from getActivity() in onCreateView and used for messages, finish, resources and
     * RESULT_OK, so the hosting activity must extend BaseActivity.
     */
    private BaseActivity activity;//基类
    /**
     * Created on the first showPhoneDialog call and reused after that; only its phone array is
     * replaced each time.
     */
    private PhoneAdapter phoneAdapter;//电话adapter
    /**
     * Backs scheduleRecycler; row taps come back through onclick(String[]).
     */
    private ScheduleAdapter infoAdapter;//电话本适配器
    /**
     * Backs the attachment grid in mainRecycler; taps come back through onListClick and
     * onDelClick.
     */
    private FileListAdapter fileTypeAdapter;//文件展示adapter

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化布局和视图
        //加载数据:布局管理者和视图
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shu, container, false);
        //创建业务处理
        presenter = new ReportDealPresenter(this);
        //获取activity
        activity = (BaseActivity) getActivity();
        // This runs only after binding, presenter and activity are all assigned, because presenter
        // callbacks such as initView and initListener read binding and activity.
        presenter.init();
        //返回布局
        return binding.getRoot();
    }

    /**
     * Passes the arguments on unchanged, so it has to run after onCreateView, when presenter has
     * been assigned.
     */
    public void loadDealDetail(String commId, String incidentId, int closeAuth, ReportDealDetailBean dealDetail, boolean closeEnabled, int followAuth) {
        presenter.setDetail(commId, incidentId, closeAuth, dealDetail, closeEnabled, followAuth);
    }

    /**
     * Like loadDealDetail, it depends on presenter already existing; the presenter decides what to
     * do with the warning.
     */
    public void loadWarning(String activityFrom, ReportWarningBean warningBean) {
        presenter.setWarning(activityFrom, warningBean);
    }

    @Override
    public void initListener() {
        // Each button only tells the presenter. The presenter decides whether to navigate by
        // calling back toCancelCompleteActivity, toReportShutActivity or toReportFollowActivity.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toCancelComplete();
            }
        });
        binding.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sends the displayed text, which is the output of maskPhone from setReportPhoneText.
                presenter.callPhone(binding.reportPhoneText.getText().toString());
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toClose();
            }
        });
        binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toFollow();
            }
        });
    }

    @Override
    public void initView() {
        //部分版本隐藏非物业类选项
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "lichuang":
            case "shidi_test":
            case "shidi":
                // For three VERSION_TYPE values the second responsibility radio is hidden, so only
                // the property option can be seen. Any other value leaves both visible, and there
                // is no default branch.
                binding.responsibleRadio2.setVisibility(View.GONE);
                break;
        }
        //绑定适配器
        fileTypeAdapter = new FileListAdapter(getContext(), this);
        fileTypeAdapter.setShowDelete(true);
        // Three columns. GridSpanSizeLookup takes the adapter, so each item's width in columns can
        // vary by item.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(fileTypeAdapter, manager));
        binding.mainRecycler.setLayoutManager(manager);
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off on both lists so they scroll with the enclosing page rather than
        // on their own.
        binding.mainRecycler.setNestedScrollingEnabled(false);
        binding.mainRecycler.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.main_recyclerview_divider));
        binding.mainRecycler.setAdapter(fileTypeAdapter);
        infoAdapter = new ScheduleAdapter(getActivity(), this);
        binding.scheduleRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.scheduleRecycler.setNestedScrollingEnabled(false);
        binding.scheduleRecycler.setHasFixedSize(true);
        binding.scheduleRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.scheduleRecycler.setAdapter(infoAdapter);
        // Two VERSION_TYPE values label the time row as the appointment handling time; every other
        // value labels it as the required handling time.
        if ((!activity.getResources().getString(R.string.VERSION_TYPE).equals("huayu")) && (!activity.getResources().getString(R.string.VERSION_TYPE).equals("huayu_test"))) {
            binding.timeLeftText.setText("要求处理时间");
        } else {
            binding.timeLeftText.setText("预约处理时间");
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages go through BaseActivity.showMsg, so their look is decided by the host activity.
        activity.showMsg(message);
    }

    @Override
    public void exit() {
        // Closes the whole hosting activity, not only this fragment.
        activity.finish();
    }

    @Override
    public void setFileList(List<FileTypeBean> groups) {
        fileTypeAdapter.setGroups(groups);
    }

    @Override
    public void setCommNameText(String commName) {
        binding.commNameText.setText(commName);
    }

    @Override
    public void setReportNumberText(String incidentNum, int level) {
        // The shown number is whatever CommonUtils.buildStars produces from incidentNum and level;
        // the raw number is not set directly.
        binding.reportNumberText.setText(CommonUtils.buildStars(incidentNum, level));
    }

    @Override
    public void setComplaint(String complaintText) {
        // Only the exact text "是" (yes) checks radio1. Null, an empty string or any other value
        // checks radio2, so a missing value shows as not a complaint.
        if ("是".equals(complaintText)) {
            binding.complaintsRadio2.setChecked(false);
            binding.complaintsRadio1.setChecked(true);
        } else {
            binding.complaintsRadio2.setChecked(true);
            binding.complaintsRadio1.setChecked(false);
        }
    }

    @Override
    public void setSourceText(String incidentSource) {
        binding.sourceText.setText(incidentSource);
    }

    @Override
    public void setReportContentText(String incidentContent) {
        binding.reportContentText.setText(incidentContent);
    }

    @Override
    public void setDuty(String duty) {
        //初始化报事类型
        if ("物业类".equals(duty)) {
            binding.responsibleRadio1.setChecked(true);
            binding.responsibleRadio2.setChecked(false);
        } else {
            binding.responsibleRadio1.setChecked(false);
            binding.responsibleRadio2.setChecked(true);
        }
    }

    @Override
    public void setBigTypeText(String bigTypeName) {
        binding.bigTypeText.setText(bigTypeName);
    }

    @Override
    public void setRoomSignText(String roomSign) {
        // The room text goes through colorParenthesisPart with text_red, so the parenthesised part
        // is coloured rather than shown plainly.
        binding.roomSignText.setText(CommonUtils.colorParenthesisPart(roomSign, R.color.text_red));
    }

    @Override
    public void setAreaText(String regionalPlace) {
        binding.areaText.setText(regionalPlace);
    }

    @Override
    public void setIncidentManText(String incidentMan) {
        binding.incidentManText.setText(incidentMan);
    }

    @Override
    public void setReportPhoneText(String phone) {
        // The masked value is what btnCall later reads from reportPhoneText, so the presenter gets
        // the masked text, not the raw phone.
        String maskedPhone = CommonUtils.maskPhone(phone);
        binding.reportPhoneText.setText(maskedPhone);
    }

    @Override
    public void setIncidentDateText(String reserveDate) {
        binding.incidentDateText.setText(reserveDate);
    }

    @Override
    public void setDealLimitText(String dealLimit) {
        binding.dealLimitText.setText(dealLimit);
    }

    @Override
    public void setDispDateText(String dispDate) {
        binding.dispDateText.setText(dispDate);
    }

    @Override
    public void setReceivingDateText(String receivingDate) {
        binding.receivingDateText.setText(receivingDate);
    }

    @Override
    public void setArriveDateText(String arriveDate) {
        binding.arriveDateText.setText(arriveDate);
    }

    @Override
    public void setDealManText(String dealMan) {
        binding.dealManText.setText(dealMan);
    }

    @Override
    public void setAssistant(String assistant) {
        // The owner row shows for one VERSION_TYPE only. For all others the row is hidden and assistant
        // is ignored.
        if (activity.getResources().getString(R.string.VERSION_TYPE).equals("hailiang")) {
            binding.assistantLayout.setVisibility(View.VISIBLE);
            binding.assistantText.setText(assistant);
        } else {
            binding.assistantLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFineText(String fineTypeName) {
        binding.fineText.setText(fineTypeName);
    }

    @Override
    public void setDealSituationText(String dealSituation) {
        binding.dealSituationText.setText(dealSituation);
    }

    @Override
    public void setOverdueText(String overdueReason) {
        binding.overdueText.setText(overdueReason);
    }

    @Override
    public void setSignPreviewVisibility(int visibility) {
        // The presenter passes a View visibility constant, so View.VISIBLE, View.INVISIBLE or
        // View.GONE are the expected values.
        binding.signPreviewLayout.setVisibility(visibility);
    }

    @Override
    public void showSignImage(String signatoryImg) {
        // Picasso loads the image asynchronously and resizes it to 480 by 270 pixels before
        // putting it into signUserImage.
        Picasso.with(getContext()).load(signatoryImg).resize(480, 270).into(binding.signUserImage);
    }

    @Override
    public void toCancelCompleteActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        // With SINGLE_TOP, no second copy is created if the cancel screen is already on top.
        // Request code 0x12 is how onActivityResult recognises the result.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportCancelCompleteActivity.class);
        // The extra keys must match what ReportCancelCompleteActivity reads, including the case of
        // "commID".
        intent.putExtra("commID", commId);
        intent.putExtra("incidentId", incidentId);
        startActivityForResult(intent, 0x12);
    }

    @Override
    public void showCallDialog(final String phone) {
        // Uses the support-library AlertDialog, while phoneDialog and showCallConfirm use the
        // framework AlertDialog.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // Permission is checked when the button is tapped, not when the dialog opens.
                // Without CALL_PHONE the number goes to the clipboard under the label "报事联系电话"
                // instead of being called.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //获取系统剪贴板
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    cm.setPrimaryClip(clipData);
                    showMessage("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    // ACTION_CALL starts the call at once, without going through the dialer
                    // screen.
                    startActivity(callIntent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void toReportShutActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportShutActivity.class);
        // The shut screen reads the community id under the lowercase key "commid", which differs
        // from the keys used for the other two screens.
        intent.putExtra("commid", commId);
        intent.putExtra("incidentId", incidentId);
        startActivityForResult(intent, 0x39);
    }

    @Override
    public void toReportFollowActivity(String commId, String incidentId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), ReportFollowActivity.class);
        intent.putExtra("CommID", commId);
        // The follow screen always gets the same dispose text and IsOverDue false, whatever the
        // incident's state.
        intent.putExtra("dispose", "已完成跟进");
        intent.putExtra("IncidentID", incidentId);
        intent.putExtra("IsOverDue", false);
        // Request code 65 is the one onActivityResult uses to collect follow-up pictures.
        startActivityForResult(intent, 65);
    }

    @Override
    public void setSignVisibility(int visibility) {
        binding.signText.setVisibility(visibility);
    }

    @Override
    public void setFollowEnabled(boolean enable) {
        binding.followButton.setEnabled(enable);
    }

    @Override
    @SuppressLint("NewApi")
    public void setFollowBackground(int backgroundRes) {
        // View.setBackground needs API 16, which is why the NewApi lint check is suppressed here
        // and in the two matching background setters.
        binding.followButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setCloseEnabled(boolean enabled) {
        binding.closeButton.setEnabled(enabled);
    }

    @Override
    @SuppressLint("NewApi")
    public void setCloseBackground(int backgroundRes) {
        binding.closeButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setCancelEnabled(boolean enabled) {
        binding.cancelButton.setEnabled(enabled);
    }

    @Override
    @SuppressLint("NewApi")
    public void setCancelBackground(int backgroundRes) {
        binding.cancelButton.setBackground(ContextCompat.getDrawable(activity, backgroundRes));
    }

    @Override
    public void setScheduleVisibility(int visibility) {
        binding.scheduleLayout.setVisibility(visibility);
    }

    @Override
    public void onclick(String[] image) {
        // A schedule row hands over its array of numbers. The presenter chooses what to show and
        // may call back showPhoneDialog.
        presenter.showPhoneDialog(image);
    }

    /**
     * Picking a number closes the list dialog first. phoneDialog is null until showPhoneDialog has
     * run once.
     */
    @Override
    public void onclick(String tip) {
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        presenter.confirmCall(tip);
    }

    @Override
    public void showPhoneDialog(String[] phones) {
        // The adapter is built once; on later calls only its data changes.
        if (phoneAdapter == null) {
            phoneAdapter = new PhoneAdapter(getContext(), this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated with no parent because the dialog supplies its own container once setView
        // attaches it.
        RecyclerBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_phone_list, null, false);
        dialogBinding.rlView.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogBinding.rlView.setHasFixedSize(true);
        // The new phones are set before the adapter is attached, so the list never first shows the
        // previous numbers.
        phoneAdapter.setPhones(phones);
        dialogBinding.rlView.setAdapter(phoneAdapter);
        builder.setView(dialogBinding.getRoot());
        // Overwrites any earlier dialog reference. A dialog still open from an earlier call can
        // then no longer be closed through phoneDialog.
        phoneDialog = builder.create();
        phoneDialog.show();
    }

    @Override
    public void showCallConfirm(final String phone) {
        // The builder is final because both button listeners refer to it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("是否拨打电话:" + phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton("立即呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen number goes back to the presenter, which decides how to dial it.
                presenter.dial(phone);
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void callPhone(final String phone) {
        // Asks for CALL_PHONE through RxPermissions. When granted, ACTION_DIAL only opens the
        // dialer with the number filled in, so the user still presses call. When refused, the
        // number is copied to the clipboard and a message explains this.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            @SuppressLint("MissingPermission")
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    //获取系统剪贴板
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("报事联系电话", phone);
                    assert cm != null;
                    cm.setPrimaryClip(clipData);
                    showMessage("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void setCloseNameText(String closeUserName) {
        binding.closeNameText.setText(closeUserName);
    }

    @Override
    public void setCloseTypeText(String title) {
        binding.closeTypeText.setText(title);
    }

    @Override
    public void setCloseSituationText(String closeSituation) {
        binding.closeSituationText.setText(closeSituation);
    }

    @Override
    public void setCloseTimeText(String closeTime) {
        binding.closeTimeText.setText(closeTime);
    }

    @Override
    public void setPhoneVisibility(int visibility) {
        binding.phoneText.setVisibility(visibility);
    }

    @SuppressLint("CheckResult")
    public void requestPermission(String permission, Consumer<Boolean> callback) {
        // The RxPermissions instance is built on the hosting activity for each request.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // Results are delivered on the main thread so the callback can start activities and touch
        // views. CheckResult is suppressed because the subscription is not kept.
        rxPermission.request(permission)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public void onListClick(int position, String imageUrl, List<String> imageUrls) {
        // imageUrls must really be an ArrayList; any other List implementation makes this cast
        // throw ClassCastException.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) imageUrls)         // 图片集合
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        // Opens the full-screen pager, with downloads saved under the "pictureviewer" path and a
        // placeholder image while loading.
        ImagePagerActivity.startActivity(getActivity(), config);
    }

    @Override
    public void onDelClick(String path) {
    }

    /**
     * Request codes match the launches: 0x12 (18) from toCancelCompleteActivity, 0x39 (57) from toReportShutActivity,
     * and decimal 65 from toReportFollowActivity. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A completed cancel closes the host activity through exit.
            case 0x12:
                // RESULT_OK is the static Activity constant, read here through the activity
                // instance.
                if (resultCode == activity.RESULT_OK) {
                    exit();
                }
                break;
            // A successful shut also closes the host activity.
            case 0x39:
                if (resultCode == activity.RESULT_OK) {
                    exit();
                }
                break;
            case 65:
                if (resultCode == activity.RESULT_OK) {
                    if (resultCode == activity.RESULT_OK) {
                        // The follow screen returns its image list under the key "dataImge".
                        // Nothing is added when the result intent is null.
                        if (data != null) {
                            List<String> images = data.getStringArrayListExtra("dataImge");
                            Log.e("查看跟进图片", "" + images.size());
                            // The returned pictures are passed to the presenter, which decides how
                            // to add them to the displayed data.
                            presenter.addFollowPictures(images);
                        }
                    }
                }
                break;
        }
    }
}
