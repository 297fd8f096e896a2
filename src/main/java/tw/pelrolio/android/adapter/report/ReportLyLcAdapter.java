/*
 * Lists material receipt entries grouped under titles, on top of BaseExpandableAdapter, which
 * calls the group, child and footer hooks here. Each ReportLyLcBean is one group: its title fills
 * the header and the entries of its getList become the child rows. A footer holder is also created
 * and bound through the footer hooks. Edit and delete taps on a child row go to
 * ReportLyLcActionListener together with the child's index inside its group. setData replaces the
 * whole list and refreshes.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.EmptyLayoutBinding;
import tw.pelrolio.android.binding.MaterialReceiptBinding;
import tw.pelrolio.android.binding.TitleBinding;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;

public class ReportLyLcAdapter extends BaseExpandableAdapter {
    private Context context;
    private ReportLyLcActionListener listener;
    private List<ReportLyLcBean> items;

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return inflateHeaderHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindHeader((BaseViewHolder) holder, groupPosition);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int position) {
        bindItem((BaseViewHolder) holder, groupPosition, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return inflateFootHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFoot((BaseViewHolder) holder, groupPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    /**
     * Both callbacks receive the child index within its group, not the group index or a flat
     * adapter position, so position alone does not tell a handler which group was tapped.
     */
    public interface ReportLyLcActionListener {
        void onclick(MaterialTypeBean bean, int position);

        void delete(int position);
    }

    public ReportLyLcAdapter(Context context, ReportLyLcActionListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setData(List<ReportLyLcBean> list) {
        // Null becomes an empty list, so getGroupCount returns 0 instead of failing on a null
        // reference.
        items = (list == null ? new ArrayList<ReportLyLcBean>() : list);
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return items.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // A group whose child list is null counts as having no children.
        return items.get(groupPosition).getList() == null ? 0 : items.get(groupPosition).getList().size();
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        // Returns false for every group, whatever its child count.
        return false;
    }

    protected BaseViewHolder inflateHeaderHolder(ViewGroup parent, int viewType) {
        // Header, footer and child rows each use their own layout and binding class; the
        // BaseViewHolder keeps the binding so that each bind method can cast it back to the
        // matching type.
        TitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reportlylc_header, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    protected BaseViewHolder inflateFootHolder(ViewGroup parent, int viewType) {
        EmptyLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reportlylc_foot, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    protected BaseViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        MaterialReceiptBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_reportlylc, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    protected void bindHeader(BaseViewHolder holder, int position) {
        // The cast relies on group holders being the ones built by inflateHeaderHolder; a holder
        // with another binding type would fail here.
        TitleBinding binding = (TitleBinding) holder.getBinding();
        ReportLyLcBean bean = items.get(position);
        if (bean != null) {
            binding.titleText.setText(bean.getTitle());
        }
    }

    protected void bindFoot(BaseViewHolder holder, int position) {

    }

    protected void bindItem(BaseViewHolder holder, int groupPosition, final int position) {
        MaterialReceiptBinding binding = (MaterialReceiptBinding) holder.getBinding();
        // The child is read by group index first and then by its index inside that group's list.
        final MaterialTypeBean bean = items.get(groupPosition).getList().get(position);
        if (bean != null) {
            // Each field is a fixed label joined to the bean value by string concatenation, so a
            // null value shows as the text null.
            binding.receiptSignText.setText("入库单号: " + bean.getReceiptSign());
            binding.nameText.setText("物资名称: " + bean.getName());
            binding.priceText.setText("单价: " + bean.getPrice());
            binding.quantityText.setText("可出库数量: " + bean.getQuantity());
            binding.materialSignText.setText("物资编号: " + bean.getNum());
            binding.natureText.setText("属性: " + bean.getProperty());
            binding.specText.setText("规格型号: " + bean.getSpecification());

            binding.rootCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // bean and position are captured when the row is bound; because setData calls
            // notifyDataSetChanged, rows are rebound and get fresh listeners after a data change.
            binding.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(bean, position);
                }
            });
            binding.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // delete passes only the child index; removing the entry and refreshing the
                    // list are left to the listener, since this adapter changes nothing itself.
                    listener.delete(position);
                }
            });
        }
    }
}
