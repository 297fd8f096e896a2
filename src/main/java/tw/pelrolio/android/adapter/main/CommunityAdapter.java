/*
 * Backs a list of community names that can be narrowed by a text key. The adapter keeps two lists:
 * sourceList holds every community given to it, and displayList holds what rows currently show.
 * filter rebuilds displayList from sourceList, and setCommunities replaces both. Each row shows
 * only the organ name, using a cached view holder.
 */
package tw.pelrolio.android.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.util.CommonUtils;

public class CommunityAdapter extends BaseAdapter {

    private Context context;
    private List<Community> sourceList;
    /**
     * Rows, counts and items read this list only; sourceList is read only by filter, so filtering
     * never loses entries.
     */
    private List<Community> displayList;

    public CommunityAdapter(Context context, List<Community> communities) {
        this.context = context;
        // A null argument becomes an empty list, and both fields then point at the same list
        // object; an empty key in filter restores it directly.
        this.displayList = communities == null ? new ArrayList<Community>() : communities;
        this.sourceList = this.displayList;
    }

    public void setCommunities(List<Community> communities) {
        this.displayList = communities == null ? new ArrayList<Community>() : communities;
        this.sourceList = this.displayList;
        // Both lists are reset, so any filter in force is dropped until filter is called again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CommonUtils.isListEmpty(displayList) ? 0 : displayList.size();
    }

    @Override
    public Object getItem(int i) {
        return getCommunity(i);
    }

    public Community getCommunity(int i) {
        return CommonUtils.isListEmpty(displayList) ? null : displayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommunityViewHolder holder = null;
        // A new row is inflated and its holder injected only when no view can be reused; recycled
        // views get their holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_project_item, null);
            holder = new CommunityViewHolder();
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (CommunityViewHolder) view.getTag();
        }
        Community community = displayList.get(i);
        if (community != null) {
            holder.nameView.setText(community.getOrganName());
        }
        return view;
    }

    public void filter(String key) {
        // A key that CommonUtils treats as empty shows the full source list again.
        if (CommonUtils.isStringEmpty(key)) {
            displayList = this.sourceList;
        } else {
            List<Community> list = new ArrayList<>();
            for (Community community : sourceList) {
                // String.contains is case-sensitive: key "Park" keeps "Sun Park" but drops "sun
                // park".
                if (community.getOrganName().contains(key)) {
                    list.add(community);
                }
            }
            displayList = list;
        }
        notifyDataSetChanged();
    }

    class CommunityViewHolder {

        @ViewInject(R.id.tv_text)
        public TextView nameView;
    }
}
