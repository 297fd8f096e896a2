/*
 * Singleton whose showDialog inflates a new dialog_confirm binding and Dialog on every call, fills
 * title, hint and confirm colour, and hides the cancel button with its separator view when
 * singleButton is true. Confirm dismisses the dialog and then runs the callback; cancel only
 * dismisses. No state is kept between calls besides the instance itself.
 */
package tw.pelrolio.android.util;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ConfirmDialogBinding2;

/**
 * Confirmation dialog (layout dialog_confirm): title, hint, a confirm button in the given colour
 * and, unless singleButton, a cancel button.
 */
public class ConfirmDialog {

    private static ConfirmDialog instance;

    /**
     * 确认回调
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * Created lazily on the first call; synchronized so concurrent first calls share one instance.
     */
    public static synchronized ConfirmDialog getInstance() {
        if (instance == null) {
            instance = new ConfirmDialog();
        }
        return instance;
    }

    public void showDialog(Context context, final ActionCallback callback, String title, String hint,
                           @ColorRes int yesColor, boolean singleButton) {
        ConfirmDialogBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm, null, false);
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvHint.setText(hint);
        // yesColor is a colour resource id, resolved against the given context.
        binding.tvYes.setTextColor(ContextCompat.getColor(context, yesColor));
        binding.tvNo.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        binding.noView.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        binding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Called without a null check, so a callback has to be passed even when
                // singleButton is true.
                callback.onAction();
            }
        });
        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
