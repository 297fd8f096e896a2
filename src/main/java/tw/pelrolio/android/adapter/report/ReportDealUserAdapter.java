/*
 * Lists people who can handle a report as name rows with a select or unselect icon, and supports a
 * name filter and either multi or single selection. allItems holds the full list given to the
 * constructor or setItemsWithSelection, items holds what is shown (all of it or the filter
 * result), and selectedItems holds the chosen entries. A tap edits selectedItems and calls
 * notifyDataSetChanged, which redraws the icons. Callers read the choice through getSelectedItems,
 * which returns the live list rather than a copy. Only getView reads the singleSelect flag, so
 * setSingleSelect takes effect on rows drawn afterwards.
 */
package tw.pelrolio.android.adapter.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class ReportDealUserAdapter extends BaseAdapter {

    private Context context;
    @NonNull
    private List<ReportDealUserBean> items;
    /**
     * Source for filter. It is the same list object as items until a non-empty filter replaces
     * items with a new list.
     */
    @NonNull
    private List<ReportDealUserBean> allItems;
    /**
     * Kept apart from items, so selections survive filtering. Membership is tested with contains
     * and remove, so it relies on ReportDealUserBean's equals.
     */
    @NonNull
    private List<ReportDealUserBean> selectedItems;

    /**
     * False by default, which gives multi-select. True makes a tap replace the whole selection
     * with that one entry.
     */
    private boolean singleSelect;

    public ReportDealUserAdapter(Context context) {
        this(context, null);
    }

    public ReportDealUserAdapter(Context context, @Nullable List<ReportDealUserBean> items) {
        this(context, items, null);
    }

    /**
     * A selection list passed in is used as it is, not copied, so taps in the adapter add to and
     * remove from the caller's list too.
     */
    public ReportDealUserAdapter(Context context, @Nullable List<ReportDealUserBean> items, @Nullable List<ReportDealUserBean> selectItems) {
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
        if (selectItems == null) {
            selectItems = new ArrayList<>();
        }
        this.selectedItems = selectItems;
        this.items = items;
        this.allItems = items;
    }

    public void setItems(@Nullable List<ReportDealUserBean> items) {
        setItemsWithSelection(items, null);
    }

    /**
     * Replaces the source list, the shown list and the selection together, so any earlier filter
     * is dropped. setItems passes null here, which clears the selection.
     */
    public void setItemsWithSelection(@Nullable List<ReportDealUserBean> items, @Nullable List<ReportDealUserBean> selectItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (selectItems == null) {
            selectItems = new ArrayList<>();
        }
        this.selectedItems = selectItems;
        this.items = items;
        this.allItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(items) ? 0 : items.size();
    }

    public ReportDealUserBean itemAt(int position) {
        // Returns null only for a null or empty list. Otherwise an out-of-range position throws
        // from get.
        return CommonUtils.isListEmpty(items) ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_deal_user_item, null);
            viewHolder = new UserViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UserViewHolder) convertView.getTag();
        }

        final ReportDealUserBean bean = items.get(position);
        if (bean != null) {
            // The incident count in parentheses is shown only when the VERSION_TYPE string
            // resource equals the value checked here. Other builds show the bare name.
            if (context.getResources().getString(R.string.VERSION_TYPE).equals("hailiang")) {
                viewHolder.nameText.setText(bean.getUserName() + " (" + bean.getIncidentCount() + ") ");
            } else {
                viewHolder.nameText.setText(bean.getUserName());
            }
            // In multi-select a tap toggles this entry. For example, with {A} selected, tapping B
            // gives {A, B}, and tapping A again then gives {B}.
            if (!singleSelect) {
                Drawable drawable = null;
                if (selectedItems.contains(bean)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the
                // drawable's own bounds, so they are set here to a 26 dp square converted to
                // pixels.
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                viewHolder.nameText.setCompoundDrawables(null, null, drawable, null);
                // A new listener that captures this row's bean is set on every bind, so a recycled
                // row never acts on the entry it showed before.
                viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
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
                Drawable drawable = null;
                if (selectedItems.contains(bean)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                drawable.setBounds(0, 0, DensityUtil.dpToPx(context, 26.0F), DensityUtil.dpToPx(context, 26.0F));
                viewHolder.nameText.setCompoundDrawables(null, null, drawable, null);
                viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In single select the list is cleared and then given this bean, so after
                        // a tap it holds exactly one entry. For example, {A} becomes {B}.
                        selectedItems.clear();
                        selectedItems.add(bean);
                        notifyDataSetChanged();
                    }
                });
            }
        }


        return convertView;
    }

    /**
     * Matches names by case-sensitive substring against allItems, not against the current view, so
     * going from "ab" to "a" widens the result as expected. For example, names Li, Lin and Wang
     * with the filter "Li" show Li and Lin. A null or empty string restores the full list.
     */
    public void filter(String filterString) {
        if (CommonUtils.isStringEmpty(filterString)) {
            items = allItems;
        } else {
            List<ReportDealUserBean> filterItems = new ArrayList<>();
            for (ReportDealUserBean bean : allItems) {
                if (bean.getUserName().contains(filterString)) {
                    filterItems.add(bean);
                }
            }
            items = filterItems;
        }
        notifyDataSetChanged();
    }

    @NonNull
    public List<ReportDealUserBean> getSelectedItems() {
        return selectedItems;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    class UserViewHolder {
        @ViewInject(R.id.tv_text)
        public TextView nameText;
    }

}
