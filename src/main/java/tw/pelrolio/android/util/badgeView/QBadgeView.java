/*
 * Chainable wrappers over BadgeView's setters that return this, adding a choice of units for text
 * size and offsets.
 */
package tw.pelrolio.android.util.badgeView;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import tw.pelrolio.android.view.BadgeView;

/**
 * Number badge bound to a target view, with the size and offset setters tab badges use.
 */
public class QBadgeView extends BadgeView {

    public QBadgeView(Context context) {
        super(context);
    }

    public QBadgeView bindTarget(View target) {
        setTargetView(target);
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        setBadgeCount(number);
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        // With isSpValue false, the size is taken as raw pixels.
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        // offsetX becomes the right margin and offsetY the top margin; pixel values are truncated,
        // so 2.7 gives 2.
        setBadgeMargin(isDpValue ? dipToPixels(offsetX) : (int) offsetX, isDpValue ? dipToPixels(offsetY) : (int) offsetY);
        return this;
    }
}
