/*
 * Shows the header fields of one quality check task, each in its own TextView: number, status,
 * type, level, check method, standard, point, time, and the counts and coverage figures with their
 * done values. initArguments takes the task id from the host QualityCheckDetailActivity and passes
 * it to a task presenter that uses this fragment as its view. Each setTv method writes one string
 * into one TextView, and onResume forwards to the presenter.
 */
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
    /**
     * All twelve TextViews are bound by the xUtils injection in createContentView and stay null
     * before it, so no setter may be called earlier.
     */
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
    /**
     * Assigned only in initArguments, and onResume checks it for null.
     */
    private TaskPresenter presenter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle args) {
        // The cast fails with ClassCastException under any other host activity.
        activity = (QualityCheckDetailActivity) getActivity();
        presenter = new tw.pelrolio.android.ui.Quality.contract.impl.TaskPresenterImpl(this);
        presenter.loadTask(activity.getQualityCheckTaskId());
    }

    @Override
    public void setTvTaskNo(String number) {
        // A null number shows as empty text, because TextView treats null as an empty string.
        taskNo.setText(number);
    }

    @Override
    public void setTvTaskStatus(String status) {
        taskStatus.setText(status);
    }

    @Override
    public void setTvTaskType(String type) {
        taskType.setText(type);
    }

    @Override
    public void setTvTaskLevel(String level) {
        taskLevel.setText(level);
    }

    @Override
    public void setTvTaskCheckWay(String checkWay) {
        taskCheckWay.setText(checkWay);
    }

    @Override
    public void setTvTaskCheckStandard(String checkStandard) {
        taskCheckStandard.setText(checkStandard);
    }

    @Override
    public void setTvTaskPoint(String point) {
        taskPoint.setText(point);
    }

    @Override
    public void setTvTaskTime(String time) {
        taskTime.setText(time);
    }

    @Override
    public void setTvTaskDwCount(String dwCount) {
        // Counts arrive already formatted as strings, and this fragment does no number formatting.
        taskDwCount.setText(dwCount);
    }

    @Override
    public void setTvTaskDwCountDone(String dwCountDone) {
        taskDwCountDone.setText(dwCountDone);
    }

    @Override
    public void setTvTaskPointCoverage(String pointCoverage) {
        taskPointCoverage.setText(pointCoverage);
    }

    @Override
    public void setTvTaskPointCoverageDone(String pointCoverageDone) {
        taskPointCoverageDone.setText(pointCoverageDone);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips resume if the fragment resumes before initArguments runs.
        if (presenter != null) {
            presenter.resume();
        }
    }
}
