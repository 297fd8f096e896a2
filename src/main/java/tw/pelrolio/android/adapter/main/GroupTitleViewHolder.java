package tw.pelrolio.android.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * <p>
 * 分组标题的viewHolder
 */
public class GroupTitleViewHolder extends RecyclerView.ViewHolder {

    /**
     * MainAdapter.bindGroup hides this view when the group name is empty and shows it otherwise.
     */
    public TextView titleView;

    public GroupTitleViewHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) itemView.findViewById(R.id.tv_group_title);
    }
}
