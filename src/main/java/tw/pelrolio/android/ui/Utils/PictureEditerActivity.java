/*
 * Edits a photo before returning it to the caller. The file path and an optional point name arrive
 * as intent extras; the image is scaled to the screen, turned upright if landscape, and placed in
 * a drawing view. Clear and save taps go through the presenter. The drawing view then reports
 * onSaved or onError. onSaved stamps watermarks, writes a JPEG through a temporary file over the
 * original path, and finishes with the path and photo date as the result; a failure or going back
 * finishes with a cancelled result.
 */
package tw.pelrolio.android.ui.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.screening.ScreeningPresenter;
import tw.pelrolio.android.ui.Utils.screening.impl.ScreeningPresenterImpl;
import tw.pelrolio.android.ui.Utils.view.SignatureView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.view.GraffitiView;

@ContentView(R.layout.layout_picture_editer)
public class PictureEditerActivity extends BaseActivity implements SignatureView, GraffitiView.GraffitiListener {
    /**
     * KEY_FILE_PATH and point_name are read from the starting intent; KEY_IMAGE_PATH and
     * KEY_IMAGE_Time carry the saved path and photo date back in the result.
     */
    public static final String KEY_FILE_PATH = "picture_editer_file_path";
    public static final String KEY_IMAGE_PATH = "key_image_path";
    public static final String KEY_IMAGE_Time = "key_image_Time";
    public static final String point_name = "point_name";

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    private String filePath; //文件路径

    private Bitmap bitmap;

    @ViewInject(R.id.graffiti_container)
    private FrameLayout graffitiContainer;

    /**
     * Assigned only in initPictureResource once a bitmap has loaded; the clear, save, menu and
     * onReady handlers use it afterwards.
     */
    private GraffitiView graffitiView;

    private ScreeningPresenter presenter;

