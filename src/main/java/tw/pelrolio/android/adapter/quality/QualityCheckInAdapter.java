/*
 * Lists check-in records in a RecyclerView, showing each record's problem and its pass state.
 * setRecords stores the list and refreshes. bindRecord turns the record's result text into a label
 * and color, and asks the quality data manager to resolve the problem type of failing records.
 * Tapping a row hands that record to the RecordSelectListener.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.util.CommonUtils;

public class QualityCheckInAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<QualityCheckIn> records;
    private RecordSelectListener selectListener;
    private QualityDao problemRepository;

    public QualityCheckInAdapter(Context context, RecordSelectListener selectListener) {
        this.context = context;
        records = new ArrayList<>();
        this.selectListener = selectListener;
        // The shared data-access instance is fetched once per adapter and queried during each bind
        // of a failing record.
        problemRepository = QualityDataManager.getInstance();
    }

    public void setRecords(List<QualityCheckIn> records) {
        // Null becomes an empty list, so getItemCount and bindRecord never see a null list.
        this.records = records == null ? new ArrayList<QualityCheckIn>() : records;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((RecordViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(records) ? 0 : records.size();
    }


    public RecordViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quality_check_record, parent, false));
    }

    public void bindRecord(RecordViewHolder holder, int position) {
        final QualityCheckIn checkIn = records.get(position);
        if (checkIn != null) {
            // The result is matched by exact text, so getCheckResult must not return null here.
            // Both pass and not-applicable show the no-problem text in the same green.
            if(checkIn.getCheckResult().equals("合格")){
                holder.problemView.setText("无问题");
                holder.ispassView.setText("合格");
                holder.ispassView.setTextColor(Color.argb(0xff, 0x0b, 0xb7, 0x3a));
            }else if (checkIn.getCheckResult().equals("不涉及")){
                holder.problemView.setText("无问题");
                holder.ispassView.setText("不涉及");
                holder.ispassView.setTextColor(Color.argb(0xff, 0x0b, 0xb7, 0x3a));
            }else{
                // Any other result counts as failed. The stored problem type key is resolved
                // through the repository, and an unknown key falls back to the no-problem text.
                Problem problem = problemRepository.findProblem(checkIn.getProblemType());
                if(problem!=null){
                    holder.problemView.setText(problem.getProblemType());
                }else{
                    holder.problemView.setText("无问题");
                }
                holder.ispassView.setText("不合格");
                // Failed records use orange instead of green.
                holder.ispassView.setTextColor(Color.argb(0xff, 0xff, 0x9f, 0x2d));
            }
            // Each bind installs a fresh listener that captures this row's record, replacing the
            // one left by whatever the recycled holder showed before; a null selectListener makes
            // taps do nothing.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) selectListener.onSelect(checkIn);
                }
            });
        }
    }


    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout mainLayout;
        public final TextView problemView;
        public final TextView ispassView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            problemView = (TextView) itemView.findViewById(R.id.tv_problem);
            ispassView = (TextView) itemView.findViewById(R.id.tv_ispass);
        }
    }


    /**
     * Receives the tapped record object itself rather than a position.
     */
    public interface RecordSelectListener {
        void onSelect(QualityCheckIn checkIn);
    }
}
