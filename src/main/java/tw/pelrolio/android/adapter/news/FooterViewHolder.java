package tw.pelrolio.android.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Footer row of a news group.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public TextView footerText;

    public FooterViewHolder(View itemView) {
        super(itemView);

        initViews();
    }

    private void initViews() {
        // The id must exist in item_news_footer, or footerText stays null.
        footerText = (TextView) itemView.findViewById(R.id.v_footer);
    }
}
