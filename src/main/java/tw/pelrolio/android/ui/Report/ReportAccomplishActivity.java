/*
 * Runs the screen that completes a reported job: it gathers photos, a signature, a report small
 * type, an overdue reason, a device, a room and service fees, then submits them. It acts as the
 * ReportOverDueView of a ReportDealPresenterImpl. Click listeners forward taps to the presenter,
 * and the presenter calls back into view methods here to fill fields, start sub-screens or send
 * network requests. Sub-screens are started with numeric request codes, and onActivityResult
 * routes each result back to the presenter by that code, so a code used when starting a screen
 * must match its case there. Submitting is a chain: uploadImage, then presenter.submitContent with
 * the upload result, then submitContent, which finishes the screen on success.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.quality.FileListAdapter;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.WorkOrderDetailBinding;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentNameActivity;
import tw.pelrolio.android.ui.Report.contract.ReportOverDueView;
import tw.pelrolio.android.ui.Report.presenter.OverDueView;
import tw.pelrolio.android.ui.Report.presenter2.ReportDealPresenterImpl;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * The activity is the presenter's view and also the image grid's click listener, so grid taps,
 * deletes and previews all arrive here and are passed on to the presenter.
 */
public class ReportAccomplishActivity extends BaseActivity implements FileListAdapter.FileClickListener,ReportOverDueView {
                /**
                 * Generated binding for activity_report_accomplish; every view read and write in
                 * this class goes through it, so it must be set before any presenter callback
                 * touches the UI.
                 */
                private WorkOrderDetailBinding binding;
                /**
                 * Created in onCreate with this activity as its view; every user action is
                 * forwarded to it and it decides which view method to call next.
                 */
                private OverDueView presenter;
                /**
                 * Built in initRecyclerView; setFileList pushes the presenter's image list into
                 * it, so that method needs the grid set up first.
                 */
                private FileListAdapter imageAdapter;
                /**
                 * Built on the first showSelectCamera call and reused after that, together with
                 * popupView, so the choice sheet is inflated once per activity.
                 */
                private PopupWindow popupWindow;
                private View popupView;


                /**
                 * Created lazily by the first overdue-reason dialog and reused by later ones; each
                 * new dialog refills it through setItems.
                 */
                private OverDueReasonAdapter overDueReasonAdapter;
                /**
                 * Public extra keys; of these, Amount and Close name the extras this screen puts
                 * into the result intent it returns to its caller.
                 */
                public static final String ReportDealDetailBean = "ReportDealDetailBean";
                public static final String CommId = "commId";
                public static final String ReportSmallTypeBean = "ReportSmallTypeBean";
                public static final String IsAmount="isAmount";
                public static final String Amount="Amount";
                public static final String Close="Close";

                @Override
                protected void onCreate(@Nullable Bundle savedInstanceState) {
                                super.onCreate(savedInstanceState);


                                // The presenter is created before the content view, so its
                                // constructor must not reach any view method that uses binding.
                                presenter = new ReportDealPresenterImpl(this);
                                binding=DataBindingUtil.setContentView(this,R.layout.activity_report_accomplish);

                                // Called only after binding exists, because handling the starting
                                // intent can lead the presenter into setters that write to bound
                                // views.
                                presenter.handleIntent(getIntent());
                }

                @Override
                public void initActionBar() {
                                setSupportActionBar(binding.titleBar.toolbar);
                                // The toolbar's own title is blanked so that only the custom
                                // tvTitle text in the title bar shows.
                                getSupportActionBar().setTitle("");
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
                                binding.titleBar.tvTitle.setText("报事完成");

                                // The charge-standard row is shown only when the VERSION_TYPE
                                // string resource equals "jh" or "jhtest"; with any other value it
                                // is GONE and its two fetchPhotoUrl listeners can't be reached.
                                if (App.getApplication().getString(R.string.VERSION_TYPE).equals("jh") ||
                                        App.getApplication().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                                                binding.chargeStandardLayout.setVisibility(View.VISIBLE);
                                } else {
                                                binding.chargeStandardLayout.setVisibility(View.GONE);
                                }
                }

