/*
 * Holds the function button of a child row in the main list. badgeView stays null here;
 * MainAdapter.bindChild creates it on first bind.
 */
package tw.pelrolio.android.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.BadgeView;

/**
 * <p>
 * 功能按钮的viewHolder
 */
public class FunViewHolder extends RecyclerView.ViewHolder {

    public Button button;//图标
    public BadgeView badgeView;//消息信息

    public FunViewHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        // Only the button is looked up; the badge is built in code rather than taken from the
        // layout.
        button = (Button) itemView.findViewById(R.id.btn_fun);
    }

}
