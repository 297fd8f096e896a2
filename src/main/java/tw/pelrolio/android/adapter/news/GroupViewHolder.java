package tw.pelrolio.android.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Group header row with a title and a "more" button.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public TextView groupTitle;
    public TextView moreButton;

    public GroupViewHolder(View itemView) {
        super(itemView);

        initViews();
    }

    private void initViews() {
        // Both ids must exist in item_news_group, or the fields stay null.
        groupTitle = (TextView) itemView.findViewById(R.id.tv_group_title);
        moreButton = (TextView) itemView.findViewById(R.id.tv_group_more);
    }
}
