/*
 * Builds a dialog from the view_alertdialog data-binding layout in steps: build() inflates the
 * binding and creates the Dialog, the setters fill the title, message and button views and record
 * which buttons were given, and show() turns those records into visibility before displaying.
 * build() has to run first because every other method reads binding or dialog, which stay null
 * until then. Button visibility is only applied in show(), so the setters can come in any order,
 * and reset() lets one built instance be refilled for a new message.
 */
package tw.pelrolio.android.util;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ConfirmDialogBinding;

/**
 * Title, message and up to two buttons in a dialog (layout view_alertdialog). Buttons dismiss the
 * dialog, then run their listener if one was given.
 */
public class AlertDialogBuilder {

    private final Context context;
    /**
     * Both are created in build() and reused by every later call on this instance.
     */
    private Dialog dialog;
    private ConfirmDialogBinding binding;
    /**
     * Set by the button setters, cleared by reset(), and read only by show().
     */
    private boolean showPositive = false;
    private boolean showNegative = false;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 创建对话框
     */
    public AlertDialogBuilder build() {
        // Inflated without a parent; setContentView below attaches the root to the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_alertdialog, null, false);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        return this;
    }

    /**
     * 恢复默认显示：隐藏标题、内容与按钮
     */
    public AlertDialogBuilder reset() {
        // Hides everything so a reused builder shows only what is set after this call; the button
        // flags are cleared too, because show() would otherwise make the old buttons visible
        // again.
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtMsg.setVisibility(View.GONE);
        binding.btnNegative.setVisibility(View.GONE);
        binding.btnPositive.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);
        showPositive = false;
        showNegative = false;
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        binding.txtTitle.setVisibility(View.VISIBLE);
        binding.txtTitle.setText(title);
        return this;
    }

    public AlertDialogBuilder setMessage(String msg) {
        binding.txtMsg.setVisibility(View.VISIBLE);
        binding.txtMsg.setText(msg);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, final View.OnClickListener listener) {
        showPositive = true;
        binding.btnPositive.setText(text);
        // The listener is wrapped so the dialog closes on click even when listener is null.
        binding.btnPositive.setOnClickListener(dismissThen(listener));
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        showNegative = true;
        binding.btnNegative.setText(text);
        binding.btnNegative.setOnClickListener(dismissThen(listener));
        return this;
    }

    private View.OnClickListener dismissThen(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the clicked button view to the listener if there is
                // one.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }

    public void show() {
        // 两个按钮都设置时中间显示分隔线
        binding.btnPositive.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        binding.btnNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        binding.imgLine.setVisibility(showPositive && showNegative ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
