// Stand-in for BaseRecyclerViewAdapterHelper's OnItemDragListener (com.chad.library).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Drag events of a BaseItemDraggableAdapter.
 */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
