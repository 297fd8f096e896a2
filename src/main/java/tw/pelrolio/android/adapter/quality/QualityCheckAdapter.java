/*
 * Shows quality-check tasks as RecyclerView rows: title, type, task number with progress,
 * responsible role, date range, frequency and four tappable views. setChecks stores the list and
 * triggers a full refresh. RecyclerView then calls onCreateViewHolder, which delegates to
 * inflateViewHolder, and onBindViewHolder, which delegates to bindCheck. Every tappable view
 * routes to this adapter's onClick, which forwards the view to the CheckClickListener; the row
 * position travels in the view's tag, so the receiver can fetch the item with getCheck.
 */
package tw.pelrolio.android.adapter.quality;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityCheckAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy; it is never null after construction or
     * setChecks.
     */
    private List<QualityCheck> checks;
    private CheckClickListener listener;

    public QualityCheckAdapter(Context context, CheckClickListener listener) {
        this.context = context;
        checks = new ArrayList<>();
        this.listener = listener;
    }

    public void setChecks(List<QualityCheck> checks) {
        // A null argument becomes an empty list, so binding and counting never meet a null list;
        // notifyDataSetChanged redraws every row.
        this.checks = checks == null ? new ArrayList<QualityCheck>() : checks;
        notifyDataSetChanged();
    }

    public QualityCheck getCheck(int position) {
        // Returns null rather than throwing when the position is at or past the end of the list.
        if (checks != null && checks.size() > position) {
            return checks.get(position);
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
        bindCheck((QualityCheckViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isListEmpty(checks) ? 0 : checks.size();
    }

    @Override
    public void onClick(View view) {
        // Forwards without a null check, so a listener must be supplied before any bound view can
        // be clicked.
        listener.click(view);
    }


    /**
     * Receives the clicked view; its tag holds the row position set in bindCheck.
     */
    public interface CheckClickListener {
        void click(View view);
    }


    public QualityCheckViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params from the XML apply.
        return new QualityCheckViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quality_check, parent, false));
    }

    public void bindCheck(QualityCheckViewHolder holder, int position) {
        QualityCheck check = checks.get(position);
        if (check != null) {
            // The end date is parsed once and used for both the expired prefix and the three-day
            // marker below.
            long endMillis = DateUtils.parseToMillis(check.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");

            long current = System.currentTimeMillis();

            String prefix = "";

            // Only a current time strictly after the end time counts as expired.
            if (current > endMillis) {
                prefix = "(任务已过期)";
                holder.titleView.setText(prefix + check.getTitle());
            } else holder.titleView.setText(check.getTitle());

            //三天内到期标记
            if ((endMillis - current <= (long) (24 * 3 * 3600 * 1000))) {
                // Runs when the end is at most three days away (24*3*3600*1000 = 259,200,000 ms,
                // which fits in int before the cast). Because the test is <=, an already expired
                // task has a negative difference and gets the icon too.
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.will_lost_date);
                // setCompoundDrawables draws using the drawable's bounds, so they must be set here
                // or the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.titleView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Clearing is needed because a recycled holder may still show the icon from an
                // earlier row.
                holder.titleView.setCompoundDrawables(null, null, null, null);
            }

            //类型
            holder.dynamicTypeView.setText(CommonUtils.isStringEmpty(check.getType()) ? "无" : check.getType());

            //任务编号
            QualityDetailTask detailTask;
            // Every branch below assigns this builder before it is shown.
            SpannableStringBuilder taskNoBuilder;
            if ((detailTask = check.getDetailTask()) != null) {
                String taskNOText = "任务编号：" + detailTask.getTaskNO();
                // A registered task gets a completed suffix; the span colors only that suffix,
                // from length minus the suffix length to the end.
                if (check.isTaskRegisterState()) {
                    taskNOText += "(已完成)";
                    taskNoBuilder = new SpannableStringBuilder(taskNOText);
                    taskNoBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_success)),
                            taskNOText.length() - "(已完成)".length(),
                            taskNOText.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // Otherwise the suffix shows how many check points are registered against the
                    // target count.
                    List<QualityDetailPoint> details = check.getDetailDetailPoints();
                    if (details != null) {
                        int count = 0;
                        int childCount = details.size();
                        double coverage;
                        QualityDetailTask task = check.getDetailTask();
                        coverage = 0;
                        if (task != null) {
                            try {
                                // The coverage is a percentage held as text; unparsable text falls
                                // back to 0, which means all points are the target.
                                coverage = Double.parseDouble(task.getPointCoverage());
                            } catch (NumberFormatException ex) {
                                coverage = 0;
                            }
                        }
                        // 已登记的检查点数
                        for (QualityDetailPoint point : details) {
                            // A point counts as registered only when both the registering person
                            // id and the registration time are non-empty.
                            if (!CommonUtils.isStringEmpty(point.getAddPId()) && !CommonUtils.isStringEmpty(point.getAddTime())) {
                                count++;
                            }
                        }
                        // The target is all points when coverage is 0; otherwise it is the
                        // percentage of points rounded up. For example, coverage 50 with 5 points
                        // gives ceil(250 / 100) = 3, so 2 registered points show as 2/3.
                        String extraText = count > 0 ? "(执行中：" + count + "/" + (coverage == 0 ? childCount : (int) Math.ceil((coverage * childCount) / 100)) + ")" : "";
                        // With no registered points, the text has no suffix and no span.
                        if (count == 0) {
                            taskNoBuilder = new SpannableStringBuilder(taskNOText);
                        } else {
                            taskNOText += extraText;
                            taskNoBuilder = new SpannableStringBuilder(taskNOText);
                            // Only the progress suffix is colored red.
                            taskNoBuilder.setSpan(new ForegroundColorSpan(Color.RED), taskNOText.length() - extraText.length(), taskNOText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    } else taskNoBuilder = new SpannableStringBuilder(taskNOText);
                }

            } else {
                // Tasks without detail data show the "none" text instead of a number.
                taskNoBuilder = new SpannableStringBuilder("任务编号：无");
            }
            holder.taskNoView.setText(taskNoBuilder);

            //责任岗位
            holder.taskNameView.setText(CommonUtils.isStringEmpty(check.getTaskRoleName()) ? "无责任岗位" : check.getTaskRoleName());

            //日期
            holder.startDateView.setText(DateUtils.convertDateFormat(check.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd")
                    + " - " + DateUtils.convertDateFormat(check.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MM/dd"));
            // Start and end are both reformatted from the server timestamp pattern to month/day.
            holder.frequencyView.setText(check.getCheckFrequencyName());

            //拍摄按钮
            holder.cameraView.setOnClickListener(this);
            // The same position tag is set on each of the four clickable views. They all share
            // this adapter as listener, so the receiver tells them apart by view id.
            holder.cameraView.setTag(position);

            //登记按钮
            holder.registerButton.setOnClickListener(this);
            holder.registerButton.setTag(position);

            //完成按钮
            holder.completeButton.setOnClickListener(this);
            holder.completeButton.setTag(position);

            //条目点击
            holder.contentLayout.setOnClickListener(this);
            holder.contentLayout.setTag(position);
        }
    }


    /**
     * Looks up every row view once at creation, so binding does no view searches.
     */
    public static class QualityCheckViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout contentLayout;
        public final TextView titleView;
        public final TextView taskNoView;
        public final TextView dynamicTypeView;
        public final TextView taskNameView;
        public final TextView startDateView;
        public final TextView frequencyView;
        public final ImageView cameraView;
        public final Button registerButton;
        public final Button completeButton;


        public QualityCheckViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.main_content);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            taskNoView = (TextView) itemView.findViewById(R.id.tv_task_no);
            dynamicTypeView = (TextView) itemView.findViewById(R.id.tv_dynamic_type);
            taskNameView = (TextView) itemView.findViewById(R.id.tv_task_name);
            startDateView = (TextView) itemView.findViewById(R.id.tv_start_date);
            frequencyView = (TextView) itemView.findViewById(R.id.tv_frequency);
            cameraView = (ImageView) itemView.findViewById(R.id.iv_camera);
            registerButton = (Button) itemView.findViewById(R.id.btn_register);
            completeButton = (Button) itemView.findViewById(R.id.btn_complete);
        }
    }

}
