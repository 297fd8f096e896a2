/*
 * Callers launch it through startActivity, which carries a PictureConfig in the intent; onCreate
 * reads it back and builds the whole layout in code. The layout is a black frame holding the
 * pager, a bottom-centre page counter, and, if saving is on, a save button at the bottom end. The
 * adapter makes one ImageView per entry, loads it with Picasso, and tags it with its position.
 * saveCurrent uses that tag to find the shown page and writes its bitmap as a JPEG. Tapping any
 * image closes the screen.
 */
package tw.pelrolio.android.view.PictureViewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import tw.pelrolio.android.util.FileUtils;

/**
 * Full-screen pager over the images of a {@link PictureConfig}, with an optional "n/total" label
 * and an optional button that saves the shown image.
 */
public class ImagePagerActivity extends AppCompatActivity {

    /**
     * The one key under which the config travels; startActivity writes it and onCreate reads it.
     */
    private static final String EXTRA_CONFIG = "PictureConfig";

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    private PictureConfig config;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the activity must be started with this extra, since every later step reads
        // config.
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager);
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        root.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // GONE only hides the counter; its text is still updated on every page change.
        number.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        if (config.needDownload) {
            Button save = new Button(this);
            save.setText("保存");
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCurrent();
                }
            });
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows listData, so an empty list gives a pager with no pages.
                return config.listData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                // The boxed Integer position is matched by findViewWithTag in saveCurrent through
                // equals, so the current item number finds this view.
                image.setTag(position);
                String path = config.listData.get(position);
                // The prefix check ignores case, so both http and https addresses load over the
                // network; anything else is read as a file path.
                RequestCreator request = path.toLowerCase().startsWith("http")
                        ? Picasso.with(ImagePagerActivity.this).load(path)
                        : Picasso.with(ImagePagerActivity.this).load(new File(path));
                // Zero means no placeholder; otherwise the same resource is shown while loading
                // and on failure.
                if (config.placeHolder != 0) {
                    request = request.placeholder(config.placeHolder).error(config.placeHolder);
                }
                request.into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // ViewPager destroys pages beyond its offscreen limit, so only nearby pages stay
                // findable; the current page is always attached.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of five images shows "1/5".
                number.setText((position + 1) + "/" + config.listData.size());
            }
        });
        // When the start position is 0 the pager is already there and no page-selected event
        // fires, so the next line sets the label directly.
        pager.setCurrentItem(config.position);
        number.setText((config.position + 1) + "/" + config.listData.size());
    }

    private void saveCurrent() {
        View image = pager.findViewWithTag(pager.getCurrentItem());
        Drawable drawable = image instanceof ImageView ? ((ImageView) image).getDrawable() : null;
        // Only a BitmapDrawable can be saved; a missing view or a null drawable shows the
        // not-loaded toast and returns.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(this, "图片未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file goes under the app's own external pictures folder plus downloadPath, named by
        // the current time in milliseconds.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), config.downloadPath);
        String path = new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
        boolean saved = FileUtils.saveBitmapAsJpeg(path, ((BitmapDrawable) drawable).getBitmap());
        // The boolean from FileUtils picks the toast; on success it includes the full path.
        Toast.makeText(this, saved ? "已保存到" + path : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
