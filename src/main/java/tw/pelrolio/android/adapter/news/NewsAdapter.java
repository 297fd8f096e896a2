package tw.pelrolio.android.adapter.news;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.dao.NewsDao;
import tw.pelrolio.android.dao.impl.NewsDaoImpl;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Shows news groups as headers, each group's tagInfoList as child rows, and a footer per group.
 * Item and "more" clicks are passed to the listener.
 */
public class NewsAdapter extends BaseExpandableAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<NewsBean> newsList;
    private OnNewsClickListener listener;
    private NewsDao dataSource;

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroupHolder((GroupViewHolder) holder, groupPosition);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindItemHolder((NewsViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createFooterHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFooterHolder((FooterViewHolder) holder, groupPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int childType) {
        return createItemHolder(parent, childType);
    }

    public NewsAdapter(Context context, OnNewsClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;

        dataSource = NewsDaoImpl.getInstance();
    }

    /**
     * Null becomes an empty list. The caller's list is kept as is, not copied.
     */
    public void setNews(List<NewsBean> newsList) {
        this.newsList = newsList == null ? new ArrayList<>() : newsList;
        notifyDataSetChanged();
    }

    @Override
    protected int getGroupCount() {
        return CommonUtils.isListEmpty(newsList) ? 0 : newsList.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        return CommonUtils.isListEmpty(newsList.get(groupPosition).tagInfoList) ? 0 : newsList.get(groupPosition).tagInfoList.size();
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        // A group counts as empty when the whole list is empty, the group is null, or it has no
        // tag infos.
        return CommonUtils.isListEmpty(newsList)
                || newsList.get(groupPosition) == null
                || CommonUtils.isListEmpty(newsList.get(groupPosition).tagInfoList);
    }

    protected GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_news_group, parent, false);
        return new GroupViewHolder(itemView);
    }

    /**
     * The bounds and null checks leave a row untouched when its group is missing.
     */
    protected void bindGroupHolder(final GroupViewHolder holder, final int position) {
        if (!CommonUtils.isListEmpty(newsList) && newsList.size() > position && newsList.get(position) != null) {
            final String groupName = newsList.get(position).groupName;
            holder.groupTitle.setText(groupName);
            // The group name is taken when the row is bound. The tag list is read again at click
            // time, so it reflects the list current when clicked.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(groupName, newsList.get(position).tagInfoList);
                    }
                }
            });
        }
    }

    protected NewsViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_news_item, parent, false);
        return new NewsViewHolder(itemView);
    }

    protected void bindItemHolder(NewsViewHolder holder, int groupPosition, int childPosition) {
        if (!CommonUtils.isListEmpty(newsList) && newsList.size() > groupPosition && newsList.get(groupPosition) != null) {
            NewsBean newsBean = newsList.get(groupPosition);
            // Each level is checked, so a short or null tag list leaves the row unbound rather
            // than throwing.
            if (newsBean != null && newsBean.tagInfoList != null && newsBean.tagInfoList.size() > childPosition && newsBean.tagInfoList.get(childPosition) != null) {
                final NewsInfoBean newsInfo = newsBean.tagInfoList.get(childPosition);
                if (newsInfo != null) {
                    // The unread icon is hidden when isNewsRead returns true for this item's IID,
                    // and shown otherwise.
                    holder.unreadIcon.setVisibility(dataSource.isNewsRead(newsInfo.getIID()) ? View.GONE : View.VISIBLE);

                    // An empty title is shown as 无.
                    holder.titleButton.setText(CommonUtils.isStringEmpty(newsInfo.getTitle()) ? "无" : newsInfo.getTitle());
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
        }
    }

    protected FooterViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_news_footer, parent, false);
        return new FooterViewHolder(itemView);
    }

    /**
     * The footer gets no data; its layout stays as inflated.
     */
    protected void bindFooterHolder(FooterViewHolder holder, int position) {

    }

    public interface OnNewsClickListener {
        void onItemClick(NewsInfoBean data);

        /**
         * data is the group's tag list and may be null.
         */
        void onMoreClick(String title, @Nullable List<NewsInfoBean> data);
    }
}
