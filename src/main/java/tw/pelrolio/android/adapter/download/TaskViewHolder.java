/*
 * Holds a task row's name and state views, looked up once; DownloadExpandableAdapter writes the
 * task name, state text, colour and retry click handler into them.
 */
package tw.pelrolio.android.adapter.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskViewHolder extends RecyclerView.ViewHolder {

    public TextView taskNameText;
    public TextView taskStateText;

    public TaskViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        taskNameText = (TextView) itemView.findViewById(R.id.tv_task_name);
        taskStateText = (TextView) itemView.findViewById(R.id.tv_task_state);
    }
}
