package tw.pelrolio.android.adapter.quality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Group header holder. FileListAdapter.bindGroup fills titleText from FileTypeBean.typeName.
 */
public class GroupTitleHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public GroupTitleHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        titleText = (TextView)itemView.findViewById(R.id.tv_group_title);
    }
}
