/*
 * ImageView that fits its photo in the centre and loads it asynchronously through Picasso.
 * Pull-to-finish stays off until openPullToFinish; after that, onTouchEvent consumes every touch,
 * moves the view down with the finger and decides on release whether to finish the hosting
 * activity.
 */
package tw.pelrolio.android.view.Gallery;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Full-screen photo; once {@link #openPullToFinish()} is called, pulling it down far enough
 * closes the activity that shows it.
 */
public class PhotoView extends ImageView {

    private boolean pullToFinish = false;
    private float downY;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void loadImage(Uri uri) {
        Picasso.with(getContext()).load(uri).into(this);
    }

    public void openPullToFinish() {
        pullToFinish = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullToFinish) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates stay fixed while the view moves, unlike getY, which would
                // shift with the translation.
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so dragging upward leaves the view in place.
                setTranslationY(Math.max(0, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
                // Finishes when dragged past a quarter of the view's height, e.g. over 400 px on a
                // 1600 px view, and only when the context is itself an Activity.
                if (getTranslationY() > getHeight() / 4f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                setTranslationY(0);
                return true;
            default:
                setTranslationY(0);
                return true;
        }
    }
}
