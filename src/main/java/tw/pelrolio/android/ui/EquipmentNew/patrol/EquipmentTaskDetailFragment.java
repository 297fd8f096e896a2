/*
 * Shows the header details of one patrol task. The presenter is created with this fragment as its
 * view and given the host activity's task id and the fragment arguments. On each resume it loads
 * the task and pushes each field back through one show method per label. Every show method writes
 * its string straight into a bound TextView, so they need createContentView to have run first.
 * showExecuteTime is the one with logic: it picks the label wording from the task type.
 */
package tw.pelrolio.android.ui.EquipmentNew.patrol;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TaskDetailBinding;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.EquipmentNew.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentNavPresenter;
import tw.pelrolio.android.ui.EquipmentNew.presenter.TaskInfoPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.ItemActionView;

public class EquipmentTaskDetailFragment extends BaseFragment implements ItemActionView {

    private TaskDetailBinding binding;
    /**
     * Stays null until initArguments runs, so onResume checks it before loading.
     */
    private EquipmentNavPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater mInflater, ViewGroup mContainer) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_equipment_new_detail_task, mContainer, false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The task id comes from the host, which must be EquipmentPatrolDetailActivity or this
        // cast throws ClassCastException.
        EquipmentPatrolDetailActivity activity = (EquipmentPatrolDetailActivity) getActivity();
        presenter = new TaskInfoPresenter(this);
        assert activity != null;
        presenter.openRoute(activity.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void showTaskNo(String taskNo) {
        // Each show method overwrites a single label; a null string leaves that label empty.
        binding.numberLabel.setText(taskNo);
    }

    @Override
    public void showSystem(String system) {
        binding.systemLabel.setText(system);
    }

    @Override
    public void showStatus(String status) {
        binding.taskStatusLabel.setText(status);
    }

    @Override
    public void showCommName(String commName) {
        binding.taskCommNameLabel.setText(commName);
    }

    @Override
    public void showContent(String content) {
        binding.taskPatrolContentLabel.setText(content);
    }

    @Override
    public void showSpaceName(String spaceName) {
        binding.taskMacroNameLabel.setText(spaceName);
    }

    @Override
    public void showRoleName(String roleName) {
        binding.taskRoleNameLabel.setText(roleName);
    }

    @Override
    public void showBeginTime(String beginTime) {
        binding.taskBeginTimeLabel.setText(beginTime);
    }

    @Override
    public void showEndTime(String endTime) {
        binding.taskEndTimeLabel.setText(endTime);
    }

    @Override
    public void showRemark(String remark) {
        binding.taskRemarkLabel.setText(remark);
    }

    @Override
    public void showUserName(String userName) {
        binding.taskUserNameLabel.setText(userName);
    }

    /**
     * executeTime carries the execute time or a waiting text. Task type "2" switches the labels to
     * maintenance wording. contentTypeLabel is only changed in that branch.
     */
    @Override
    public void showExecuteTime(String executeTime, String taskType) {
        // A null taskType throws here.
        if (taskType.equals("2")) {
            binding.contentTypeLabel.setText("维保内容：");
            binding.typeNameLabel.setText("维保时间：");

            // For maintenance tasks, an execute time containing the waiting text is replaced by
            // the maintenance waiting text, while any other value, such as an actual time, is
            // shown as given; a null executeTime throws here.
            if (executeTime.contains("待巡检")) {
                binding.taskPatrolTimeLabel.setText("待维保");
            } else {
                binding.taskPatrolTimeLabel.setText(executeTime);
            }

        } else {
            // Every task type other than "2" gets patrol wording, and executeTime is shown
            // unchanged, even when it holds the waiting text.
            binding.typeNameLabel.setText("巡检时间：");
            binding.taskPatrolTimeLabel.setText(executeTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes all labels each time the fragment returns to the
        // foreground.
        if (presenter != null) {
            presenter.onLoad();
        }
    }
}
