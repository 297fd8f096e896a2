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

/**
 * Header view showing one task's details, hosted by EquipmentPatrolDetailActivity.
 */
public class EquipmentTaskDetailFragment extends BaseFragment implements ItemActionView {

    private TaskDetailBinding binding;
    private EquipmentNavPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater mInflater, ViewGroup mContainer) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_equipment_new_detail_task, mContainer, false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {
        EquipmentPatrolDetailActivity act = (EquipmentPatrolDetailActivity) getActivity();
        presenter = new TaskInfoPresenter(this);
        assert act != null;
        // The route is opened with the host's task id together with this fragment's arguments.
        presenter.openRoute(act.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void showNumber(String num) {
        binding.numberLabel.setText(num);
    }

    @Override
    public void showOwner(String owner) {
        binding.systemLabel.setText(owner);
    }

    @Override
    public void showCode(String code) {
        binding.taskStatusLabel.setText(code);
    }

    @Override
    public void showName(String name) {
        binding.taskCommNameLabel.setText(name);
    }

    @Override
    public void showModel(String model) {
        binding.taskPatrolContentLabel.setText(model);
    }

    @Override
    public void showBrand(String brand) {
        binding.taskMacroNameLabel.setText(brand);
    }

    @Override
    public void showPlace(String place) {
        binding.taskRoleNameLabel.setText(place);
    }

    @Override
    public void showDate(String date) {
        binding.taskBeginTimeLabel.setText(date);
    }

    @Override
    public void showRemark(String remark) {
        binding.taskEndTimeLabel.setText(remark);
    }

    @Override
    public void showPhoto(String photo) {
        binding.taskRemarkLabel.setText(photo);
    }

    @Override
    public void showVideo(String video) {
        binding.taskUserNameLabel.setText(video);
    }

    /**
     * num carries the status text and name carries the task type. Type "2" switches the labels to
     * maintenance wording. tvContentLabel is only changed in that branch.
     */
    @Override
    public void showNumberAndName(String num, String name) {
        // A null name throws here.
        if (name.equals("2")) {
            binding.contentTypeLabel.setText("维保内容：");
            binding.typeNameLabel.setText("维保时间：");

            // Any status containing "待巡检" is shown as "待维保". All other statuses pass through
            // unchanged.
            if (num.contains("待巡检")) {
                binding.taskPatrolTimeLabel.setText("待维保");
            } else {
                binding.taskPatrolTimeLabel.setText(num);
            }

        } else {
            binding.typeNameLabel.setText("巡检时间：");
            binding.taskPatrolTimeLabel.setText(num);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads task info on every resume once initArguments has created the presenter.
        if (presenter != null) {
            presenter.onLoad();
        }
    }
}
