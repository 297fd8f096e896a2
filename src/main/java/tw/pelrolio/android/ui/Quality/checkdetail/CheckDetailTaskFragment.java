package tw.pelrolio.android.ui.Quality.checkdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.TaskPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityTaskTextView;

@ContentView(R.layout.fragment_quality_check_detail_task)
public class CheckDetailTaskFragment extends BaseFragment implements QualityTaskTextView {
    private QualityCheckDetailActivity activity;
    @ViewInject(R.id.tv_task_no) private TextView taskNo;
    @ViewInject(R.id.tv_task_status) private TextView taskStatus;
    @ViewInject(R.id.tv_task_type) private TextView taskType;
    @ViewInject(R.id.tv_task_level) private TextView taskLevel;
    @ViewInject(R.id.tv_task_check_way) private TextView taskCheckWay;
    @ViewInject(R.id.tv_task_checkstandard) private TextView taskCheckStandard;
    @ViewInject(R.id.tv_task_point) private TextView taskPoint;
    @ViewInject(R.id.tv_task_time) private TextView taskTime;
    @ViewInject(R.id.tv_task_dwcount) private TextView taskDwCount;
    @ViewInject(R.id.tv_task_dwcount_done) private TextView taskDwCountDone;
    @ViewInject(R.id.tv_task_point_coverage) private TextView taskPointCoverage;
    @ViewInject(R.id.tv_task_point_coverage_done) private TextView taskPointCoverageDone;
    private TaskPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Injection fills every TextView field, and all setters rely on them being non-null.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle args) {
        // The host must be QualityCheckDetailActivity, or this cast throws.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new tw.pelrolio.android.ui.Quality.contract.impl.TaskPresenterImpl(this);
        // Loading starts only after the views are injected, because the presenter calls the
        // setters.
        presenter.loadTask(activity.getQualityCheckTaskId());
    }

    @Override
    public void setTvTaskTitle(String title) {
        taskNo.setText(title);
    }

    @Override
    public void setTvTaskNo(String taskNo) {
        taskStatus.setText(taskNo);
    }

    @Override
    public void setTvTaskDate(String date) {
        taskType.setText(date);
    }

    @Override
    public void setTvTaskPlace(String place) {
        taskLevel.setText(place);
    }

    @Override
    public void setTvTaskOwner(String owner) {
        taskCheckWay.setText(owner);
    }

    @Override
    public void setTvTaskMemo(String memo) {
        taskCheckStandard.setText(memo);
    }

    @Override
    public void setTvTaskKind(String kind) {
        taskPoint.setText(kind);
    }

    @Override
    public void setTvTaskState(String taskState) {
        taskTime.setText(taskState);
    }

    @Override
    public void setTvTaskLevel(String level) {
        taskDwCount.setText(level);
    }

    @Override
    public void setTvTaskUnit(String unit) {
        taskDwCountDone.setText(unit);
    }

    @Override
    public void setTvTaskTime(String time) {
        taskPointCoverage.setText(time);
    }

    @Override
    public void setTvTaskRemark(String remark) {
        taskPointCoverageDone.setText(remark);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists only after initArguments.
        if (presenter != null) {
            presenter.resume();
        }
    }
}
