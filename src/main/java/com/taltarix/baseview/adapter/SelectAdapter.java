/*
 * Backs a list whose rows each show one item's text with a select or unselect icon on the right;
 * tapping a row updates a selection list. Row text is the item itself when it is a String,
 * otherwise the value of the field named by displayField, read by reflection. filter narrows the
 * shown list from the full list kept by setData, while the selection list is kept separately and
 * survives filtering. Each change to data, mode or selection ends with notifyDataSetChanged so
 * rows are rebuilt from this shared state.
 */
package com.taltarix.baseview.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltarix.baseview.R;
import com.taltarix.baseview.databinding.ItemBaseSelectBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持单选、多选以及按字段过滤的列表适配器
 */

public class SelectAdapter<H> extends BaseAdapter {

    private Context context;
    private List<H> items;
    /**
     * Full list from setData; filter always starts from it, and items is either this same list or
     * a filtered copy of it.
     */
    private List<H> sourceItems;
    /**
     * Stored as given, not copied, so row clicks add to and remove from the caller's list, and
     * getSelectedItems returns that same object.
     */
    private List<H> selectedItems;

    private boolean multiSelect;

    /**
     * Name of a field declared on the item's own class; while it is unset, non-String rows show
     * empty text and filter drops them.
     */
    private String displayField;

    public SelectAdapter(Context context, List<H> items, List<H> selectedItems) {
        this.context = context;
        multiSelect = false;
        setData(items, selectedItems);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    /**
     * Null lists become empty lists so getView and filter need no null checks; any earlier filter
     * is cleared because items and sourceItems are reset to the same list.
     */
    public void setData(List<H> items, List<H> selectedItems) {
        if (items == null)
            items = new ArrayList<>();
        this.items = items;
        this.sourceItems = items;
        if (selectedItems == null)
            selectedItems = new ArrayList<>();
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already shown keep their old text until the next
     * refresh.
     */
    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public H getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_base_select, null, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item shows an empty row with no icon and no click listener.
        final H item = items.get(position);
        if (item != null) {
            if (item instanceof String)
                holder.binding.tvText.setText((String) item);
            else
                holder.binding.tvText.setText(getFieldText(item, displayField));
            // 多选
            if (multiSelect) {
                Drawable drawable;
                // contains uses equals, so an item counts as selected when any equal object is in
                // the list, not only the same instance.
                if (selectedItems.contains(item)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                // Compound drawables are drawn at their bounds, so both sides are set to 26dp in
                // pixels before attaching.
                drawable.setBounds(
                        0,
                        0,
                        dp2px(context, 26),
                        dp2px(context, 26));
                holder.binding.tvText.setCompoundDrawables(null, null, drawable, null);
                holder.binding.tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle: tapping a selected row removes it, tapping an unselected one
                        // adds it, then all rows redraw their icons.
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item);
                        } else {
                            selectedItems.add(item);
                        }
                        notifyDataSetChanged();
                    }
                });
                // 单选
            } else {
                Drawable drawable;
                if (selectedItems.contains(item)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                drawable.setBounds(
                        0,
                        0,
                        dp2px(context, 26),
                        dp2px(context, 26));
                holder.binding.tvText.setCompoundDrawables(null, null, drawable, null);
                holder.binding.tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing first keeps at most one entry; tapping the already selected row
                        // leaves it selected.
                        selectedItems.clear();
                        selectedItems.add(item);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            holder.binding.tvText.setText("");
            holder.binding.tvText.setCompoundDrawables(null, null, null, null);
            holder.binding.tvText.setOnClickListener(null);
        }

        return convertView;
    }

    class ViewHolder {
        public ItemBaseSelectBinding binding;
    }

    /**
     * Matching is a case-sensitive substring test; for example filter("ab") keeps "cab" but not
     * "AB". An empty or null query restores the full list.
     */
    public void filter(String s) {
        if (s == null || "".equals(s) || s.length() == 0) {
            items = sourceItems;
        } else {
            List<H> filterList = new ArrayList<>();
            for (H item :
                    sourceItems) {
                if (item instanceof String) {
                    if (((String) item).contains(s))
                        filterList.add(item);
                } else {
                    // Non-String items match on the displayField text; a null field value yields
                    // the text "null", so filter("nu") matches it.
                    if (getFieldText(item, displayField).contains(s)) {
                        filterList.add(item);
                    }
                }
            }
            items = filterList;
        }
        notifyDataSetChanged();
    }

    public List<H> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 获得目标对象的某个字段的值
     *
     * @param target    目标对象
     * @param fieldName 字段名称
     * @return 字段值
     */
    private <T> String getFieldText(T target, String fieldName) {
        // Each failure path returns "", which shows as blank text and never matches a non-empty
        // filter.
        String fieldValue = "";
        if (target == null || TextUtils.isEmpty(fieldName)) {
            return fieldValue;
        }
        try {
            // getDeclaredField only looks at the target's own class, so a field inherited from a
            // superclass throws NoSuchFieldException and yields "".
            Field field = target.getClass().getDeclaredField(fieldName);
            if (field == null) {
                return "";
            }
            field.setAccessible(true);
            Object val = field.get(target);
            fieldValue = val != null ? val.toString() : "null";
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return fieldValue;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return fieldValue;
        }
        return fieldValue;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 26dp gives 39 +
     * 0.5 = 39.5, so 39 px; at density 2.0 it gives 52.
     */
    public static int dp2px(Context context, float dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
