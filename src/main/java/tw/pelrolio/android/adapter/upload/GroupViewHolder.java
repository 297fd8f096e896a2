/*
 * Holds a group header row in the upload list, caching its title text view at construction so the
 * adapter can set the group name on each bind.
 */
package tw.pelrolio.android.adapter.upload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public GroupViewHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        titleText = (TextView) itemView.findViewById(R.id.tv_group_title);
    }
}
