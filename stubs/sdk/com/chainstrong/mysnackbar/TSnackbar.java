// Stand-in for the maker's snackbar library: a message bar shown at the top of a view group for a
// while. Member names are the ones the app calls (the library ships without published names).
package com.chainstrong.mysnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TSnackbar {
    /** Durations as in the support Snackbar. */
    public static final int LENGTH_INDEFINITE = -2, LENGTH_SHORT = -1, LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    /** make: the bar for parent with text; duration LENGTH_*; appearDirection 0 = from the top. */
    public static TSnackbar a(ViewGroup parent, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(parent, text, duration);
    }

    /** setBackgroundColor. */
    public TSnackbar a(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    /** setTextColor. */
    public TSnackbar c(int color) {
        view.setTextColor(color);
        return this;
    }

    /** show: adds the bar on top of parent and removes it when the duration has passed. */
    public void a() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (duration != LENGTH_INDEFINITE)
            view.postDelayed(() -> parent.removeView(view), duration == LENGTH_SHORT ? 1500 : 2750);
    }

    public TextView getView() {
        return view;
    }
}
