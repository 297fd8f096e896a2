/*
 * Pages through a list of image Uris, one full-screen PhotoView per page, with pull-to-finish
 * turned on. Views are cached by position while the pager holds them: instantiateItem reuses a
 * cached view or creates and loads one, and destroyItem drops it, so a page that comes back is
 * reloaded. setPrimaryItem tells the containing AlbumViewPager which PhotoView is current.
 */
package tw.pelrolio.android.adapter.gallery;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import tw.pelrolio.android.view.Gallery.AlbumViewPager;
import tw.pelrolio.android.view.Gallery.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;

    private List<Uri> uris;
    /**
     * Holds only pages currently attached to the pager, keyed by position.
     */
    private HashMap<Integer, PhotoView> photoViews;

    public PhotoPagerAdapter(Context context, List<Uri> uris) {
        this.context = context;
        this.uris = uris;
        photoViews = new HashMap<>();
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        PhotoView currPhotoView = photoViews.get(position);
        // The container must be an AlbumViewPager, or this cast fails.
        AlbumViewPager pager = (AlbumViewPager) container;
        pager.setCurrPhotoView(currPhotoView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = photoViews.get(position);
        if (photoView == null) {
            photoView = new PhotoView(context);
            photoView.openPullToFinish();
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.loadImage(uris.get(position));
            photoViews.put(position, photoView);
        }


        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

        PhotoView photoView = photoViews.get(position);
        if (photoView != null) {
            photoViews.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }
}
