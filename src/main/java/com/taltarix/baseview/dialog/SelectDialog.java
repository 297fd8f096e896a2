/*
 * Builds and shows a searchable selection dialog. The Builder gathers the items, the items to tick
 * at first, the label field, the multi-select and cancelable flags and a listener, and build
 * copies them into a SelectDialog. show inflates dialog_base_select and gives the items and a copy
 * of the ticked list to a SelectAdapter. It also wires the search box so each text change toggles
 * the clear icon and passes the whole text to the adapter's filter. OK passes the adapter's
 * current selection to the listener; Cancel, or a back press when cancelable, closes the dialog
 * without a callback.
 */
package com.taltarix.baseview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltarix.baseview.R;
import com.taltarix.baseview.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可搜索的单选/多选对话框
 * <p>
 * Shows the items (strings, or beans labelled by their {@code showField}) in dialog_base_select
 * with a search box; OK hands the selected items to the {@link OnSelectListener}.
 */
public class SelectDialog {

    private final Context context;
    private List items;
    private List selectedItems;
    private String showField;
    private boolean multiSelect;
    /**
     * Defaults to true, but the constructor always overwrites it with the builder's value, which
     * also defaults to true.
     */
    private boolean cancelable = true;
    private OnSelectListener onSelectListener;
    /**
     * Replaced on each show call; every call inflates a fresh view and adapter, so calling show
     * twice builds two separate dialogs.
     */
    private AlertDialog dialog;
    /**
     * Created in show; the OK handler reads its selection, so it must be the adapter bound to the
     * list on screen.
     */
    private SelectAdapter<Object> adapter;

    /**
     * Private, so instances come only from Builder.build; the lists are taken by reference, so
     * later changes to the caller's item list reach this dialog.
     */
    private SelectDialog(Builder builder) {
        this.context = builder.context;
        this.items = builder.items;
        this.selectedItems = builder.selectedItems;
        this.showField = builder.showField;
        this.multiSelect = builder.multiSelect;
        this.cancelable = builder.cancelable;
        this.onSelectListener = builder.onSelectListener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @SuppressWarnings("unchecked")
    public void show() {
        // Inflated with no parent, so the root's layout params are ignored; the AlertDialog
        // supplies the container through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_select, null);
        final EditText searchEdit = (EditText) view.findViewById(R.id.et_text);
        final ImageView clearImage = (ImageView) view.findViewById(R.id.iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        // The selection list is a copy, so cancelling leaves the caller's list unchanged.
        adapter = new SelectAdapter<Object>(context, items,
                selectedItems == null ? new ArrayList<Object>() : new ArrayList<Object>(selectedItems));
        adapter.setDisplayField(showField);
        adapter.setMultiSelect(multiSelect);
        listView.setAdapter(adapter);
        // Hidden at first because the search box starts empty; afterTextChanged shows it once text
        // is typed.
        clearImage.setVisibility(View.GONE);
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon again and passes
                // the empty string to the filter.
                searchEdit.setText("");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearImage.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Every edit, including the clearing above, reaches the filter with the full
                // current text rather than only the change.
                adapter.filter(s.toString());
            }
        });
        // The Cancel button has no listener, so it only dismisses; setCancelable decides whether a
        // back press also closes the dialog.
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // A missing listener is allowed; OK then just closes the dialog.
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(adapter.getSelectedItems());
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 选择结果回调
     */
    public interface OnSelectListener<T> {
        void onSelect(List<T> selectedItems);
    }

    /**
     * Collects the dialog's settings; items may be strings or beans of one type.
     */
    public static class Builder {
        private final Context context;
        private List items;
        private List selectedItems;
        private String showField;
        private boolean multiSelect;
        private boolean cancelable = true;
        private OnSelectListener onSelectListener;

        /**
         * Package-private; callers start from SelectDialog.builder(context).
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(List items) {
            this.items = items;
            return this;
        }

        /** Items shown ticked when the dialog opens. */
        public Builder setSelectedItems(List selectedItems) {
            this.selectedItems = selectedItems;
            return this;
        }

        /** Name of the bean field whose value labels each item. */
        public Builder setShowField(String showField) {
            this.showField = showField;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.onSelectListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the current settings; nothing appears until show is
         * called.
         */
        public SelectDialog build() {
            return new SelectDialog(this);
        }
    }
}
