// Stand-in for the Android data binding runtime (android.databinding.adapters.TextViewBindingAdapter).
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The "android:text" binding adapter: sets the text only when it changed.
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, oldText) && !(text instanceof android.text.Spanned)) {
            return;
        }
        view.setText(text);
    }
}
