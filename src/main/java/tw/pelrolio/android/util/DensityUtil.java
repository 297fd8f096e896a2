/*
 * Two display helpers: dp-to-pixel conversion from the screen density, and hiding the soft
 * keyboard for whichever view of an activity holds focus.
 */
package tw.pelrolio.android.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Unit conversion and soft-keyboard helpers.
 */
public class DensityUtil {

    /**
     * dp 转为 px
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.75 is 27.5 +
        // 0.5, giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
