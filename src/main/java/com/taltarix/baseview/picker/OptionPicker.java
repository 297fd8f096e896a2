/*
 * Shows a single-wheel picker in an AlertDialog. The Builder gathers the data list, the label
 * field, the linkage flag and a listener, and the constructor copies them, replacing null data
 * with an empty list. show turns each item into text through label, which uses the string itself,
 * the item's toString, or a field read by reflection, and fills a NumberPicker with the results.
 * OK wraps the item at the wheel's index in a one-item list and passes it to the listener.
 */
package com.taltarix.baseview.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选项选择器
 * <p>
 * Shows the data (strings, or beans labelled by their {@code showField}) on a wheel; OK hands the
 * chosen item, as a one-item list, to the {@link OnSelectListener}. Without linkage there is one
 * wheel.
 */
public class OptionPicker {

    private final Context context;
    private final List data;
    private final String showField;
    private final boolean linkage;
    private final OnSelectListener onSelectListener;
    private AlertDialog dialog;

    private OptionPicker(Builder builder) {
        this.context = builder.context;
        // Null data becomes an empty list, so show and the OK check can call size and isEmpty
        // without a null test.
        this.data = builder.data == null ? new ArrayList() : builder.data;
        this.showField = builder.showField;
        this.linkage = builder.linkage;
        this.onSelectListener = builder.onSelectListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    @SuppressWarnings("unchecked")
    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        // Always at least one slot, so the wheel's range stays valid: empty data gives [""] with
        // range 0..0, while three items give three labels with range 0..2.
        String[] labels = new String[Math.max(1, data.size())];
        // Only matters for empty data; otherwise the loop overwrites this slot.
        labels[0] = "";
        for (int i = 0; i < data.size(); i++) {
            labels[i] = label(data.get(i));
        }
        picker.setMinValue(0);
        // Wheel value i is label i and data item i, so getValue can index data directly.
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        // The wheel stops at the first and last label instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        // Keeps the wheel's inner text field from taking focus, so the keyboard does not open and
        // values cannot be typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With empty data only the blank placeholder is showing, so OK calls
                        // nothing.
                        if (onSelectListener != null && !data.isEmpty()) {
                            List result = new ArrayList();
                            result.add(data.get(picker.getValue()));
                            onSelectListener.onSelect(result);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /** The item's text: the string itself, or its showField value ("" when missing). */
    private String label(Object item) {
        if (item == null) {
            return "";
        }
        // A string is its own label whatever showField is; without a showField, any other item
        // falls back to its toString.
        if (item instanceof String || showField == null) {
            return item.toString();
        }
        try {
            // getDeclaredField searches only the item's own class, so a field inherited from a
            // superclass is not found and the label becomes "". For example, showField "name" on a
            // bean whose name is "Room 1" gives "Room 1".
            Field field = item.getClass().getDeclaredField(showField);
            // Lets private fields be read.
            field.setAccessible(true);
            Object value = field.get(item);
            return value == null ? "" : value.toString();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return "";
        }
    }

    /**
     * 选择结果回调
     */
    public interface OnSelectListener<T> {
        void onSelect(List<T> result);
    }

    /**
     * Collects the picker's settings.
     */
    public static class Builder {
        private final Context context;
        private List data;
        private String showField;
        private boolean linkage;
        private OnSelectListener onSelectListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List data) {
            this.data = data;
            return this;
        }

        public Builder setShowField(String showField) {
            this.showField = showField;
            return this;
        }

        /** Whether later wheels depend on earlier ones; the pickers here use one wheel. */
        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.onSelectListener = listener;
            return this;
        }

        public OptionPicker build() {
            return new OptionPicker(this);
        }
    }
}
