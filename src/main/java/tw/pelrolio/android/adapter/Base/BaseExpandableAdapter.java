package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter that lays out groups one after another: a group row, its child rows, then
 * a footer row when {@link #isGroupEmpty(int)} says so (used for an empty-group hint).
 *
 * @param <G> group holder type
 * @param <C> child holder type
 * @param <F> footer holder type
 */
public abstract class BaseExpandableAdapter<G extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder,
        F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_GROUP = -1;
    protected static final int TYPE_FOOTER = -2;
    protected static final int TYPE_CHILD = -3;

    // 每个位置对应的组、子项下标及类型
    private int[] groupOfPosition = new int[0];
    private int[] childOfPosition = new int[0];
    private int[] typeOfPosition = new int[0];
    private int count = 0;

    private void setupPositions() {
        int groups = getGroupCount();
        int total = 0;
        for (int g = 0; g < groups; g++) {
            total += 1 + getChildCount(g) + (isGroupEmpty(g) ? 1 : 0);
        }
        groupOfPosition = new int[total];
        childOfPosition = new int[total];
        typeOfPosition = new int[total];
        int index = 0;
        for (int g = 0; g < groups; g++) {
            put(index++, g, 0, TYPE_GROUP);
            for (int c = 0, n = getChildCount(g); c < n; c++) {
                put(index++, g, c, TYPE_CHILD);
            }
            if (isGroupEmpty(g)) {
                put(index++, g, 0, TYPE_FOOTER);
            }
        }
        count = total;
    }

    private void put(int position, int group, int child, int type) {
        groupOfPosition[position] = group;
        childOfPosition[position] = child;
        typeOfPosition[position] = type;
    }

    /**
     * Recounts the rows from the groups each time, so data changes show after notifyDataSetChanged.
     */
    @Override
    public int getItemCount() {
        setupPositions();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return typeOfPosition[position];
    }

    /**
     * True for group and footer rows, which span the whole width in a grid.
     */
    public boolean isGroupOrFooter(int position) {
        return position < count && typeOfPosition[position] != TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int group = groupOfPosition[position];
        int type = typeOfPosition[position];
        if (type == TYPE_GROUP) {
            onBindGroupViewHolder((G) holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder((F) holder, group);
        } else {
            onBindChildViewHolder((C) holder, group, childOfPosition[position]);
        }
    }

    protected abstract G onCreateGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindGroupViewHolder(G holder, int groupPosition);

    protected abstract void onBindChildViewHolder(C holder, int groupPosition, int childPosition);

    protected abstract F onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindFooterViewHolder(F holder, int groupPosition);

    protected abstract C onCreateChildViewHolder(ViewGroup parent, int viewType);

    protected abstract int getGroupCount();

    protected abstract int getChildCount(int groupPosition);

    /**
     * @return true when the group gets a footer row after its children
     */
    protected abstract boolean isGroupEmpty(int groupPosition);
}
