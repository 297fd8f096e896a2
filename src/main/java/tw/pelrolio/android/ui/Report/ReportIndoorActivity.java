/*
 * Runs the indoor report form: the screen is the passive view and a presenter drives it. User taps
 * go to presenter methods, and the presenter calls back into this activity to open pickers, start
 * network requests or fill in views. Each network call goes through addRequest with a
 * BaseObserver, whose onSuccess hands the server data back to the presenter. Photos come in
 * through two numbered paths, camera (3) and album (9). Both re-save the image under a fresh name
 * and pass it to presenter.editPicture. The editor's result (4) then adds the image, and report
 * types come back under 7.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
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
import tw.pelrolio.android.adapter.report.RoomSignAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.RoomSignView2;
import tw.pelrolio.android.ui.Report.presenter.ReportDealUserView;
import tw.pelrolio.android.ui.Report.presenter2.ReportPresenterImpl3;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

/**
 * Description: <户内报事><br>
 */
@ContentView(R.layout.layout_report_indoor)
public class ReportIndoorActivity extends BaseActivity implements FileListAdapter.FileClickListener, RoomSignView2 {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.tv_report_type)
    private TextView reportTypeView;
    @ViewInject(R.id.tv_select_room)
    private TextView selectRoomView;
    @ViewInject(R.id.tv_time)
    private TextView timeView;
    @ViewInject(R.id.et_phone)
    private EditText phoneEdit;
    @ViewInject(R.id.et_content)
    private EditText contentEdit;
    @ViewInject(R.id.spinner_report_level)
    private Spinner levelSpinner;
    @ViewInject(R.id.rb_conclusion_true)
    private RadioButton conclusionTrueButton;
    @ViewInject(R.id.rb_conclusion_false)
    private RadioButton conclusionFalseButton;
    @ViewInject(R.id.ll_dispatch_report)
    private LinearLayout dispatchLayout;
    @ViewInject(R.id.tv_dispatch_num)
    private TextView dispatchNumView;
    @ViewInject(R.id.tv_dispatch_user)
    private TextView dispatchUserView;
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    /**
     * Feeds the three-column photo grid; the presenter supplies its contents through setFileList,
     * and its click callbacks come back through the FileClickListener methods below.
     */
    private FileListAdapter pictureAdapter;

    /**
     * Built on first use by toSelectRoom or setRoomList, whichever runs first, and reused by every
     * later room dialog.
     */
    private RoomSignAdapter roomAdapter;

    /**
     * Built once and reused across dispatch-user dialogs; toSelectDispatchUser empties it before
     * each dialog so stale users from an earlier trade type never show.
     */
    private ReportDealUserAdapter dealUserAdapter;

    /**
     * Holds a ReportPresenterImpl3 created in initPresenter; every user action and every network
     * result is routed through it.
     */
    private ReportDealUserView presenter;

    /**
     * The popup view and its window are inflated once and kept, so repeated taps on the camera
     * button reuse the same window.
     */
    private View cameraPopupView;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are injected before the presenter is built, so any view callback the presenter
        // makes during construction or init finds the fields already set.
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        x.view().inject(this);

        //初始化逻辑层
        initPresenter();
    }


    private void initPresenter(){
        // Passing this lets the presenter call the RoomSignView2 methods; init() then triggers the
        // view set-up callbacks such as initActionBar and initRecyclerView.
        presenter = new ReportPresenterImpl3(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The support bar title is blanked so only the centred toolbarTitle text shows the screen
        // name.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("户内报事");
    }

    @Override
    public void initRecyclerView() {
        pictureAdapter = new FileListAdapter(this, this);
        // Three columns; GridSpanSizeLookup reads the adapter so some items can span a different
        // number of columns than a single photo cell.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(pictureAdapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Turning off nested scrolling lets the grid scroll together with its enclosing layout
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this,R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(pictureAdapter);
    }

    @Override
    public void toPictureView(String path) {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a second tap from stacking another viewer on top of one already
        // showing.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureViewActivity.class);
        intent.putExtra("Path",path);
        startActivity(intent);
    }

    @Override
    public void setFileList(List<FileTypeBean> fileTypeBeans) {
        // Replaces the whole grid contents; the presenter calls this after images are added,
        // deleted or refreshed on resume.
        pictureAdapter.setGroups(fileTypeBeans);
    }

    @Override
    public void toCameraView(int requestCode) {
        // From Marshmallow on, both permissions are checked at run time. A missing storage grant
        // only shows a message, and a missing camera grant only raises the system prompt with code
        // 1; in both cases no capture starts until the user taps again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMsg("未授予访问设备存储内容的权限，请前往设置授权");
            } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture writes to the same fixed temp file, which onActivityResult case 3
                // reads back, so each new photo overwrites the previous one.
                File outFile = new File(AppPaths.getTempImageDir(), "image.jpg");
                Uri fileUri;
                if (Build.VERSION.SDK_INT <= 23) {
                    fileUri = Uri.fromFile(outFile);
                } else {
                    fileUri = FileProvider.getUriForFile(this, getFileProviderName(this), outFile);
                }
                Log.e("jsmith", getFileProviderName(this));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, requestCode);
            }
        } else {
            // Before Marshmallow, permissions are granted at install time, so the capture starts
            // straight away with a file Uri.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Uri fileUri = Uri.fromFile(new File(AppPaths.getTempImageDir(), "image.jpg"));
            Log.e("jsmith", getFileProviderName(this));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, requestCode);
        }

    }

    @Override
    public void toPictureEditerView(String path) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path",path);
        // The editor's result comes back under request code 4, where the "key_image_path" extra is
        // added to the photo list.
        startActivityForResult(intent, 4);
    }

    @Override
    public void uploadImage(String[] files) {
        // First half of submission: the files are uploaded, and the string the server returns is
        // handed to presenter.submitContent, which goes on to the report itself.
        addRequest(PropertyApi.saveIncidentAcceptFiles(files), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> object) {
                presenter.submitContent(object.getData());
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
        });
    }

    @Override
    public void uploadContent(String custId, String content, String roomId,
                              String phone, String corpTypeId, int dealLimit,
                              int level, int drClass, String images, String reserveDate,
                              String userNames,String userCodes) {
        // Second half of submission: sends the report fields plus the images string from the
        // upload. On success the returned data goes to presenter.onSubmitSuccess, and on failure
        // the server message is shown.
        addRequest(PropertyApi.insertIncidentAcceptPhone(custId, content, roomId,
                phone, corpTypeId, dealLimit, level, drClass,
                images, reserveDate,userNames,userCodes), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> object) {
                presenter.onSubmitSuccess(object.getData());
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
        });
    }

    @Override
    public void showSelectCamera() {
        if (cameraPopupView == null) {
            cameraPopupView = LayoutInflater.from(this).inflate(R.layout.pop_select_camera,null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(cameraPopupView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            popupWindow.setAnimationStyle(R.style.pop_anim_style);

        }

        // Listeners are set again on every show. The codes passed, 3 for camera and 9 for album,
        // must match the cases handled in onActivityResult.
        cameraPopupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                presenter.openCamera(3);
            }
        });

        cameraPopupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                presenter.openAlbum(9);
            }
        });
        cameraPopupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Anchored to the decor view's root and centred; since the window is MATCH_PARENT and
        // focusable with a translucent black background, it dims and covers the whole screen.
        popupWindow.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void toSelectView(int requestCode) {
        // Single-choice album picker with its own camera tile hidden; the chosen path returns in
        // the "select_result" list, and case 9 reads only its first entry.
        MultiImageSelector.create()
                .showCamera(false)
                .count(1)
                .single()
                .start(this, requestCode);
    }

    @Override
    public void setLlDispatchReportVisible(int visibility) {
        dispatchLayout.setVisibility(visibility);
    }

    @Override
    public void getDispatchNum() {
        // Fetches a new dispatch number without a progress indicator. On failure the number view
        // shows a retry prompt, and since tapping that view calls loadDispatchNum again, the
        // prompt works as the retry button.
        addRequest(PropertyApi.getIncidentAssigned(), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> object) {
                presenter.showDispatchNum(object.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.showDispatchNum("生成派工单号失败,点击重试");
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
    public void setTvDispatchNum(String num) {
        dispatchNumView.setText(num);
    }

    @Override
    public void toSelectDispatchUser() {
        if(dealUserAdapter == null){
            dealUserAdapter = new ReportDealUserAdapter(this);
        }
        // Clearing the items first means the dialog opens empty until getDispatchUser's reply
        // reaches setDealUserList.
        dealUserAdapter.setItems(null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_deal_user,null);
        EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        imageView.setOnClickListener(new View.OnClickListener() {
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
                // The clear icon is shown only while there is text to clear; each change also
                // narrows the list through the adapter's local filter, with no new request.
                if(CommonUtils.isStringEmpty(s.toString())){
                    imageView.setVisibility(View.GONE);
                }else {
                    imageView.setVisibility(View.VISIBLE);
                }
                dealUserAdapter.filter(s.toString());
            }
        });

        listView.setAdapter(dealUserAdapter);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button reports a selection; closing the dialog any other way
                // leaves the earlier dispatch users unchanged.
                presenter.onDealUsersSelected(dealUserAdapter.getSelectedItems());
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void getDispatchUser(String corpTypeId) {
        // Asks the server which users may handle the given trade type; the list reaches the
        // adapter through presenter.showDealUserChoices and then setDealUserList.
        addRequest(PropertyApi.getCanDealIncidentUsers(corpTypeId), new BaseObserver<BaseResponse<List<ReportDealUserBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<ReportDealUserBean>> object) {
                presenter.showDealUserChoices(object.getData());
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
        });
    }

    @Override
    public void setDealUserList(List<ReportDealUserBean> items) {
        // Called after toSelectDispatchUser has built the adapter; the dialog's ListView already
        // holds this adapter, so the new items show in the open dialog.
        dealUserAdapter.setItems(items);
    }

    @Override
    public void setTvDispatchUserText(String text) {
        dispatchUserView.setText(text);
    }

    @Override
    public void toSelectReportType(int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        intent.putExtra("place","业主权属");
        // The requestCode argument only travels as the "type" extra; the result always returns
        // under code 7, which onActivityResult handles.
        intent.putExtra("type",requestCode);
        // The picker asks for a duty; these screens have no duty choice, so the default 物业类.
        intent.putExtra("duty", "物业类");
        startActivityForResult(intent, 7);
    }

    @Override
    public void setReportType(String type) {
        reportTypeView.setText(type);
    }

    @Override
    public void toSelectRoom() {
        if(roomAdapter == null){
            roomAdapter = new RoomSignAdapter(this);
        }
        // Emptied so an earlier search's rooms don't show; rows appear only once typing triggers a
        // search.
        roomAdapter.setRooms(null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_roomsign,null);
        EditText editText = (EditText) view.findViewById(R.id.et_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        // The dialog is created and shown before the listeners are attached; the click listener
        // below needs this dialog reference to dismiss it after a pick.
        AlertDialog dialog = builder.create();
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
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
                if(CommonUtils.isStringEmpty(s.toString())){
                    imageView.setVisibility(View.GONE);
                }else {
                    imageView.setVisibility(View.VISIBLE);
                }
                // Unlike the dispatch-user dialog, each keystroke goes to the presenter, which
                // searches on the server through getRoomSign rather than filtering locally.
                presenter.searchRooms(s.toString());
            }
        });

        listView.setAdapter(roomAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current rooms, so a pick is read from the
                // latest search result shown.
                presenter.showRoomSign(roomAdapter.getRoom(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setEtPhone(String phone) {
        phoneEdit.setText(phone);
    }

    @Override
    public void setTvTime(String time) {
        timeView.setText(time);
    }

    @Override
    public void getRoomSign(String filter) {
        // Fetches rooms matching the filter text; results go to presenter.showRoomSigns, which
        // fills the open dialog through setRoomList.
        addRequest(PropertyApi.getTopRooms(filter), new BaseObserver<BaseResponse<List<RoomSignBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<RoomSignBean>> object) {
                presenter.showRoomSigns(object.getData());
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
        });
    }

    @Override
    public void setRoomList(List<RoomSignBean> items) {
        // Guards against a search reply arriving before any room dialog has built the adapter.
        if(roomAdapter == null){
            roomAdapter = new RoomSignAdapter(this);
        }
        roomAdapter.setRooms(items);
    }

    @Override
    public void setTvSelectRoomText(String text) {
        selectRoomView.setText(text);
    }

    /******************************点击事件************************************/
    @Event({R.id.btn_camera,R.id.btn_submit,R.id.tv_dispatch_num,R.id.tv_dispatch_user,
            R.id.tv_report_type,R.id.tv_select_room,R.id.tv_time})
    private void click(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                presenter.selectCamera();
                break;
            case R.id.btn_submit:
                // Submit reads the form as it stands: content, phone, the level spinner's selected
                // item as text, and the time view's text as set by the date picker below.
                presenter.submit(contentEdit.getText().toString(),phoneEdit.getText().toString(),
                        levelSpinner.getSelectedItem().toString(),timeView.getText().toString());
                break;
            case R.id.tv_dispatch_num:
                presenter.loadDispatchNum();
                break;
            case R.id.tv_dispatch_user:
                presenter.selectDealUser();
                break;
            case R.id.tv_report_type:
                presenter.selectType();
                break;
            case R.id.tv_select_room:
                presenter.selectRoom();
                break;
            case R.id.tv_time:
                // The picker writes the chosen date and time straight into timeView as "yyyy-MM-dd
                // HH:mm:ss", which submit then reads back as text.
                DatePickDialogView dialogView = new DatePickDialogView(this);
                AlertDialog dialog = dialogView.dateTimePicKDialog(timeView, true, true,"yyyy-MM-dd HH:mm:ss");
                dialog.show();
                break;
        }
    }

    @Event(value = R.id.rg_conclusion,type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckedChanged(RadioGroup radioGroup, int Id) {
        // The checked radio id selects the dispatch mode string. Any other id, such as -1 when the
        // group is cleared, sets the mode to an empty string.
        if(conclusionTrueButton.getId() == Id){
            presenter.setReportMode("书面派工");
        }else if(conclusionFalseButton.getId() == Id){
            presenter.setReportMode("口头派工");
        }else{
            presenter.setReportMode("");
        }
    }

    /**
     * Android delivers this before onResume, so presenter.refreshPictureList() in onResume runs after the
     * result below has been handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case 3:
                if (resultCode == RESULT_OK) {
                    // Decoding and re-saving the photo runs on a background task to keep the large
                    // bitmap work off the main thread.
                    x.task().run(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap compressedBitmap = BitmapFactory.decodeFile(AppPaths.getTempImageDir() + File.separator + "image.jpg");
                            // The saved name is a 14-digit timestamp plus five random digits, so
                            // two photos taken in the same second still get names such as <14
                            // digits><5 digits>.jpg.
                            final String saveFilePath = AppPaths.getImageSaveDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                            if (!FileUtils.saveBitmapAsJpeg(saveFilePath, compressedBitmap)) {
                                showMsg("图片保存失败,请重试");
                                return;
                            } else {
                                // The bitmap is released only after a successful save; the
                                // save-failure branch returns first without recycling it.
                                if (compressedBitmap != null && !compressedBitmap.isRecycled()) {
                                    compressedBitmap.recycle(); // 释放Bitmap的内存
                                }
                                // The presenter is called back on the main thread because it may
                                // start an activity or update views.
                                x.task().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.editPicture(saveFilePath);
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    if(data != null){
                        // The editor returns the final image path; passing it to addImage lets the
                        // next onResume refresh show it in the grid.
                        final String imagePath = data.getStringExtra("key_image_path");
                        presenter.addImage(imagePath);
                    }
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    if(data != null){
                        // The picked type arrives as a Parcelable under "ReportTypeBean"; a
                        // cancelled picker sends RESULT_CANCELED and changes nothing.
                        JhReportTypeBean bean = data.getParcelableExtra("ReportTypeBean");
                        presenter.showReportType(bean);
                    }
                }
                break;
            case 9:
                if (resultCode == RESULT_OK) {
                    if(data != null){
                        List<String> paths = data.getStringArrayListExtra("select_result");
                        // Both an empty result list and an empty first path fall to the "path
                        // missing" message; only the first path is used since the picker allows
                        // one image.
                        if(!CommonUtils.isListEmpty(paths) && !CommonUtils.isStringEmpty(paths.get(0))){
                            final File file = new File(paths.get(0));
                            // The file is checked on the main thread before any background work,
                            // so a stale path fails fast with its own message.
                            if (!file.exists()) {
                                showMsg("图片读取失败,请重试(文件不存在)");
                                return;
                            }
                            setProgressVisible(true);
                            x.task().run(new Runnable() {
                                @Override
                                public void run() {
                                    // The album image is decoded and saved as a new JPEG in the
                                    // app's image folder, so editing never touches the user's
                                    // original file.
                                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                    final String saveFilePath = AppPaths.getImageSaveDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";

                                    if (!FileUtils.saveBitmapAsJpeg(saveFilePath, bitmap)) {
                                        // On save failure, hiding the progress bar and showing the
                                        // message are posted back to the main thread.
                                        x.task().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                setProgressVisible(false);
                                                showMsg("图片保存失败,请重试");
                                            }
                                        });
                                        return;
                                    } else {
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            bitmap.recycle(); // 释放Bitmap的内存
                                        }
                                        setProgressVisible(false);
                                        x.task().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                presenter.editPicture(saveFilePath);
                                            }
                                        });
                                    }
                                }
                            });
                        }else {
                            showMsg("图片读取失败,请重试(路径不存在)");
                        }
                    }
                }
                break;
        }
    }

    public void onClick(String message) {
        // Forwards a tapped file entry to the presenter, which decides how to open it.
        presenter.openPicture(message);
    }

    @Override
    public void onListClick(int positon, String message,List<String> data) {
        // Opens the pager at the tapped position over the whole list. Download is enabled into the
        // "pictureviewer" folder, and the shared placeholder shows while images load.
        ImagePagerActivity.startActivity(ReportIndoorActivity.this,
                new PictureConfig.Builder()
                        .setListData((ArrayList<String>)data)
                        .setPosition(positon)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.sync_no_imgae)
                        .build());
    }

    @Override
    public void onDelClick(String type) {
        // The type string from the adapter identifies which image the presenter removes; the grid
        // is then updated through setFileList.
        presenter.deleteImage(type);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow closes the screen through exit(), the same way the presenter
        // closes it.
        if (item.getItemId() == android.R.id.home) {
            exit();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show as well as after every return from the camera, picker, editor or
        // viewer, so the grid always reflects the presenter's current image list.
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
        // Logging only; requests added through addRequest are not cancelled here.
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");
    }
}
