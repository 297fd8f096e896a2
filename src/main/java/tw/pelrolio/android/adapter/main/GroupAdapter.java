/*
 * Shows each group as a row with a title and a nested four-column grid of its function items. Each
 * bind builds a new FunAdapter over the group's tagInfoList and attaches a new ItemTouchHelper, so
 * the items can be dragged within the grid. Item taps go to GroupClickListener with the tapped
 * MainInfoBean. The itemTouchHelper and touchCallback fields are overwritten on every bind, so
 * they hold the helpers of the most recently bound row.
 */
package tw.pelrolio.android.adapter.main;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;

public class GroupAdapter extends BaseItemDraggableAdapter<MainBean, BaseViewHolder> implements FunAdapter.FunClickListener {

    private GroupClickListener listener;
    private ItemTouchHelper itemTouchHelper;
    private ItemDragAndSwipeCallback touchCallback;
    private Context context;

    public GroupAdapter(List<MainBean> data, Context context, GroupClickListener listener) {
        super(R.layout.item_main_entity_second_new, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainBean item) {
        if (item != null) {
            helper.setText(R.id.tv_group_title, item.groupName);
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rl_view);
            FunAdapter funAdapter = new FunAdapter(item.tagInfoList, this);
            // Vertical scrolling is turned off in the inner grid, so vertical scrolling is left to
            // the outer list.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // A recycled row view still carries the helper from its previous bind in its tag. That
            // helper is detached first, so only one helper drives drags on this grid.
            Object previousHelper = recyclerView.getTag(R.id.rl_view);
            if (previousHelper instanceof ItemTouchHelper) {
                ((ItemTouchHelper) previousHelper).attachToRecyclerView(null);
            }
            touchCallback = new ItemDragAndSwipeCallback(funAdapter);
            itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setTag(R.id.rl_view, itemTouchHelper);
            // START and END are the horizontal directions, so drag moves are limited to sideways
            // movement.
            touchCallback.setDragMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

            //创建拖拽监听者
            OnItemDragListener touchListener = new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    //开始拖拽
                    Log.d("拖拽功能", "你在拖拽第" + (pos + 1) + "个位置的item！");
                    BaseViewHolder holder = (BaseViewHolder) viewHolder;
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                    //拖拽移动中
                    Log.d("拖拽功能", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder source, int pos) {
                    //结束拖拽
                    Log.d("拖拽功能", "拖拽到了第" + (pos + 1) + "个位置！,操作的主題" + item.groupName);
                }
            };
            // Dragging on the adapter is enabled with the same helper that was just attached, so
            // both refer to this row's grid.
            funAdapter.enableDragItem(itemTouchHelper);
            funAdapter.setOnItemDragListener(touchListener);
            recyclerView.setAdapter(funAdapter);
            funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    //项目的点击
                    listener.onClick(item.tagInfoList.get(position));

                }
            });
        }
    }

    /**
     * 按钮点击事件接口
     */
    public interface GroupClickListener {

        void onClick(MainInfoBean item);
    }
}
