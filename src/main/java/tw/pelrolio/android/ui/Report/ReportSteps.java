package tw.pelrolio.android.ui.Report;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.xutils.x;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.OverDueReasonAdapter;
import tw.pelrolio.android.adapter.report.ReportDealUserAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.ui.Utils.PictureViewActivity;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.FileUtils;

/**
 * Steps shared by the report close, follow-up, forward and accept screens:
 * the reason and responsible picker dialogs and the picture steps:
 * the camera/album popup, the camera and picker launches with request codes 3 and 9, the editor
 * (request code 4) and the viewer. Camera shots and picked files are copied under a unique name
 * in the image folder, as ReportAccomplishActivity does.
 */
final class ReportSteps {
    private ReportSteps() {
    }

    /** Shows pop_select_camera; the camera button runs onCamera, the album button onAlbum. */
    static void showSelectCamera(Activity activity, final Runnable onCamera, final Runnable onAlbum) {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_select_camera, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupView.findViewById(R.id.btn_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onCamera.run();
            }
        });
        popupView.findViewById(R.id.btn_to_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onAlbum.run();
            }
        });
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    /** Starts the camera writing to the fixed camera file. */
    static void toCameraView(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = new File(AppPaths.getCameraDir(), "image.jpg");
        Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(photoFile)
                : FileProvider.getUriForFile(activity, BaseActivity.getFileProviderName(activity), photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    static void toSelectView(Activity activity, int requestCode) {
        MultiImageSelector.create().showCamera(false).count(1).single().start(activity, requestCode);
    }

    static void toPictureEditerView(Activity activity, String path) {
        Intent intent = new Intent(activity, PictureEditerActivity.class);
        intent.putExtra("picture_editer_file_path", path);
        activity.startActivityForResult(intent, 4);
    }

    /** The category picker (ReportTypeSelectActivity) for the given place, type, community and duty. */
    static void toReportTypeSelect(Activity activity, String place, int type, String commId, String duty,
                                   String bigTypeCode, int requestCode) {
        Intent intent = new Intent(activity, ReportTypeSelectActivity.class);
        intent.putExtra("place", place);
        intent.putExtra("type", type);
        intent.putExtra("commid", commId);
        intent.putExtra("duty", duty);
        intent.putExtra("ReportBigTypeCode", bigTypeCode);
        activity.startActivityForResult(intent, requestCode);
    }

    static void toPictureView(Activity activity, String path) {
        Intent intent = new Intent(activity, PictureViewActivity.class);
        intent.putExtra("Path", path);
        activity.startActivity(intent);
    }

    /**
     * Handles the results of codes 3 (camera), 9 (picker) and 4 (editor): a new copy's path goes
     * to onNew, an edited path to onEdited. Returns false for other codes.
     */
    static boolean onResult(final BaseActivity activity, int requestCode, int resultCode, Intent data,
                            final Callback onNew, Callback onEdited) {
        if (resultCode != Activity.RESULT_OK) return requestCode == 3 || requestCode == 4 || requestCode == 9;
        String source;
        switch (requestCode) {
            case 3:
                source = AppPaths.getCameraDir() + File.separator + "image.jpg";
                break;
            case 9:
                List<String> picked = data == null ? null : data.getStringArrayListExtra("select_result");
                if (CommonUtils.isListEmpty(picked) || !new File(picked.get(0)).exists()) {
                    activity.showMsg("图片读取失败,请重试(文件不存在)");
                    return true;
                }
                source = picked.get(0);
                break;
            case 4:
                if (data != null) onEdited.call(data.getStringExtra("key_image_path"));
                return true;
            default:
                return false;
        }
        final String from = source;
        activity.setProgressVisible(true);
        x.task().run(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(from);
                final String path = AppPaths.getImageDir() + DateUtils.formatNow("yyyyMMddHHmmss") + DateUtils.randomDigits(5) + ".jpg";
                final boolean saved = bitmap != null && FileUtils.saveBitmapAsJpeg(path, bitmap);
                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        activity.setProgressVisible(false);
                        if (saved) onNew.call(path);
                        else activity.showMsg("图片保存失败,请重试");
                    }
                });
            }
        });
        return true;
    }

    /** Reason picker (dialog_select_over_due_reason): a filter box over the list; a tap picks. */
    static void showReasonDialog(Activity activity, List<ReportOverDueReasonBean> reasons, final ReasonCallback onPick) {
        final OverDueReasonAdapter adapter = new OverDueReasonAdapter(activity);
        adapter.setItems(reasons);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_over_due_reason, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        view.findViewById(R.id.iv_clean).setOnClickListener(new View.OnClickListener() {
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
                adapter.filter(s.toString());
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dialog.dismiss();
                onPick.pick(adapter.getBean(position));
            }
        });
        dialog.show();
    }

    /**
     * Responsible picker (dialog_select_deal_user) over the given adapter, whose items arrive
     * later; 确定 hands the adapter's selection to onOk.
     */
    static void showDealUserDialog(Activity activity, final ReportDealUserAdapter adapter, final UsersCallback onOk) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_deal_user, null);
        final EditText searchEdit = (EditText) view.findViewById(R.id.et_text);
        view.findViewById(R.id.iv_clean).setOnClickListener(new View.OnClickListener() {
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
                adapter.filter(s.toString());
            }
        });
        ((ListView) view.findViewById(R.id.lv_list)).setAdapter(adapter);
        new AlertDialog.Builder(activity).setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onOk.picked(adapter.getSelectedItems());
                dialog.dismiss();
            }
        }).create().show();
    }

    interface UsersCallback {
        void picked(List<ReportDealUserBean> users);
    }

    interface ReasonCallback {
        void pick(ReportOverDueReasonBean reason);
    }

    interface Callback {
        void call(String path);
    }
}
