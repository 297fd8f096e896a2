/*
 * Shows quality-improvement items as RecyclerView rows: title, task number, type, profession, date
 * range and a person line. setImprovements stores the list and refreshes. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindImprovement. Tapping a row reaches this
 * adapter's onClick, which forwards the view to the ImprovementClickListener; the view's tag
 * carries the position for getImprovement.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Serves as the click listener for every row's content layout.
 */
public class QualityImprovementAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Holds the caller's list itself; it is never null after construction or setImprovements.
     */
    private List<QualityImprovement> improvements;
    private ImprovementClickListener listener;

    public QualityImprovementAdapter(Context context, ImprovementClickListener listener) {
        this.context = context;
        improvements = new ArrayList<>();
        this.listener = listener;
    }

    public void setImprovements(List<QualityImprovement> improvements) {
        // Null becomes an empty list before the full refresh.
        this.improvements = improvements == null ? new ArrayList<QualityImprovement>() : improvements;
        notifyDataSetChanged();
    }

    public QualityImprovement getImprovement(int position) {
        // Returns null rather than throwing when the position is at or beyond the list size.
        if (improvements != null && improvements.size() > position) {
            return improvements.get(position);
        } else {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImprovement((ImprovementViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(improvements) ? 0 : improvements.size();
    }

    @Override
    public void onClick(View view) {
        // No null check, so a listener must be given whenever rows can be tapped.
        listener.click(view);
    }


    public interface ImprovementClickListener {
        void click(View view);
    }


    public ImprovementViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ImprovementViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quality_improvement, parent, false));
    }

    public void bindImprovement(ImprovementViewHolder holder, int position) {
        QualityImprovement improvement = improvements.get(position);
        if (improvement != null) {
            // Empty titles show the "none" text.
            holder.titleView.setText(CommonUtils.isStringEmpty(improvement.getTitle()) ? "无" : improvement.getTitle());
            // The end date uses the same timestamp pattern as the check list and drives the
            // three-day marker.
            long endMillis = DateUtils.parseToMillis(improvement.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
            long current = System.currentTimeMillis();
            //三天内到期标记
            if ((endMillis - current <= (long) (24 * 3 * 3600 * 1000))) {
                // Shown when the end is at most 259,200,000 ms (three days) away. Because the test
                // is <=, overdue items with a negative difference also get the icon.
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
                // setCompoundDrawables needs explicit bounds or the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.titleView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // The icon is cleared so a recycled holder does not keep it from an earlier row.
                holder.titleView.setCompoundDrawables(null, null, null, null);
            }
            // A missing task number shows the "none" text after the label.
            holder.taskNoView.setText("任务编号：" + (CommonUtils.isStringEmpty(improvement.getTaskNO()) ? "无" : improvement.getTaskNO()));
            holder.dynamicTypeView.setText(CommonUtils.isStringEmpty(improvement.getType()) ? "无" : improvement.getType());
            holder.professionalView.setText(improvement.getProfessionalName());
            // Both ends are reformatted to month/day and joined with a dash.
            holder.dateView.setText(DateUtils.convertDateFormat(improvement.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd")
                    + " - " + DateUtils.convertDateFormat(improvement.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd"));
            // A value of exactly "2" shows the rectifier's name with a rectifier label. Any other
            // value shows the submitter's name with a submitter label, and a missing name becomes
            // "none". getOutAbarbeitung must not be null here.
            if(improvement.getOutAbarbeitung().equals("2")){
                holder.personView.setText((CommonUtils.isStringEmpty(improvement.getAbarPName()) ? "无" : improvement.getAbarPName())+"(整改人)");
            }else{
                holder.personView.setText((CommonUtils.isStringEmpty(improvement.getAddPName()) ? "无" : improvement.getAddPName())+"(提交人)");
            }

            //条目点击
            holder.contentLayout.setOnClickListener(this);
            // The position tag lets the click receiver recover the item through getImprovement.
            holder.contentLayout.setTag(position);
        }
    }


    /**
     * Looks up every row view once at creation for reuse on each bind.
     */
    public static class ImprovementViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout contentLayout;
        public final TextView titleView;
        public final TextView taskNoView;
        public final TextView dynamicTypeView;
        public final TextView professionalView;
        public final TextView dateView;
        public final TextView personView;


        public ImprovementViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            taskNoView = (TextView) itemView.findViewById(R.id.tv_task_no);
            dynamicTypeView = (TextView) itemView.findViewById(R.id.tv_dynamic_type);
            professionalView = (TextView) itemView.findViewById(R.id.tv_professional);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            personView = (TextView) itemView.findViewById(R.id.tv_person);
        }
    }

}
