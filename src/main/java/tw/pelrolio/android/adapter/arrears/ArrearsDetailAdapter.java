/*
 * Backs an animated expandable list in which each group is one arrears detail (a room sign with a
 * select flag) and each child is one of that detail's fee entries (with a click flag and a freeze
 * marker). Selection state lives in the beans themselves: toggleDetail, toggleFee and toggleAll
 * change the flags, and the click handlers then call notifyDataSetChanged so every row is redrawn
 * from those flags. A group toggle sets or clears all of its unfrozen fees. A fee toggle selects
 * the fees up to the tapped one and clears those after it, then recomputes the group flag.
 * getSelectedDetails reads the same flags to report which details are fully or partly chosen.
 */
package tw.pelrolio.android.adapter.arrears;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.binding.FeeItemBinding;
import tw.pelrolio.android.binding.RoomSignItemBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 欠费查询结果，详情
 */
public class ArrearsDetailAdapter extends AnimatedExpandableListView.AnimatedExpandableAdapter {

    private Context context;
    private LayoutInflater inflater;
    private OnDetailSelectListener listener;

    private List<ArrearsDetailBean.DetailsBean> details;

    public ArrearsDetailAdapter(Context context, OnDetailSelectListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        details = new ArrayList<>();
    }

    /**
     * Null becomes an empty list, so the group count is 0 instead of throwing. A non-null list is
     * kept as given, and its beans are the ones the toggle methods change.
     */
    public void setDetails(List<ArrearsDetailBean.DetailsBean> details) {
        this.details = details == null ? new ArrayList<ArrearsDetailBean.DetailsBean>() : details;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getFee(groupPosition, childPosition);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Child counts come straight from the bean's fee list, so group and child positions always
        // index into the current details list.
        return details.get(groupPosition).getFees().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getDetail(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return details.size();
    }

    public ArrearsDetailBean.DetailsBean getDetail(int position) {
        return details.get(position);
    }

    public ArrearsDetailBean.DetailsBean.FeesBean getFee(int dPosition, int fPosition) {
        return details.get(dPosition).getFees().get(fPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @SuppressLint({"DefaultLocale",""})
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // The binding is kept as the row's tag, so a recycled row reuses it instead of inflating
        // the layout again.
        RoomSignItemBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail_title, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (RoomSignItemBinding) view.getTag();
        }
        final ArrearsDetailBean.DetailsBean detail = details.get(groupPosition);
        if (detail != null) {
            binding.tvRoomSign.setText(CommonUtils.isStringEmpty(detail.getRoomSign()) ? "" : detail.getRoomSign());
            if (detail.isSelect()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            // Only the select icon toggles the group, which sets or clears all unfrozen fees. The
            // redraw is needed because the child rows show the changed flags too.
            binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleDetail(detail);
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    @SuppressLint({"DefaultLocale",""})
    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        FeeItemBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_arrears_detail, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (FeeItemBinding) view.getTag();
        }
        // The list is captured for the click handler, which passes it to toggleFee so the prefix
        // selection works on this group's fees.
        final List<ArrearsDetailBean.DetailsBean.FeesBean> fees = details.get(groupPosition).getFees();
        ArrearsDetailBean.DetailsBean.FeesBean fee = fees.get(childPosition);
        if (fee != null) {
            binding.tvCostName.setText(fee.getCostName() + (1 == fee.getIsFreeze() ? "" : ""));
            binding.tvFeesDueDate.setText(fee.getFeesDueDate());
            binding.tvDebtsAmount.setText(CommonUtils.buildColoredSpan(String.format("",fee.getDebtsAmount()) + "",
                    R.color.text_yellow,0,1));
            binding.tvDebtsLateAmount.setText(CommonUtils.buildColoredSpan(String.format("",fee.getDebtsLateAmount()) + "",
                    R.color.text_yellow,0,1));
            binding.tvUrgeFeesCount.setText(CommonUtils.buildColoredSpan(fee.getUrgeFeesCount() + "",
                    R.color.text_yellow,0, 1));
            binding.tvSendLetterCount.setText(CommonUtils.buildColoredSpan(fee.getSendLetterCount() + "",
                    R.color.text_yellow,0,1));

            // The urge-fees block is shown only when there is at least one urge record.
            if(fee.getUrgeFeesCount() == 0){
                binding.layoutUrgeFees.setVisibility(View.GONE);
            }else{
                binding.layoutUrgeFees.setVisibility(View.VISIBLE);
            }

            binding.tvArrearsTypeName.setText(CommonUtils.isStringEmpty(fee.getArrearsTypeName()) ? "" : fee.getArrearsTypeName());
            if (fee.isClick()) {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.inspection_plan_unselected);
            }
            // The whole select area takes the tap. For a frozen fee toggleFee only shows a toast
            // and leaves the flags as they were.
            binding.layoutSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleFee(groupPosition, childPosition, fees);
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    /**
     * A detail is returned if its own flag is set or, failing that, if at least one non-null fee
     * is clicked. The break makes sure a detail is added only once, however many of its fees are
     * clicked.
     */
    public List<ArrearsDetailBean.DetailsBean> getSelectedDetails() {
        List<ArrearsDetailBean.DetailsBean> selectedDetails = new ArrayList<>();
        for (ArrearsDetailBean.DetailsBean detail : details) {
            if (detail != null) {
                if (detail.isSelect()) {
                    selectedDetails.add(detail);
                } else {
                    for (ArrearsDetailBean.DetailsBean.FeesBean fee : detail.getFees()) {
                        if (fee != null && fee.isClick()) {
                            selectedDetails.add(detail);
                            break;
                        }
                    }
                }
            }
        }
        return selectedDetails;
    }

    /**
     * The group flag is flipped first and the new value is pushed to the fees. Frozen fees are
     * cleared either way, so a selected group never holds a clicked frozen fee.
     */
    public void toggleDetail(ArrearsDetailBean.DetailsBean detail) {
        detail.setSelect(!detail.isSelect());
        setFeesSelected(detail, detail.isSelect());
    }

    /**
     * Frozen fees are never changed here. Example: with fees A, B (frozen), C, D and a tap on an
     * unclicked C, A becomes clicked, B is skipped, C flips to clicked and D is cleared. The group
     * flag ends false because D is unclicked.
     */
    public void toggleFee(int dPosition, int fPosition, List<ArrearsDetailBean.DetailsBean.FeesBean> fees) {
        ArrearsDetailBean.DetailsBean detail = details.get(dPosition);
        ArrearsDetailBean.DetailsBean.FeesBean fee = fees.get(fPosition);
        if (1 == fee.getIsFreeze()) {
            showFrozenToast();
        } else {
            // 点击条目上方的数据全部选中
            boolean select = true;
            for (int i = 0; i < fees.size(); i++) {
                ArrearsDetailBean.DetailsBean.FeesBean f = fees.get(i);
                if (f == null || 1 == f.getIsFreeze()) {
                    continue;
                }
                if (i > fPosition) {
                    f.setClick(false);
                } else if (fPosition == i) {
                    // At this index f is the tapped fee itself, so this flips its current state
                    // rather than forcing it on.
                    f.setClick(!fee.isClick());
                } else {
                    f.setClick(true);
                }
                if (!f.isClick() && select) {
                    select = false;
                }
            }
            detail.setSelect(select);
        }
    }

    private void showFrozenToast() {
        Toast.makeText(context, "该笔为处理中费用，不可勾选", Toast.LENGTH_SHORT).show();
    }

    private void setFeesSelected(ArrearsDetailBean.DetailsBean detail, boolean isSelect) {
        List<ArrearsDetailBean.DetailsBean.FeesBean> fees = detail.getFees();
        for (ArrearsDetailBean.DetailsBean.FeesBean fee : fees) {
            if (fee != null) {
                if (1 == fee.getIsFreeze()) {
                    fee.setClick(false);
                } else {
                    fee.setClick(isSelect);
                }
            }
        }
    }

    /**
     * Each detail is flipped on its own rather than all being set to one value. A list with one
     * selected and one unselected detail ends with the two swapped.
     */
    public void toggleAll() {
        for (ArrearsDetailBean.DetailsBean detail : details) {
            if (detail != null) {
                toggleDetail(detail);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnDetailSelectListener {
    }
}
