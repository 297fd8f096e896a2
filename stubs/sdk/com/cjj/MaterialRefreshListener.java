// Stand-in for MaterialRefreshLayout's listener (com.cjj:materialrefeshlayout), members the app calls.
package com.cjj;

/**
 * Callbacks of {@link MaterialRefreshLayout}: pull down to refresh, pull up to load more.
 */
public abstract class MaterialRefreshListener {

    /** Called after {@link MaterialRefreshLayout#finishRefresh()} has closed the header. */
    public void onfinish() {
    }

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
