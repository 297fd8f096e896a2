package tw.pelrolio.android.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

/**
 * Child row for one news item.
 */
public class NewsViewHolder extends RecyclerView.ViewHolder {
    public Button titleButton;
    public ImageView unreadIcon;
    public RelativeLayout container;

    public NewsViewHolder(View itemView) {
        super(itemView);

        initViews();
    }

    private void initViews() {
        // These ids must exist in item_news_item, or the matching fields stay null.
        titleButton = (Button) itemView.findViewById(R.id.btn_news_title);
        unreadIcon = (ImageView) itemView.findViewById(R.id.iv_wait_read);
        container = (RelativeLayout) itemView.findViewById(R.id.rv_news);
    }
}