                @Override
                public void initRecyclerView() {
                                // The second argument registers this activity as the
                                // FileClickListener, which is how onClick, onListClick and
                                // onDelClick get called.
                                imageAdapter = new FileListAdapter(this, this);
                                // With delete shown, each image cell can trigger onDelClick, which
                                // asks the presenter to remove that path.
                                imageAdapter.setShowDelete(true);
                                // Three columns per row; the span lookup is given both the adapter
                                // and the manager, and it is attached before the adapter is set so
                                // the first layout already uses it.
                                GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                                GridSpanSizeLookup spanSizeLookup = new GridSpanSizeLookup(imageAdapter, layoutManager);
                                layoutManager.setSpanSizeLookup(spanSizeLookup);
                                binding.recyclerView.setLayoutManager(layoutManager);
                                binding.recyclerView.setHasFixedSize(true);
                                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                                binding.recyclerView.setNestedScrollingEnabled(false);
                                binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
                                binding.recyclerView.setAdapter(imageAdapter);
                }

                @Override
                public void initListener() {
                                // Each listener only forwards to the presenter, apart from
                                // deleteImage and the charge-standard pair; no field values are
                                // read until the complete button is pressed.
                                binding.deviceLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                presenter.selectEquipment();
                                                }
                                });
                                binding.cleanImage.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                // Clears the chosen device; the presenter decides
                                                                // how to reset the device name shown by
                                                                // setTvDeviceNameText.
                                                                presenter.clearEquipment();

                                                }
                                });
                                binding.cameraButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                presenter.selectCamera();

                                                }
                                });
                                binding.overdueReasonText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                // Starts loading reasons from the server through
                                                                // getOverDueReason; the picker dialog opens only
                                                                // when the presenter gets the list back.
                                                                presenter.loadOverDueReasons();

                                                }
                                });
                                binding.signUserText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                                // The sign text starts a new signature, while the
                                                                // preview image below shows the saved one.
                                                                presenter.onSignClick();
                                                }
                                });
                                binding.signUserImage.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                presenter.showSign();

                                                }
                                });
                                binding.reportSmallTypeText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                presenter.selectType();

                                                }
                                });
                                binding.completeButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                // The small type, completion text and overdue reason
                                                                // are read from their views at click time, so
                                                                // whatever the setters last wrote, including ""
                                                                // after the reason is deleted, is what gets
                                                                // submitted.
                                                                presenter.submit(binding.reportSmallTypeText.getText().toString(),binding.completeContentEdit.getText().toString(),binding.overdueReasonText.getText().toString());

                                                }
                                });
                                binding.deleteImage.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                // Clears the overdue reason locally without telling
                                                                // the presenter; submit picks up the empty text from
                                                                // the view.
                                                                setTvOverDueReasonText("");

                                                }
                                });
                                binding.amountButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                presenter.toAddServiceFee();

                                                }
                                });
                                binding.roomSignText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                presenter.selectRoom();

                                                }
                                });
                                binding.chargeStandardText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                fetchPhotoUrl();
                                                }
                                });
                                binding.chargeStandardImage.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                fetchPhotoUrl();
                                                }
                                });
                }
                /**
                 * Asks the server for the paid-service charge standard image; on success the
                 * returned string is opened as a one-image gallery, on failure the same data field
                 * is shown as the message.
                 */
                private void fetchPhotoUrl() {
                                addRequest(PropertyApi.getPaidServiceStandardImg(), new BaseObserver() {
                                                @Override
                                                protected void onSuccess(Object o) {
                                                                // The observer hands back an untyped object, so it
                                                                // is cast to the response shape this endpoint
                                                                // returns.
                                                                handleResponse((BaseResponse<String>)o);
                                                }
                                                protected void handleResponse(BaseResponse<String> response) {
                                                                if (response.isResult()){
                                                                                toPhotoViewActivity(response.getData());
                                                                }else {
                                                                                showMsg(response.getData());
                                                                }
                                                }
                                                @Override
                                                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                                                                showMsg(msg);
                                                }
                                                @Override
                                                protected void onStart() {
                                                                // The progress indicator stays up from onStart to
                                                                // onFinish, covering both the success and failure
                                                                // paths.
                                                                setProgressVisible(true);
                                                }
                                                @Override
                                                protected void onFinish() {
                                                                setProgressVisible(false);
                                                }
                                });
                }
                @Override
                public void getEquipmentNameActivity(String commId) {
                                Intent intent = new Intent(this, EquipmentNameActivity.class)
                                                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("commid", commId);
                                startActivityForResult(intent, 18);
                }

                @Override
                public void setTvDeviceNameText(String equipmentName) {
                                binding.deviceNameText.setText(equipmentName);
                }

                @Override
                public void saveSmallType(String commId, String corpTypeId, String incidentId) {
                                addRequest(PropertyApi.setIncidentSmallTypeId(commId, corpTypeId,incidentId), new BaseObserver() {
                                                @Override
                                                protected void onSuccess(Object o) {
                                                                handleResult((String)o);
                                                }
                                                protected void handleResult(String response) {

                                                }
                                                @Override
                                                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                                                                showMsg(msg);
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
                public void showSelectCamera() {
                                // The popup view and window are built on the first call and reused
                                // after that, so the size, focus, background and animation
                                // settings are applied only once.
                                if (popupView==null){
                                                popupView=LayoutInflater.from(this).inflate(R.layout.pop_select_camera,null);
                                }
                                if (popupWindow==null){
                                                // Full-width and full-height with a tinted
                                                // background, so the sheet covers and dims the whole
                                                // screen; being focusable lets it take touches and
                                                // be dismissed.
                                                popupWindow=new PopupWindow(popupView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                                                popupWindow.setFocusable(true);
                                                popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                                                popupWindow.setAnimationStyle(R.style.pop_anim_style);
                                }
                                // The button listeners are set again on each call;
                                // setOnClickListener replaces the previous one, so they don't pile
                                // up on the reused view.
                                popupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                popupWindow.dismiss();
                                                                // Code 3 is the one whose result case 3 of
                                                                // onActivityResult handles as a camera capture.
                                                                presenter.openCamera(3);

                                                }
                                });
                                popupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                popupWindow.dismiss();
                                                                // Code 9 matches case 9 of onActivityResult, which
                                                                // reads the album pick.
                                                                presenter.openAlbum(9);

                                                }
                                });
                                popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                                popupWindow.dismiss();
                                                }
                                });
                                // Shown centered over the window's root view, which works whether
                                // or not the activity's content has focus.
                                popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER,0,0);
                }

                @Override
                public void toCameraView(int requestCode) {
                                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                                                // A missing storage permission is only reported to
                                                // the user and not requested here; they have to
                                                // grant it in system settings.
                                                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
                                                } else if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.CAMERA)) {
                                                                String[] permissions = {Manifest.permission.CAMERA};
                                                                // Only the permission request is made in this call;
                                                                // the camera is not opened, so the user has to tap
                                                                // again once access is granted.
                                                                requestPermissions(permissions, 1);
                                                } else {
                                                                Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                // The capture is always written to this one fixed
                                                                // file, so each capture replaces the last. Case 3 of
                                                                // onActivityResult decodes the same
                                                                // AppPaths.getCameraDir() + "image.jpg", so the
                                                                // folder and name here must stay in step with it.
                                                                File photoFile = new File(AppPaths.getCameraDir(), "image.jpg");
                                                                Uri uri;
                                                                // Up to Android 6 a plain file URI is passed; newer
                                                                // systems reject file URIs shared with another app,
                                                                // so the path is wrapped by the FileProvider
                                                                // instead.
                                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                                                                uri = Uri.fromFile(photoFile);
                                                                } else{
                                                                                uri = FileProvider.getUriForFile(this, getFileProviderName(this), photoFile);
                                                                }
                                                                Log.e("photo_debug", getFileProviderName(this));
                                                                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                                                startActivityForResult(cameraintent, requestCode);
                                                }
                                }else {
                                                // Before Android 6 there are no runtime permissions
                                                // to check, so the capture starts at once with a
                                                // file URI to the same fixed file.
                                                Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                File photoFile = new File(AppPaths.getCameraDir(), "image.jpg");
                                                Uri uri = Uri.fromFile(photoFile);
                                                Log.e("photo_debug", getFileProviderName(this));
                                                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                                startActivityForResult(cameraintent, requestCode);
                                }

                }

                @Override
                public void toSelectView(int requestCode) {

                                //图片选取器
                                MultiImageSelector.create()
                                                .showCamera(false)
                                                .count(1)
                                                .single()
                                                .start(this, requestCode);
                }

                @Override
                public void toPictureEditerView(String path) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.setClass(this,PictureEditerActivity.class);
                                intent.putExtra("picture_editer_file_path",path);
                                startActivityForResult(intent,4);
                }

                @Override
                public void setFileList(List<FileTypeBean> fileTypeBeans) {
                                imageAdapter.setGroups(fileTypeBeans);
                }

                @Override
                public void getOverDueReason(String commId) {
                                addRequest(PropertyApi.getOverdueReasons(commId), new BaseObserver() {
                                                @Override
                                                protected void onSuccess(Object o) {
                                                                // Cast from the untyped observer result to the list
                                                                // response this endpoint returns.
                                                                handleResponse((BaseResponse<List<ReportOverDueReasonBean>>)o);
                                                }
                                                protected void handleResponse(BaseResponse<List<ReportOverDueReasonBean>> response) {
                                                                presenter.showReasons(response.getData());
                                                }
                                                @Override
                                                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                                                                // A failed request still calls showReasons, with
                                                                // null, so the presenter is told the load ended
                                                                // without data.
                                                                presenter.showReasons(null);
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
                                });

                }

                @Override
                public void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> reasons) {
                                if (overDueReasonAdapter == null) {
                                                overDueReasonAdapter = new OverDueReasonAdapter(this);
                                }
                                // The reused adapter is refilled on every call, so a second dialog
                                // starts from the newly loaded list rather than the last one.
                                overDueReasonAdapter.setItems(reasons);
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                // A new content view is inflated for each dialog, so the text box
                                // always starts empty, while the adapter behind it is shared.
                                View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_over_due_reason, null);
                                final EditText editText = (EditText) view.findViewById(R.id.et_text);
                                final ImageView cleanView = (ImageView) view.findViewById(R.id.iv_clean);
                                ListView listView = (ListView) view.findViewById(R.id.lv_list);
                                // Clearing the text fires afterTextChanged with "", which hides
                                // this icon again and passes "" to the adapter filter.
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
                                                                // The clear icon is shown only while there is search
                                                                // text; its visibility before the first edit comes
                                                                // from the layout.
                                                                if (CommonUtils.isStringEmpty(s.toString())) {
                                                                                cleanView.setVisibility(View.GONE);
                                                                } else {
                                                                                cleanView.setVisibility(View.VISIBLE);
                                                                }

                                                                // Each edit passes the full current text to the
                                                                // adapter's filter, so the list follows the search
                                                                // box as the user types.
                                                                overDueReasonAdapter.filter(s.toString());

                                                }
                                });
                                listView.setAdapter(overDueReasonAdapter);
                                builder.setView(view);
                                // The item listener is attached after show; it still runs, since
                                // items can only be tapped once the dialog is visible.
                                final AlertDialog dialog = builder.create();
                                dialog.show();
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                                dialog.dismiss();
                                                                // The clicked position is looked up through the
                                                                // adapter, the same object that holds the filtered
                                                                // list the user sees.
                                                                presenter.showReason(overDueReasonAdapter.getBean(i));
                                                }
                                });
                }

                @Override
                public void setTvOverDueReasonText(String reason) {
                                binding.overdueReasonText.setText(reason);
                }

                @Override
                public void toSignUser() {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.setClass(this, ReportSignUserActivity.class);
                                startActivityForResult(intent, 12);
                }

                @Override
                public void setTvSignUserText(String signUser) {
                                binding.signUserText.setText(signUser);
                }

                @Override
                public void setLlSignUserPreviewVisible(int visible) {
                                binding.signUserPreviewLayout.setVisibility(visible);
                }

                @Override
                public void setIvSignUserPath(String path) {
                                Log.e("查看加载的图片",path);
                                Picasso.with(this)
                                                .load(path)
                                                .resize(480, 270)
                                                .into(binding.signUserImage);

                }

                @Override
                public void toPictureView(String path) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.setClass(this, PictureViewActivity.class);
                                intent.putExtra("Path",path);
                                startActivity(intent);
                }
                /**
                 * Wraps the one charge-standard URL in a list and opens the gallery at position 0,
                 * with a counter, download allowed and a placeholder image.
                 */
                public void toPhotoViewActivity(String chargeStandardImgUrl) {
                                ArrayList<String> fileList = new ArrayList<>();
                                fileList.add(chargeStandardImgUrl);
                                ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData(fileList)
                                                .setPosition(0).
                                                                setDownloadPath("pictureviewer").
                                                                setIsShowNumber(true).
                                                                needDownload(true).
                                                                setPlacrHolder(R.mipmap.sync_no_imgae).
                                                                build());
                }


                @Override
                public void toSelectReportSmallType(String place, int flag, String bigType, String duty, int isHouse) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.setClass(this, ReportTypeSelectActivity.class);
                                intent.putExtra("place", place);
                                intent.putExtra("type", flag);
                                intent.putExtra("ReportBigTypeCode", bigType);
                                intent.putExtra("duty", duty);
                                intent.putExtra("IsTousu", isHouse);
                                startActivityForResult(intent, 16);
                }

                @Override
                public void setTvReportSmallTypeText(String reportType) {
                                binding.reportSmallTypeText.setText(reportType);
                }

                @Override
                public void toServiceFeeAddActivity(String custId, String roomId, String incidentId, String coordinateNum, String commId) {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.setClass(this, ReportDealServiceFeeAddActivity.class);
                                intent.putExtra("param_cust_id", custId);
                                intent.putExtra("param_room_id", roomId);
                                intent.putExtra("param_incident_id", incidentId);
                                intent.putExtra("param_coordinate_num", coordinateNum);
                                intent.putExtra("commId", commId);
                                startActivityForResult(intent, 51);
                }

                @Override
                public void setDeviceVisible(int visible) {
                                binding.deviceLayout.setVisibility(visible);
                }

                @Override
                public void uploadImage(String[] paths) {
                                addRequest(PropertyApi.uploadImages(paths), new BaseObserver() {
                                                @Override
                                                protected void onSuccess(Object o) {
                                                                handleResponse((BaseResponse<String>)o);
                                                }
                                                protected void handleResponse(BaseResponse<String> response) {
                                                                presenter.submitContent(response.getData());
                                                }
                                                @Override
                                                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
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
                                });
                }
                @Override
                public void submitContent(String commId, String incidentId, String content, String corpTypeId, String typeCode, String dealSituation, String overdueReason, String images, String signFile, String dealState, String eqId) {
                                addRequest(PropertyApi.submitReportContent(commId,incidentId, content, corpTypeId, typeCode,dealSituation, overdueReason, images, signFile, dealState, eqId), new BaseObserver() {
                                                @Override
                                                protected void onSuccess(Object o) {
                                                                handleResult((String)o);
                                                }
                                                protected void handleResult(String response) {
                                                                // This endpoint's observer yields a raw JSON string,
                                                                // so it is parsed into BaseResponseBean here instead
                                                                // of being cast as the other requests are.
                                                                BaseResponseBean bean = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {}.getType());
                                                                // The server's data field is shown as the message
                                                                // whether the result flag is true or false.
                                                                showMsg(bean.getData().toString());
                                                                if (bean.isResult()){
                                                                                // The one-second delay keeps the screen open so the
                                                                                // message above can be seen before it closes.
                                                                                x.task().postDelayed(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                                Intent intent=new Intent();
                                                                                                                setResult(RESULT_OK,intent);
                                                                                                                intent.putExtra(Amount,0);
                                                                                                                intent.putExtra(Close,true);
                                                                                                                // The result was set just before the extras were
                                                                                                                // added; it is delivered to the caller when finish
                                                                                                                // completes.
                                                                                                                finish();
                                                                                                }
                                                                                },1000);
                                                                } }
                                                @Override
                                                protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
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
                                });
                }
                @Override
                public void setTvDealInfoText(String dealInfo) {
                                binding.completeContentEdit.setText(dealInfo);
                }

                @Override
                public void setTvDueAmountText(String dueAmount) {
                                binding.dueAmountText.setText(dueAmount);
                }

                @Override
                public void setTvRatedWorkHourText(String ratedWorkHour) {
                                binding.ratedWorkHourText.setText(ratedWorkHour);
                }

                @Override
                public void setTvKpiRatioText(String kpiRatio) {
                                binding.kpiRatioText.setText(kpiRatio);
                }

                @Override
                public void setAmount(String amount) {
                                binding.dueAmountText.setText(amount);
                }

                @Override
                public void intentResut(double amount) {
                                Intent intent=new Intent();
                                intent.putExtra(Amount,amount);
                                intent.putExtra(Close,false);
                                setResult(RESULT_OK,intent);

                }

                @Override
                public void setBtnAmountVisible(int visible) {
                                binding.amountButton.setVisibility(visible);
                }

                @Override
                public void toSelectRoom() {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.setClass(this, ReportHouseSelectActivity.class);
                                startActivityForResult(intent, 8);
                }

                @Override
                public void setTvRoomSignText(String roomSign) {
                                binding.roomSignText.setText(roomSign);
                }

                /**
                 * Shows or hides the whole room row; it takes a View visibility constant such as
                 * View.GONE.
                 */
                public void setRoomsign(int visible) {
                                binding.roomSignLayout.setVisibility(visible);
                }

                @Override
                public void setEnable(boolean enable) {
                                binding.overdueReasonText.setEnabled(enable);
                                if (enable) {
                                                binding.overdueReasonText.setBackgroundResource(R.drawable.spinner_bg);
                                } else {
                                                binding.overdueReasonText.setBackgroundResource(R.drawable.input_bg);
                                }
                }

                @Override
                public void setRlCoseVisible(int visible) {
                                binding.costLayout.setVisibility(visible);
                }

                @Override
                public boolean onOptionsItemSelected(MenuItem item) {
                                if (item.getItemId()== android.R.id.home){
                                                    finish();
                                    return true;
                                }
                                return super.onOptionsItemSelected(item);
                }

                /**
                 * Tap on an image tag from the grid; the presenter decides what to open for it.
                 */
                public void onClick(String tag) {
                                presenter.openPicture(tag);
                }

                @Override
                public void onListClick(int position, String path, List<String> paths) {
                                ImagePagerActivity.startActivity(this, new PictureConfig.Builder().setListData((ArrayList<String>) paths).setPosition(position).
                                                setDownloadPath("pictureviewer").
                                                setIsShowNumber(true).
                                                needDownload(true).
                                                setPlacrHolder(R.mipmap.sync_no_imgae).
                                                build());
                }

                @Override
                public void onDelClick(String path) {
                                presenter.deleteImage(path);
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                super.onActivityResult(requestCode, resultCode, data);
                                switch (requestCode){
                                                case 3:
                                                                // The camera writes to the fixed file and returns no
                                                                // data, so only the result code is checked here.
                                                                if (resultCode == RESULT_OK) {
                                                                                setProgressVisible(true);
                                                                                // Decoding and saving the bitmap run off the main
                                                                                // thread; the progress indicator stays up until the
                                                                                // posted callback hides it.
                                                                                x.task().run(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                                // Reads back the same fixed capture file that
                                                                                                                // toCameraView passed as EXTRA_OUTPUT.
                                                                                                                final Bitmap bitmap = BitmapFactory.decodeFile(AppPaths.getCameraDir() + File.separator + "image.jpg");
                                                                                                                // Each capture is copied to its own file in the
                                                                                                                // image folder, named from a yyyyMMddHHmmss time
                                                                                                                // stamp, then five digits, then ".jpg": 14 + 5
                                                                                                                // characters plus the extension gives a 23-character
                                                                                                                // name, so the next capture can't overwrite it.
                                                                                                                final String path = AppPaths.getImageDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                                                                                                if (!tw.pelrolio.android.util.FileUtils.saveBitmapAsJpeg(path, bitmap)) {
                                                                                                                                // UI calls are posted back to the main thread, both
                                                                                                                                // on failure and on success.
                                                                                                                                x.task().post(new Runnable() {
                                                                                                                                                @Override
                                                                                                                                                public void run() {
                                                                                                                                                                setProgressVisible(false);
                                                                                                                                                                showMsg("图片保存失败,请重试");
                                                                                                                                                }
                                                                                                                                });
                                                                                                                } else {
                                                                                                                                // The bitmap is recycled after a successful save to
                                                                                                                                // free its memory before the editor opens; it is not
                                                                                                                                // used again after that.
                                                                                                                                if (!bitmap.isRecycled()) {
                                                                                                                                                bitmap.recycle();
                                                                                                                                }
                                                                                                                                x.task().post(new Runnable() {
                                                                                                                                                @Override
                                                                                                                                                public void run() {
                                                                                                                                                                setProgressVisible(false);
                                                                                                                                                                // The saved copy goes to the presenter for editing;
                                                                                                                                                                // the edited result comes back through case 4.
                                                                                                                                                                presenter.editPicture(path);

                                                                                                                                                }
                                                                                                                                });
                                                                                                                }
                                                                                                }
                                                                                });

                                                                }
                                                                break;
                                                case 4://编辑完成照片

                                                                // The edited image path is added to the presenter's
                                                                // list, which then updates the grid.
                                                                if (resultCode == RESULT_OK && data != null) {
                                                                                String path=data.getStringExtra("key_image_path");
                                                                                presenter.addImage(path);

                                                                }
                                                                break;
                                                case 8://选择房间
                                                                // The picked room is passed as a parcelable and
                                                                // turned into the room text by the presenter.
                                                                if (resultCode == RESULT_OK && data != null) {
                                                                                RoomSignBean bean = data.getParcelableExtra("JhRoomSignBean");
                                                                                presenter.showRoomSign(bean);

                                                                }
                                                                break;
                                                case 9://选择图片
                                                                // Only the first selected path is used, matching the
                                                                // picker's single-image mode.
                                                                if (resultCode == RESULT_OK && data != null) {
                                                                                List<String> mFileList = data.getStringArrayListExtra("select_result");
                                                                                // An empty list or an empty first path stops here
                                                                                // with a message, before any background work starts.
                                                                                if (CommonUtils.isListEmpty(mFileList) || CommonUtils.isStringEmpty(mFileList.get(0))) {
                                                                                                showMsg("图片读取失败,请重试(路径不存在)");
                                                                                                return;
                                                                                }
                                                                                final File file = new File(mFileList.get(0));
                                                                                // A path that no longer exists on disk is rejected
                                                                                // too, so the decode below always gets a real file.
                                                                                if (!file.exists()) {
                                                                                                showMsg("图片读取失败,请重试(文件不存在)");
                                                                                                return;
                                                                                }

                                                                                setProgressVisible(true);
                                                                                x.task().run(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                                // The picked image is copied into the image folder
                                                                                                                // with a generated name, the same way as a camera
                                                                                                                // capture, so the original file is never edited.
                                                                                                                final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                                                                                                final String path = AppPaths.getImageDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                                                                                                                if (!FileUtils.saveBitmapAsJpeg(path, bitmap)) {
                                                                                                                                setProgressVisible(false);
                                                                                                                                showMsg("图片保存失败,请重试");
                                                                                                                                return;
                                                                                                                }
                                                                                                                if (!bitmap.isRecycled()) {
                                                                                                                                bitmap.recycle();
                                                                                                                }
                                                                                                                x.task().post(new Runnable() {
                                                                                                                                @Override
                                                                                                                                public void run() {
                                                                                                                                                setProgressVisible(false);
                                                                                                                                                presenter.editPicture(path);

                                                                                                                                }
                                                                                                                });
                                                                                                }
                                                                                });

                                                                }
                                                                break;
                                                case 12://签名
                                                                // The signature path goes to the presenter, which
                                                                // can then update the preview through
                                                                // setIvSignUserPath and setLlSignUserPreviewVisible.
                                                                if (resultCode == RESULT_OK && data != null) {
                                                                                String path = data.getStringExtra("result_path");//用户签名保存位置
                                                                                presenter.setSignFile(path);
                                                                }
                                                                break;
                                                case 16: //选择异常报修小项
                                                                // The chosen type is passed to the presenter as a
                                                                // parcelable bean.
                                                                if (resultCode == RESULT_OK && data != null) {
                                                                                JhReportTypeBean bean = data.getParcelableExtra("ReportTypeBean");
                                                                                presenter.showReportType(bean);
                                                                }
                                                                break;
                                                case 18://选择设备名称
                                                                // The chosen device bean goes to the presenter,
                                                                // which then updates the name through
                                                                // setTvDeviceNameText.
                                                                if (resultCode == RESULT_OK && data != null) {
                                                                                EquipmentFixingBean bean = data.getParcelableExtra("FixingBean");
                                                                                presenter.showEquipment(bean);
                                                                }
                                                                break;
                                                case 51: //增加收费项目
                                                                // The added fee is handed to the presenter, which
                                                                // can update the due amount and the pending result
                                                                // through setAmount and intentResut.
                                                                if (resultCode == RESULT_OK && data != null) {
                                                                                double amount = data.getDoubleExtra("amount", 0);
                                                                                presenter.addAmount(amount);
                                                                }
                                                                break;
                                }
                }
}
