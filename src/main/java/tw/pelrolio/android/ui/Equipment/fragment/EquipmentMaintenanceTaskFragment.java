/*
 * Shows the details of one maintenance task and holds the acceptance opinion typed by the user.
 * initArguments takes the task id from the host EquipmentMaintenanceDetailActivity and has a new
 * EquipmentDetailPresenter, given this fragment as its view, load the task. The
 * EquipmentFilterView setters each write one string into one TextView. getAcceptanceOpinion and
 * getTaskResult are public and not part of that interface, for callers that hold the fragment.
 */
package tw.pelrolio.android.ui.Equipment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentMaintenanceDetailActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentMaintenanceTaskPresenter;
import tw.pelrolio.android.ui.Equipment.presenter.EquipmentDetailPresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentFilterView;

/**
 * 设备维保任务详情
 */
@ContentView(R.layout.fragment_equipment_maintenance_detail_task)
public class EquipmentMaintenanceTaskFragment extends BaseFragment implements EquipmentFilterView {

    @ViewInject(R.id.tv_number)
    private TextView numberView;

    @ViewInject(R.id.tv_system)
    private TextView systemView;

    @ViewInject(R.id.tv_task_status)
    private TextView statusView;

    @ViewInject(R.id.tv_task_commname)
    private TextView commNameView;

    @ViewInject(R.id.tv_task_macroname)
    private TextView macroNameView;

    @ViewInject(R.id.tv_task_patrol_content)
    private TextView patrolContentView;

    @ViewInject(R.id.tv_task_begintime)
    private TextView beginTimeView;

    @ViewInject(R.id.tv_task_endtime)
    private TextView endTimeView;

    @ViewInject(R.id.tv_task_rolename)
    private TextView roleNameView;

    @ViewInject(R.id.tv_task_remark)
    private TextView remarkView;

    @ViewInject(R.id.tv_task_username)
    private TextView userNameView;

    /**
     * Filled by setDoTime, not by a setter named after patrol time.
     */
    @ViewInject(R.id.tv_task_patrol_time)
    private TextView patrolTimeView;

    /**
     * The only editable field here; read back through getAcceptanceOpinion.
     */
    @ViewInject(R.id.et_task_acceptance_opinion)
    private EditText acceptanceEdit;

    /**
     * Typed by the contract interface; the concrete EquipmentDetailPresenter is created in
     * initArguments.
     */
    private EquipmentMaintenanceTaskPresenter presenter;
    private EquipmentMaintenanceDetailActivity activity;

    /**
     * 设置布局
     * @param inflater
     * @param viewGroup
     * @return
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup viewGroup) {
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
        presenter = new EquipmentDetailPresenter(this);
        // The first load runs here; onResume later calls refresh on the same presenter.
        presenter.loadTask(activity.getEquipmentMaintenanceTaskId());
    }

    /**
     * 过程处理
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skipped until initArguments has created the presenter.
        if (null != presenter) {
            presenter.refresh();
        }
    }

    /**
     * 设置编号
     * @param text
     */
    @Override
    public void setTaskNo(String text) {
        // None of the setters formats or checks its input; the caller passes display-ready text.
        numberView.setText(text);
    }

    /**
     * 设置系统
     * @param text
     */
    @Override
    public void setTaskType(String text) {
        // The task type goes into the view bound to tv_system.
        systemView.setText(text);
    }

    /**
     * 设置任务状态
     * @param text
     */
    @Override
    public void setTaskState(String text) {
        statusView.setText(text);
    }

    /**
     * 设置小区名称
     * @param text
     */
    @Override
    public void setCommName(String text) {
        commNameView.setText(text);
    }

    /**
     * 设置巡检内容
     * @param text
     */
    @Override
    public void setContent(String text) {
        patrolContentView.setText(text);
    }

    /**
     * 设置宏名称
     * @param text
     */
    @Override
    public void setMacRoName(String text) {
        macroNameView.setText(text);
    }

    /**
     * 设置角色名称
     * @param text
     */
    @Override
    public void setRoleName(String text) {
        roleNameView.setText(text);
    }

    /**
     * 设置开始时间
     * @param text
     */
    @Override
    public void setBeginTime(String text) {
        beginTimeView.setText(text);
    }

    /**
     * 设置结束时间
     * @param text
     */
    @Override
    public void setEndTime(String text) {
        endTimeView.setText(text);
    }

    /**
     * 设置备注
     * @param text
     */
    @Override
    public void setRemark(String text) {
        remarkView.setText(text);
    }

    /**
     * 设置用户名称
     * @param text
     */
    @Override
    public void setUserName(String text) {
        userNameView.setText(text);
    }

    /**
     * 设置巡检时间
     * @param text
     */
    @Override
    public void setDoTime(String text) {
        patrolTimeView.setText(text);
    }

    /**
     * 获取验收意见
     * @return
     */
    public String getAcceptanceOpinion() {
        // Needs the views bound by createContentView; returns whatever is currently typed, without
        // trimming.
        return acceptanceEdit.getText().toString();
    }

    /**
     * 获取结果文本
     * @return
     */
    public String getTaskResult() {
        // Delegates to the presenter, so it throws NullPointerException if called before
        // initArguments.
        return presenter.getResultText();
    }
}
