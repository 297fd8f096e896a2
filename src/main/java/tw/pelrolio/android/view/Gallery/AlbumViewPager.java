/*
 * ViewPager subclass, with the code and XML constructors, that keeps a reference to a PhotoView
 * supplied through setCurrPhotoView.
 */
package tw.pelrolio.android.view.Gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of photos that knows which photo is on screen.
 */
public class AlbumViewPager extends ViewPager {

    /**
     * Null until setCurrPhotoView is called.
     */
    private PhotoView currPhotoView;

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrPhotoView(PhotoView currPhotoView) {
        this.currPhotoView = currPhotoView;
    }
}
