/*
 * Shows communities as tappable rows whose right-side icon reflects membership in selectedItems,
 * and narrows the rows by a search string. The constructors and setItemsWithSelection point items
 * and allItems at the same list. filter then points items at a new subset built from allItems,
 * while selectedItems is left untouched. Taps edit selectedItems directly and redraw.
 * getSelectedItems returns that same list, so a selection list passed in by the caller is the one
 * being edited. setMultiSelect chooses which of two tap rules getView attaches.
 */
package tw.pelrolio.android.adapter.select;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Select.CommunityBean;
import tw.pelrolio.android.binding.TextItemBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

/**
 * Selectable list of communities with a check icon at each row's right end. items is allItems, or
 * the part of it that filter keeps, and selectedItems is never null.
 */
public class CommunitySelectAdapter extends BaseAdapter {
    private Context context;

    private List<CommunityBean> items;
    private List<CommunityBean> allItems;

    private List<CommunityBean> selectedItems;
    /**
     * Starts false as a Java field default.
     */
    private boolean multiSelect;

    public CommunitySelectAdapter(Context context) {
        this(context, null);
    }

    public CommunitySelectAdapter(Context context, List<CommunityBean> items) {
        this(context, items, null);
    }

    public CommunitySelectAdapter(Context context, List<CommunityBean> items, List<CommunityBean> selectedItems) {
        this.context = context;
        this.items = (items == null) ? new ArrayList<>() : items;
        this.selectedItems = (selectedItems == null) ? new ArrayList<>() : selectedItems;
        allItems = this.items;
    }

    public void setItems(List<CommunityBean> items) {
        // Passing no selection also clears any earlier selection, not just the rows.
        setItemsWithSelection(items, null);
    }

    public void setItemsWithSelection(List<CommunityBean> items, List<CommunityBean> selectedItems) {
        this.items = (items == null) ? new ArrayList<>() : items;
        this.selectedItems = (selectedItems == null) ? new ArrayList<>() : selectedItems;
        // allItems has to follow items so later filter and selectAll calls work on the new rows.
        allItems = this.items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public CommunityBean getItemAt(int position) {
        // Positions count within the filtered rows, so one index can name a different community
        // after filter.
        return CommonUtils.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextItemBinding binding;
        View view;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_community, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (TextItemBinding) view.getTag();
        }
        final CommunityBean bean = items.get(position);
        if (bean != null) {
            binding.textView.setText(bean.getCommName());
            if (!multiSelect) {
                Drawable drawable;
                // contains and remove rely on CommunityBean.equals, so equal beans count as one
                // selection.
                if (selectedItems.contains(bean)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                // setCompoundDrawables draws only within bounds already set on the drawable, so
                // the 26dp square is set first.
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.textView.setCompoundDrawables(null, null, drawable, null);
                // Tapping toggles this community's selection.
                binding.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedItems.contains(bean)) {
                            selectedItems.remove(bean);
                        } else {
                            selectedItems.add(bean);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                Drawable drawable;
                if (selectedItems.contains(bean)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                binding.textView.setCompoundDrawables(null, null, drawable, null);
                // Tapping keeps only this community selected.
                binding.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing first keeps selectedItems at one entry: the last community
                        // tapped.
                        selectedItems.clear();
                        selectedItems.add(bean);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            // Clearing text, icon and listener stops a reused row from keeping the previous
            // community's tap handler.
            binding.textView.setText("");
            binding.textView.setCompoundDrawables(null, null, null, null);
            binding.textView.setOnClickListener(null);
        }
        return view;
    }

    public void selectAll() {
        // Walks allItems, not items, so communities hidden by the current filter are selected too.
        // The contains check keeps each bean in the list once.
        for (CommunityBean bean : allItems) {
            if (!selectedItems.contains(bean)) {
                selectedItems.add(bean);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Shows only the communities whose name contains filterString; an empty string shows them all
     * again.
     */
    public void filter(String filterString) {
        if (CommonUtils.isStringEmpty(filterString)) {
            items = allItems;
        } else {
            List<CommunityBean> filterItems = new ArrayList<>();
            // Matching always restarts from allItems, so typing "Pa" then "Par" does not depend on
            // the earlier result. String.contains is case-sensitive: "Park" matches "North Park"
            // but not "north park".
            for (CommunityBean bean : allItems) {
                if (bean.getCommName().contains(filterString)) {
                    filterItems.add(bean);
                }
            }
            items = filterItems;
        }
        notifyDataSetChanged();
    }

    public List<CommunityBean> getSelectedItems() {
        // The live list, not a copy: editing it changes the icons at the next redraw.
        return selectedItems;
    }

    public void setMultiSelect(boolean multiSelect) {
        // No notifyDataSetChanged here, so rows already drawn keep their old tap rule until
        // redrawn.
        this.multiSelect = multiSelect;
    }
}
