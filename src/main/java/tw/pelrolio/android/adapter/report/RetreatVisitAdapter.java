/*
 * Lists visit replies that were sent back, one data-bound row per RetreatVisitBean in a
 * RecyclerView. setVisits swaps in a new list, with null becoming empty, and refreshes every row.
 * createItemViewHolder inflates item_retreat_visit into a RetreatSummaryBinding held by a
 * BaseViewHolder. bindViewHolder reads that binding back and fills five labelled text fields.
 */
package tw.pelrolio.android.adapter.report;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.RetreatSummaryBinding;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;

public class RetreatVisitAdapter extends RecyclerView.Adapter {

    private List<RetreatVisitBean> visits;
    private LayoutInflater inflater;
    private Context context;

    public RetreatVisitAdapter(Context context) {
        this.context = context;
        this.visits = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setVisits(List<RetreatVisitBean> visits) {
        if (visits == null) {
            visits = new ArrayList<>();
        }

        this.visits = visits;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RetreatSummaryBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_retreat_visit, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        // bindViewHolder casts getBinding() back to RetreatSummaryBinding, so the type stored here
        // must match.
        viewHolder.setBinding(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        RetreatSummaryBinding binding = (RetreatSummaryBinding) viewHolder.getBinding();

        RetreatVisitBean visit = visits.get(position);
        // Values are joined directly to their labels with no empty check, so by Java string
        // concatenation a null field appears as the text "null" after its label. Unlike the
        // close-record rows, the return reason carries a label here.
        if (visit != null) {

            // 上次完成时间
            binding.completeTimeText.setText("上次完成时间：" + visit.getLastCloseTime());
            // 上次完成人
            binding.completeNameText.setText("上次完成人：" + visit.getLastCloseUser());
            // 退回原因
            binding.retreatCauseText.setText("退回原因：" + visit.getReplyGoBackReasons());
            // 退回时间
            binding.retreatTimeText.setText("退回时间：" + visit.getReplyGoBackTime());
            // 退回人
            binding.retreatNameText.setText("退回人：" + visit.getReplyGoBackUser());
        }
    }

    @Override
    public int getItemCount() {
        // visits is never null, because the constructor and setVisits both substitute an empty
        // list.
        return visits.size();
    }

}
