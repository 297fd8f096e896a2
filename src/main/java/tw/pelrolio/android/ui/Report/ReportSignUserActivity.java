package tw.pelrolio.android.ui.Report;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.binding.SignatureBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.view.SignatureView;
import tw.pelrolio.android.view.GraffitiView;

/**
 * 用户签名: the customer signs on a blank sheet; the signature is saved as a PNG and its path is
 * returned under "result_path" (callers use request code 12).
 */
public class ReportSignUserActivity extends BaseActivity implements SignatureView, GraffitiView.GraffitiListener {
    public static final String result_path = "result_path";

    private SignatureBinding binding;
    private GraffitiView graffitiView;
    private Bitmap sheet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_sign_user);
        initActionBar();
        initPictureResource();
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDraw();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("用户签名");
    }

    @Override
    public void initPictureResource() {
        // A white sheet the size of the screen is the drawing surface.
        int width = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
        int height = Math.max(getResources().getDisplayMetrics().heightPixels / 2, 1);
        sheet = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        sheet.eraseColor(Color.WHITE);
        graffitiView = new GraffitiView(this, sheet, null, true, this);
        graffitiView.setPaintSize(10);
        graffitiView.setIsDrawableOutside(false);
        binding.graffitiContainer.addView(graffitiView, -1, -1);
    }

    @Override
    public void save() {
        graffitiView.save();
    }

    @Override
    public void clearDraw() {
        graffitiView.clear();
    }

    @Override
    public void onSaved(Bitmap bitmap, Bitmap bitmapEraser) {
        if (bitmapEraser != null)
            bitmapEraser.recycle();
        File file = new File(AppPaths.getCameraDir(), "sign_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
                throw new IOException("compress returned false");
            Intent data = new Intent();
            data.putExtra(result_path, file.getAbsolutePath());
            setResult(Activity.RESULT_OK, data);
            finish();
        } catch (IOException e) {
            onError(-2, e.getMessage());
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int i, String s) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onReady() {
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setShape(GraffitiView.Shape.HAND_WRITE);
        graffitiView.setPaintSize(10);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
