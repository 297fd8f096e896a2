/*
 * Holds the group header's title view, looked up once so DownloadExpandableAdapter can set each
 * group's name when binding.
 */
package tw.pelrolio.android.adapter.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public GroupViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    private void bindViews() {
        titleText = (TextView) itemView.findViewById(R.id.tv_group_title);
    }
}
