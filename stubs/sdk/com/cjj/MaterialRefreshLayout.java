// Stand-in for MaterialRefreshLayout (com.cjj:materialrefeshlayout): a pull-to-refresh FrameLayout, members the app calls.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one scrolling child. Pulling down while the child is at its top starts a refresh
 * (a progress bar shows at the top); pulling up at its bottom starts a load-more when enabled.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean sunStyle;
    private final int touchSlop;
    private final float threshold;
    private float downY;
    private float dragY;
    private ProgressBar headerProgress;
    private ProgressBar footerProgress;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    private ProgressBar progress(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        int size = (int) (threshold * 0.6f);
        LayoutParams lp = new LayoutParams(size, size, gravity | Gravity.CENTER_HORIZONTAL);
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerProgress && child != footerProgress) {
                return child;
            }
        }
        return null;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Only changes the look of the real library's header; kept for the callers. */
    public void setSunStyle(boolean sunStyle) {
        this.sunStyle = sunStyle;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as if the user had pulled down. */
    public void autoRefresh() {
        startRefresh();
    }

    public void finishRefresh() {
        if (headerProgress != null) {
            headerProgress.setVisibility(GONE);
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        boolean was = refreshing;
        refreshing = false;
        if (was && listener != null) {
            listener.onfinish();
        }
    }

    public void finishRefreshLoadMore() {
        if (footerProgress != null) {
            footerProgress.setVisibility(GONE);
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        loadingMore = false;
    }

    private void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerProgress == null) {
            // The header is a plain ProgressBar made on the first refresh, where the library draws
            // its own animated material header.
            headerProgress = progress(Gravity.TOP);
        }
        headerProgress.setVisibility(VISIBLE);
        headerProgress.bringToFront();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        if (footerProgress == null) {
            footerProgress = progress(Gravity.BOTTOM);
        }
        footerProgress.setVisibility(VISIBLE);
        footerProgress.bringToFront();
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnable && !content.canScrollVertically(-1)) {
                    return true;
                }
                if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragY = Math.max(-threshold * 1.5f, Math.min(threshold * 1.5f, (event.getY() - downY) / 2));
                content.setTranslationY(dragY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (dragY >= threshold / 2 && refreshEnable) {
                    startRefresh();
                } else if (dragY <= -threshold / 2 && loadMore) {
                    startLoadMore();
                }
                dragY = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
