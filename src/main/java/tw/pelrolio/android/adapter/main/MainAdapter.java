package tw.pelrolio.android.adapter.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseExpandableAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.BadgeView;

public class MainAdapter extends BaseExpandableAdapter {

    /**
     * groups stays null until setGroups, which swaps a null argument for an empty list.
     */
    public List<MainBean> groups;
    private Context context;
    private LayoutInflater inflater;
    private final MainInfoClickListener listener;
    /**
     * searchKey is read only in bindChild, and only for the "jh" and "jhtest" builds.
     */
    private String searchKey;

    @Override
    protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return newGroupViewHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindGroup((GroupTitleViewHolder) holder, groupPosition);
    }

    @Override
    protected void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindChild((FunViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return newFooterViewHolder(parent, viewType);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFooter((FooterViewHolder) holder, groupPosition);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return newChildViewHolder(parent, viewType);
    }


    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 按钮点击事件接口
     */
    public MainAdapter(Context context, MainInfoClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * 设置界面内容
     *
     * @param groups 分组内容
     */
    public void setGroups(List<MainBean> groups) {
        this.groups = groups == null ? new ArrayList<MainBean>() : groups;
        // A full refresh is needed because group and child counts may both change.
        notifyDataSetChanged();
    }

    public void setSearchKey(String searchKey) {
        // The key is only stored and takes effect on the next bind; call setGroups or
        // notifyDataSetChanged to apply it.
        this.searchKey = searchKey;
    }

    @Override
    protected int getGroupCount() {
        return CommonUtils.isListEmpty(groups) ? 0 : groups.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        // An index past the list or a group with an empty tagInfoList gives 0. For example, with 3
        // groups, groupPosition 3 gives 0.
        return groups.size() > groupPosition ? (CommonUtils.isListEmpty(groups.get(groupPosition).tagInfoList) ? 0 : groups.get(groupPosition).tagInfoList.size()) : 0;
    }

    @Override
    protected boolean isGroupEmpty(int groupPosition) {
        return false;
    }

    protected GroupTitleViewHolder newGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupTitleViewHolder(inflater.inflate(R.layout.item_main_group, parent, false));
    }

    protected FooterViewHolder newFooterViewHolder(ViewGroup parent, int viewType) {
        return new FooterViewHolder(inflater.inflate(R.layout.item_main_footer, parent, false));
    }

    protected FunViewHolder newChildViewHolder(ViewGroup parent, int viewType) {
        return new FunViewHolder(inflater.inflate(R.layout.item_main_item, parent, false));
    }

    protected void bindGroup(GroupTitleViewHolder holder, int groupPosition) {
        // An out-of-range index leaves the holder as it was.
        if (groups.size() > groupPosition) {
            MainBean bean = groups.get(groupPosition);
            if (bean != null) {
                // A group without a name hides its title row content with GONE, so it takes up no
                // space.
                if (!CommonUtils.isStringEmpty(bean.groupName)) {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(bean.groupName);
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Nothing is bound here; the footer's look comes only from item_main_footer.
     */
    protected void bindFooter(FooterViewHolder holder, int groupPosition) {

    }

    protected void bindChild(FunViewHolder holder, int groupPosition, int childPosition) {
        MainBean mainBean = null;
        if (groups.size() > groupPosition) {
            mainBean = groups.get(groupPosition);
        }
        // The size check guards childPosition against a list shorter than the count the base class
        // used.
        if (mainBean != null && mainBean.tagInfoList != null && mainBean.tagInfoList.size() > childPosition && mainBean.tagInfoList.get(childPosition) != null) {
            final MainInfoBean info = mainBean.tagInfoList.get(childPosition);
            if (info != null) {
                // One badge is created per holder and then reused when the holder is recycled.
                if (holder.badgeView == null) {
                    holder.badgeView = new BadgeView(context);
                }

                holder.badgeView.setTargetView(holder.button);
                // Counts over 99 show as "99+". For example, 150 shows "99+" and 7 shows "7".
                holder.badgeView.setBadgeCount(String.valueOf(info.count > 99 ? "99+" : info.count));
                holder.badgeView.setBadgeMargin(4);
                holder.button.setText(info.funName);

                // The cases include a trailing space, so only names that end with exactly one
                // space are renamed; any other name keeps funName.
                if (context.getResources().getString(R.string.VERSION_TYPE).equals("hailiang")) {
                    switch (info.funName) {
                        case "资源动态 ":
                            holder.button.setText("经营主题");
                            break;
                        case "收费动态 ":
                            holder.button.setText("财务主题");
                            break;
                        case "客服动态 ":
                            holder.button.setText("客服主题");
                            break;
                        case "设备动态 ":
                            holder.button.setText("设备主题");
                            break;
                    }
                }

                // Builds other than "jh" and "jhtest" never grey out buttons, whatever the search
                // key is.
                if (!(x.app().getString(R.string.VERSION_TYPE).equals("jh") || x.app().getString(R.string.VERSION_TYPE).equals("jhtest"))) {
                    if (info.colorId != 0) {
                        holder.button.setTextColor(ContextCompat.getColor(context, info.colorId));
                    } else {
                        holder.button.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                    }
                    Drawable drawable = ContextCompat.getDrawable(context, info.resId);
                    //可控制图片的透明度
                    drawable.setAlpha(255);
                    holder.button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    holder.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onClick(info);
                            }
                        }
                    });
                } else {
                    //这些版本才根据搜索条件来处理置灰
                    holder.button.setEnabled(true);
                    // Everything stays active when the key is empty or longer than four
                    // characters. A key of 1 to 4 characters, for example "ab", keeps only the
                    // eight names below active and greys the rest.
                    if (CommonUtils.isStringEmpty(searchKey) || searchKey.length() > 4) {
                        if (info.colorId != 0) {
                            holder.button.setTextColor(ContextCompat.getColor(context, info.colorId));
                        } else {
                            holder.button.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                        }
                        Drawable drawable = ContextCompat.getDrawable(context, info.resId);
                        //可控制图片的透明度
                        drawable.setAlpha(255);
                        holder.button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        holder.button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onClick(info);
                                }
                            }
                        });
                    } else {
                        // These eight names keep full colour and a working click while a short key
                        // is set.
                        switch (info.funName) {
                            case "报事查询":
                            case "设备查询":
                            case "报事预警":
                            case "员工自查":
                            case "决策支撑":
                            case "个人中心":
                            case "业务审批":
                            case "人事审批":
                                if (info.colorId != 0) {
                                    holder.button.setTextColor(ContextCompat.getColor(context, info.colorId));
                                } else {
                                    holder.button.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                                }
                                Drawable drawable = ContextCompat.getDrawable(context, info.resId);
                                //可控制图片的透明度
                                drawable.setAlpha(255);
                                holder.button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                holder.button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (listener != null) {
                                            listener.onClick(info);
                                        }
                                    }
                                });
                                break;
                            default:
                                // Greyed look: line colour, icon alpha 77 of 255 (about 30%). The
                                // click listener is removed and the button is disabled, so taps do
                                // nothing.
                                holder.button.setTextColor(ContextCompat.getColor(context, R.color.line));
                                Drawable drawableGrey = ContextCompat.getDrawable(context, info.resId);
                                //可控制图片的透明度
                                drawableGrey.setAlpha(77);
                                holder.button.setCompoundDrawablesWithIntrinsicBounds(null, drawableGrey, null, null);
                                holder.button.setOnClickListener(null);
                                holder.button.setEnabled(false);
                                holder.button.setClickable(false);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 按钮点击事件接口
     */
    public interface MainInfoClickListener {

        void onClick(MainInfoBean item);
    }
}
