package tw.pelrolio.android.adapter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.dao.NewsDao;
import tw.pelrolio.android.dao.impl.NewsDaoImpl;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Flat list of one group's news items, shown after "more" is clicked.
 */
public class NewsMoreAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewsInfoBean> newsInfos;

    private NewsDao dataSource;

    public NewsMoreAdapter(Context context, OnInfoClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Starts empty so getItemCount never sees null.
        newsInfos = new ArrayList<>();
        dataSource = NewsDaoImpl.getInstance();
    }

    public void setNewsInfos(List<NewsInfoBean> newsInfos) {
        // Null becomes an empty list, which keeps getItemCount free of a null check.
        this.newsInfos = newsInfos == null ? new ArrayList<>() : newsInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return newsInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder is a MoreViewHolder.
        bindMoreHolder((MoreViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMoreHolder(parent, viewType);
    }

    public MoreViewHolder createMoreHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_more_item, parent, false);
        return new MoreViewHolder(view);
    }

    public void bindMoreHolder(MoreViewHolder holder, int position) {
        final NewsInfoBean newsInfo = newsInfos.get(position);
        // A null entry still takes a row but leaves a recycled view with its old text and click
        // handler.
        if (newsInfo != null) {
            // An empty title is shown as 无.
            holder.titleButton.setText(CommonUtils.isStringEmpty(newsInfo.getTitle()) ? "无" : newsInfo.getTitle());
            // The unread icon is hidden when isNewsRead returns true for this item's IID, and
            // shown otherwise.
            holder.unreadIcon.setVisibility(dataSource.isNewsRead(newsInfo.getIID()) ? View.GONE : View.VISIBLE);
            holder.titleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(newsInfo);
                    }
                }
            });
        }
    }

    public interface OnInfoClickListener {
        void onItemClick(NewsInfoBean data);
    }

    private OnInfoClickListener listener;

    class MoreViewHolder extends RecyclerView.ViewHolder {
        private final Button titleButton;
        private final ImageView unreadIcon;

        public MoreViewHolder(View itemView) {
            super(itemView);
            titleButton = (Button) itemView.findViewById(R.id.news_title);
            unreadIcon = (ImageView) itemView.findViewById(R.id.iv_wait_read);
        }
    }
}
