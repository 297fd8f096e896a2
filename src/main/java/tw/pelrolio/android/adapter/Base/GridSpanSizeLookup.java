package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives group and footer rows of a {@link BaseExpandableAdapter} the full width of the grid, and
 * child rows one cell.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    protected BaseExpandableAdapter<?, ?, ?> adapter;
    protected GridLayoutManager layoutManager;

    public GridSpanSizeLookup(BaseExpandableAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isGroupOrFooter(position) ? layoutManager.getSpanCount() : 1;
    }
}
