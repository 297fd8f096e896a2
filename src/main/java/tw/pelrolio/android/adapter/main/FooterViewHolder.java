/*
 * Holds the footer view that sits below each group in the main list, looked up from R.id.v_footer.
 */
package tw.pelrolio.android.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * <p>
 * 分组底部的viewHolder
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public View footerView;//底部view

    public FooterViewHolder(View itemView) {
        super(itemView);
        initViews();
    }

    private void initViews() {
        footerView = itemView.findViewById(R.id.v_footer);
    }
}
