/*
 * Turns the list of image strings into Uris and hands them to a pager that fills the whole screen.
 */
package tw.pelrolio.android.ui.Utils;

import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.adapter.gallery.PhotoPagerAdapter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.view.Gallery.AlbumViewPager;

/**
 * Swipes through photos full screen (extra_image: paths or http addresses, extra_index: the one
 * shown first); pulling a photo down closes the screen.
 */
public class GalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra("extra_image");
        List<Uri> uris = new ArrayList<>();
        // A missing extra leaves the list empty, so the pager opens with no pages.
        if (images != null) {
            for (String image : images) {
                uris.add(image.toLowerCase().startsWith("http") ? Uri.parse(image) : Uri.fromFile(new File(image)));
            }
        }
        AlbumViewPager pager = new AlbumViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PhotoPagerAdapter(this, uris));
        // Defaults to the first image when no index is given.
        pager.setCurrentItem(getIntent().getIntExtra("extra_index", 0));
    }
}
