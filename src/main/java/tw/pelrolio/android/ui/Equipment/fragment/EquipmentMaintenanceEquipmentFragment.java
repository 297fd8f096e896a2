/*
 * Lists the equipment of one maintenance task and opens the line screen for a chosen item. After
 * xUtils inflates the layout and binds the list, initArguments reads the task id from the host
 * EquipmentMaintenanceDetailActivity. It then has a new EquipmentDetailPresenterImpl, given this
 * fragment as its view, load the equipment. onSelect passes a chosen item to the presenter, and
 * openLine starts EquipmentLineActivity with that item.
 */
package tw.pelrolio.android.ui.Equipment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentResultAdapter;
import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentLineActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentMaintenanceDetailActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentMaintenancePresenter;
import tw.pelrolio.android.ui.Equipment.presenter.EquipmentDetailPresenterImpl;
import tw.pelrolio.android.ui.Equipment.view.EquipmentSelectView;

/**
 * 设备维保任务设备列表
 */
@ContentView(R.layout.fragment_equipment_maintenance_detail_equipment)
public class EquipmentMaintenanceEquipmentFragment extends BaseFragment implements EquipmentResultAdapter.OnEquipmentClickListener, EquipmentSelectView {

    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    private EquipmentMaintenanceDetailActivity activity;
    private EquipmentMaintenancePresenter presenter;
    private EquipmentResultAdapter adapter;

    /**
     * 设置布局
     * @param inflater
     * @param viewGroup
     * @return
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates the layout named in @ContentView and fills the @ViewInject fields, so
        // recyclerView is set only after this call.
        return x.view().inject(this, inflater, viewGroup);
    }

    /**
     * 初始化
     * @param arguments
     */
    @Override
    public void initArguments(Bundle arguments) {
        // Throws ClassCastException if any other activity hosts this fragment.
        activity = (EquipmentMaintenanceDetailActivity) getActivity();
        presenter = new EquipmentDetailPresenterImpl(this);
        presenter.loadEquipments(activity.getEquipmentMaintenanceTaskId());
    }

    /**
     * 过程处理
     */
    @Override
    public void onResume() {
        super.onResume();
        // 判断Presenter对象不为空
        if (null != presenter) {
            // Runs on every resume, including the return from EquipmentLineActivity, once
            // initArguments has created the presenter.
            presenter.refresh();
        }
    }

    /**
     * 初始化设备列表
     */
    @Override
    public void initRecycler() {
        // The fragment itself is the adapter's click listener, so adapter callbacks land in this
        // class.
        adapter = new EquipmentResultAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 设置设备列表
     * @param equipments
     */
    @Override
    public void setEquipmentList(List<EquipmentBean> equipments) {
        // Needs initRecycler to have run first; before that adapter is null and this throws
        // NullPointerException.
        adapter.setEquipments(equipments);
    }

    /**
     * 选择设备后进入设备作业界面
     * @param equipment
     */
    @Override
    public void openLine(EquipmentBean equipment) {
        Intent it = new Intent();
        // With SINGLE_TOP, an EquipmentLineActivity already on top receives the intent instead of
        // a second copy starting.
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(getActivity(), EquipmentLineActivity.class);
        it.putExtra("ElevatorBean", equipment);
        // This list sends Type 1 where the patrol equipment list sends 2 to the same screen.
        it.putExtra("Type", 1);
        startActivity(it);
    }

    /**
     * 设备选择回调
     * @param equipment
     */
    @Override
    public void onSelect(EquipmentBean equipment) {
        presenter.selectEquipment(equipment);
    }
}