    /**
     * Optional point name; when non-empty it becomes an extra watermark on save.
     */
    private String pointName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");
        // Views are injected before the presenter is created, so the toolbar, title and container
        // fields are set before any view callback can use them.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter(){
        presenter = new ScreeningPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        //设置toolbar
        getSupportActionBar().setTitle("");
        //设置返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_black);
        toolbarTitle.setText("照片编辑");
    }

    @Override
    public void initPictureResource() {
        filePath = getIntent().getStringExtra(KEY_FILE_PATH);
        pointName = getIntent().getStringExtra(point_name);
        // A null decode shows a message and closes the screen after 1000 ms, leaving graffitiView
        // unset.
        bitmap = ImageUtils.decodeScaledToScreen(filePath,this);
        Log.e("编辑的照片",filePath);
        if(bitmap == null){
            showMsg("图片不能为空");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
            return;
        }
        //判断图片横竖屏,横屏旋转90度
        if(bitmap.getWidth() > bitmap.getHeight()){
            //横屏旋转
            Matrix m = new Matrix();
            // Landscape images are rotated 90 degrees so editing always happens upright; e.g. 1600
            // by 1200 becomes 1200 by 1600, while square or portrait images are left as they are.
            m.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),m,true);
        }
        //创建GraffitiView并监听
        graffitiView = new GraffitiView(this,bitmap,null,true,this);
        // Brush size 10 is also the size that onReady and most menu modes set.
        graffitiView.setPaintSize(10);
        graffitiView.setIsDrawableOutside(false);
        // The editor fills the container in both directions.
        graffitiContainer.addView(graffitiView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void clearDraw() {
        graffitiView.clear();
    }

    @Override
    public void save() {
        graffitiView.save();
    }

    /**
     * Button taps are routed to the presenter rather than straight to graffitiView.
     */
    @Event({R.id.btn_clear,R.id.btn_save})
    private void click(View v){
        switch (v.getId()){
            case R.id.btn_clear:
                presenter.clear();
                break;
            case R.id.btn_save:
                presenter.save();
                break;
        }
    }

    /**
     * Listener callback with the finished image; the eraser bitmap is not needed here and is
     * recycled at once.
     */
    @Override
    public void onSaved(Bitmap bitmap, Bitmap bitmapEraser) {

        File file;
        FileOutputStream out = null;

        if (bitmapEraser != null)
            bitmapEraser.recycle();
        // The photo date is read before the file at filePath is replaced, and is used both in the
        // watermark and in the result.
        String photoDate = DateUtils.getPhotoDate(filePath);
        // With a point name, two watermarks are stamped: the point name first, then the user name
        // with the photo date. Without one, only the user-and-date line is added.
        if (!CommonUtils.isStringEmpty(pointName)){
            bitmap = ImageUtils.addWatermark(this, bitmap, pointName, 7, Color.RED, 10, 20);
            bitmap = ImageUtils.addAutoSizedWatermark(this, bitmap, presenter.getUserName() +" "+"拍摄于:"+photoDate, 14, Color.RED, 10, 10);
        }else{
            bitmap = ImageUtils.addAutoSizedWatermark(this, bitmap, presenter.getUserName() +" "+"拍摄于:"+photoDate, 14, Color.RED, 10, 10);
        }

        file = new File(filePath);
        // Writing to filePath plus .tmp first means the original is only deleted once a complete
        // JPEG exists; compress uses quality 50 on the 0 to 100 scale.
        File tmp = new File(filePath + ".tmp");
        try {
            out = new FileOutputStream(tmp);
            // A false result from compress, and later from renameTo, is turned into an IOException
            // so both failures take the same catch path.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out))
                throw new IOException("compress returned false");
            out.close();
            // out is set to null after a successful close, so the finally block does not close it
            // a second time.
            out = null;
            if (file.exists())
                file.delete();
            if (!tmp.renameTo(file))
                throw new IOException("rename failed");

            Intent data = new Intent();
            data.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
            data.putExtra(KEY_IMAGE_Time, photoDate);
            setResult(Activity.RESULT_OK, data);

            PictureEditerActivity.this.finish();

        } catch (Exception e) {
            // On any failure the partial temp file is removed and onError ends the screen; the -2
            // code and the message are not used there.
            tmp.delete();
            e.printStackTrace();
            onError(-2, e.getMessage());
        } finally {
            try {
                if (out != null) {
                    out.close();
                    out = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(int code, String msg) {
        // code and msg are ignored; every error ends the screen with RESULT_CANCELED and no data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onReady() {
        // Once the editor is ready, it starts in freehand mode with brush size 10.
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.setPaintSize(10);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_edit,menu);
        //初始化工具视图
        final TextView actionView = (TextView) menu.findItem(R.id.action_tools).getActionView();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("sdadsad","点击了");
                View view = LayoutInflater.from(PictureEditerActivity.this).inflate(R.layout.popup_picture_edit,null);
                final PopupWindow window = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                window.setOutsideTouchable(true);

                window.showAsDropDown(actionView);

                //文字
                view.findViewById(R.id.btn_text_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text mode keeps whatever brush size was last set.
                        graffitiView.setShape(GraffitiView.Shape.TEXT_WRITE);
                        window.dismiss();
                    }
                });
                //画笔
                view.findViewById(R.id.btn_hand_write).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
                        graffitiView.setPaintSize(10);
                        window.dismiss();
                    }
                });
                //直线
                view.findViewById(R.id.btn_line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.LINE);
                        graffitiView.setPaintSize(10);
                        window.dismiss();
                    }
                });
                //箭头
                view.findViewById(R.id.btn_arrow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.ARROW);
                        // Arrows use size 30; the other shape modes reset the size to 10.
                        graffitiView.setPaintSize(30);
                        window.dismiss();
                    }
                });
                //矩形
                view.findViewById(R.id.btn_holl_rect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.HOLLOW_RECT);
                        graffitiView.setPaintSize(10);
                        window.dismiss();
                    }
                });
                //圆形
                view.findViewById(R.id.btn_holl_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.setShape(GraffitiView.Shape.HOLLOW_CIRCLE);
                        graffitiView.setPaintSize(10);
                        window.dismiss();
                    }
                });
                //旋转
                view.findViewById(R.id.btn_rotate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap adds 90 degrees to the current rotation.
                        graffitiView.rotate(graffitiView.getRotateDegree() + 90);
                        window.dismiss();
                    }
                });

                //撤销
                view.findViewById(R.id.btn_undo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        graffitiView.undo();
                        window.dismiss();
                    }
                });
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going back returns no image.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The decoded bitmap is recycled after the base teardown, and only if it exists and has
        // not already been recycled.
        if(bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
    }
}
