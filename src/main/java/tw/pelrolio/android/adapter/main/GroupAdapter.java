package tw.pelrolio.android.adapter.main;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;

/**
 * Outer list. Each group row shows its title and a nested 4-column grid of function buttons built
 * by FunAdapter.
 */
public class GroupAdapter extends com.chad.library.a.a.a_2<MainBean, com.chad.library.a.a.c_2> implements FunAdapter.FunClickListener {

    private GroupClickListener listener;
    private ItemTouchHelper itemTouchHelper;
    private com.chad.library.a.a.b.a_2 touchCallback;
    private Context context;

    public GroupAdapter(List<MainBean> data, Context context, GroupClickListener listener) {
        super(R.layout.item_main_entity_second_new, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void a(com.chad.library.a.a.c_2 helper, final MainBean item) {
        if (item != null) {
            helper.a(R.id.tv_group_title, item.groupName);
            RecyclerView recyclerView = (RecyclerView) helper.a(R.id.rl_view);
            // A new FunAdapter, ItemTouchHelper and callback are created on every bind. The fields
            // keep only the instances from the most recent bind.
            FunAdapter funAdapter = new FunAdapter(item.tagInfoList, this);
            // Vertical scrolling is turned off so the inner grid does not scroll inside the outer
            // list.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            touchCallback = new com.chad.library.a.a.b.a_2(funAdapter);
            itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            // 48 = ItemTouchHelper.START | ItemTouchHelper.END
            touchCallback.a(48);

            //创建拖拽监听者
            com.chad.library.a.a.c.a_2 touchListener = new com.chad.library.a.a.c.a_2() {
                @Override
                public void a(RecyclerView.ViewHolder viewHolder, int pos) {
                    //开始拖拽
                    Log.d("拖拽功能", "你在拖拽第" + (pos + 1) + "个位置的item！");
                    com.chad.library.a.a.c_2 holder = (com.chad.library.a.a.c_2) viewHolder;
                }

                @Override
                public void a(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                    //拖拽移动中
                    Log.d("拖拽功能", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                }

                @Override
                public void b(RecyclerView.ViewHolder source, int pos) {
                    //结束拖拽
                    Log.d("拖拽功能", "拖拽到了第" + (pos + 1) + "个位置！,操作的主題" + item.groupName);
                }
            };
            funAdapter.a(itemTouchHelper);
            funAdapter.a(touchListener);
            recyclerView.setAdapter(funAdapter);
            // Position indexes item.tagInfoList, the same list handed to FunAdapter. listener is
            // called without a null check, so the constructor must receive one.
            funAdapter.a(new com.chad.library.a.a.b_2.a_2() {
                @Override
                public void a(com.chad.library.a.a.b_2 adapter, View view, int position) {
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
