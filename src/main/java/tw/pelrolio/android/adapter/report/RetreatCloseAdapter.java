/*
 * Lists close records that were sent back, one data-bound row per RetreatCloseBean in a
 * RecyclerView. setRecords swaps in a new list, with null becoming empty, and refreshes every row.
 * createItemViewHolder inflates item_retreat_close into a RetreatRecordBinding kept in a
 * BaseViewHolder. bindViewHolder reads that binding back and fills five text fields from the
 * record at the given position.
 */
package tw.pelrolio.android.adapter.report;

import static tw.pelrolio.android.util.CommonUtils.isStringEmpty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.binding.RetreatRecordBinding;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;

public class RetreatCloseAdapter extends RecyclerView.Adapter {

    private List<RetreatCloseBean> records;
    private LayoutInflater inflater;
    private Context context;

    public RetreatCloseAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList<>();
        // The inflater is built once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    public void setRecords(List<RetreatCloseBean> records) {
        if (records == null) {
            records = new ArrayList<>();
        }

        this.records = records;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RetreatRecordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_retreat_close, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(binding.getRoot());
        // Storing the binding in the holder is what lets bindViewHolder cast getBinding() back to
        // RetreatRecordBinding, so both methods must use the same binding type.
        viewHolder.setBinding(binding);

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        RetreatRecordBinding binding = (RetreatRecordBinding) viewHolder.getBinding();

        RetreatCloseBean record = records.get(position);
        // Each field is a fixed label followed by its value, and a value that isStringEmpty
        // reports as empty is replaced by an empty string so the label still shows. The return
        // reason is set without any label.
        if (record != null) {

            // 上次完成时间
            binding.completeTimeText.setText("上次完成时间：" +
                    (isStringEmpty(record.getLastFinishTime()) ? "" : record.getLastFinishTime()));
            // 上次完成人
            binding.completeNameText.setText("上次完成人：" +
                    (isStringEmpty(record.getLastFinishUser()) ? "" : record.getLastFinishUser()));
            // 退回原因
            binding.retreatCauseText.setText(isStringEmpty(record.getCloseGoBackReasons()) ? "" : record.getCloseGoBackReasons());
            // 退回时间
            binding.retreatTimeText.setText("退回时间：" +
                    (isStringEmpty(record.getCloseGoBackTime()) ? "" : record.getCloseGoBackTime()));
            // 退回人
            binding.retreatNameText.setText("退回人：" +
                    (isStringEmpty(record.getCloseGoBackUser()) ? "" : record.getCloseGoBackUser()));
        }
    }

    @Override
    public int getItemCount() {
        // records is never null here, because the constructor and setRecords both substitute an
        // empty list.
        return records.size();
    }

}
