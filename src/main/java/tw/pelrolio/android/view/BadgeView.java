/*
 * A TextView styled as a badge in its constructor, starting hidden. setTargetView moves it into a
 * FrameLayout around the target, creating that wrapper in the target's place on first use and
 * reusing it when the target is already wrapped; setBadgeCount sets text and visibility, and
 * setBadgeMargin shifts it from the top-right corner. The margin methods cast the layout params to
 * FrameLayout.LayoutParams, which the constructor sets.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red count badge at the top-right corner of a target view. The target is wrapped in a
 * FrameLayout that takes its place in the parent; a count of 0 or an empty text hides the badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        int padding = dipToPixels(4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dipToPixels(9));
        background.setColor(Color.RED);
        setBackground(background);
        // An 18 dp minimum with a 9 dp corner radius makes a one-digit badge a circle; longer text
        // stretches it into a pill.
        setMinWidth(dipToPixels(18));
        setMinHeight(dipToPixels(18));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        // Stays hidden until a positive count or non-empty text is set.
        setVisibility(View.GONE);
    }

    /**
     * 绑定目标控件
     */
    public void setTargetView(View target) {
        // Detaches from any previous target first, so a badge sits on one target at a time; a null
        // target just leaves it detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // The class tag marks containers created here, so a second badge on the same target joins
        // the existing wrapper instead of nesting another.
        if (parent instanceof FrameLayout && parent.getTag() == BadgeView.class) {
            parent.addView(this);
            return;
        }
        // A target with no parent gets no wrapper, and the badge stays detached.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.setTag(BadgeView.class);
            // The wrapper takes the target's old index and layout params, so the parent lays it
            // out where the target was; the target then fills the wrapper, and the badge, added
            // last, draws on top.
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    public void setBadgeCount(int count) {
        // Zero and negative counts become empty text, which hides the badge.
        setBadgeCount(count <= 0 ? "" : String.valueOf(count));
    }

    public void setBadgeCount(String count) {
        setText(count);
        // Text "0" hides the badge as well, while any other text, such as "99+", shows it.
        setVisibility(count == null || count.isEmpty() || "0".equals(count) ? View.GONE : View.VISIBLE);
    }

    /**
     * @param dipMargin 距目标右上角的边距(dp)
     */
    public void setBadgeMargin(int dipMargin) {
        setBadgeMargin(dipToPixels(dipMargin), dipToPixels(dipMargin));
    }

    protected void setBadgeMargin(int rightPx, int topPx) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.rightMargin = rightPx;
        params.topMargin = topPx;
        setLayoutParams(params);
    }

    protected int dipToPixels(float dip) {
        // Truncates: 4 dp at density 2.75 is 11 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }
}
