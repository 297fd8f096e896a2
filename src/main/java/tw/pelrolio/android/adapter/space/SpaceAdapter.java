/*
 * Lists spaces from EquipmentTaskBean records, each row showing the space name with a task count.
 * A tap passes the space id to OnSpaceClickListener. The count is not read from the bean: every
 * bind asks a private EquipmentTaskBeanModel for the tasks of that space under the current
 * taskType, and uses the size of the result. setTaskType should therefore be called before rows
 * are bound, since it does not refresh rows already shown.
 */
package tw.pelrolio.android.adapter.space;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 空间列表的适配器
 */
public class SpaceAdapter extends RecyclerView.Adapter<SpaceAdapter.SpaceViewHolder> {

    private List<EquipmentTaskBean> spaceList;//  空间列表
    private String taskType;
    /**
     * Created once per adapter and queried on every bind.
     */
    private EquipmentTaskBeanModel taskModel;//  任务  只是  查询   任务数量
    private Context context;
    private OnSpaceClickListener listener;

    public SpaceAdapter(Context context, OnSpaceClickListener listener) {
        this(context, listener, null);
    }

    public SpaceAdapter(Context context, OnSpaceClickListener listener, List<EquipmentTaskBean> spaces) {

        if (spaces == null)
            spaces = new ArrayList();

        this.context = context;
        this.listener = listener;
        this.spaceList = spaces;
        this.taskModel = new EquipmentTaskBeanModel();

        this.notifyDataSetChanged();
    }


    /**
     * Only stores the value and does not call notifyDataSetChanged. Visible rows keep counts for
     * the earlier type until they are rebound or setSpaces is called.
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }


    public void setSpaces(List<EquipmentTaskBean> spaces) {
        if (spaces == null)
            spaces = new ArrayList<>();

        this.spaceList = spaces;
        notifyDataSetChanged();
    }


    @Override
    public SpaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SpaceViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }


    public SpaceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_screening row layout, so SpaceViewHolder looks up the same ids as
        // ScreeningAdapter's holder.
        View v = LayoutInflater.from(context).inflate(R.layout.item_screening, parent, false);
        return new SpaceViewHolder(v);
    }


    @SuppressLint("SetTextI18n")
    public void bindItemViewHolder(SpaceViewHolder holder, int position) {
        EquipmentTaskBean task = spaceList.get(position);
        if (task != null) {
            final String spaceId = task.getSpaceId();
            // Runs a model query per bind; a space with 4 matching tasks shows its name followed
            // by (任务数4). taskType is passed as it stands, even while it is still null.
            int taskCount = taskModel.getTaskBeanList(spaceId, taskType).size();//   遍历 获得    任务数量
            String name = task.getSpaceName() + "(任务数" + taskCount + ")";
            holder.nameView.setText(name);
            holder.nameView.setTag(spaceId);
            // Cleared on each bind, because the shared layout has an address line that this list
            // leaves empty.
            holder.addressView.setText("");

            // spaceId is final, so the listener gets the id of the row as of this bind. A null
            // listener makes taps do nothing.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemClick(spaceId);//   响应   点击事件
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, otherwise the list size. The constructors and setSpaces never
        // leave the list null.
        return (CommonUtils.isListEmpty(spaceList)) ? 0 : spaceList.size();
    }

    public static class SpaceViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView nameView;
        public final TextView addressView;

        public SpaceViewHolder(View view) {
            super(view);

            layout = (LinearLayout) view.findViewById(R.id.ll_item);
            nameView = (TextView) view.findViewById(R.id.tv_item);
            addressView = (TextView) view.findViewById(R.id.tv_addr);
        }
    }

    public interface OnSpaceClickListener {
        void OnItemClick(String spaceId);
    }
}
