package tw.pelrolio.android.ui.Quality.contract.impl;

import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.TaskPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityTaskTextView;

/**
 * Fills the task page of a quality check from the local database. The view's setters are called
 * in the order of its text views: number, status, type, level, check way, standard, point, time,
 * unit count, units done, coverage and coverage done.
 */
public class TaskPresenterImpl implements TaskPresenter {
    private QualityTaskTextView view;
    private QualityDao dataManager;
    private String taskId;

    public TaskPresenterImpl(QualityTaskTextView view) {
        this.view = view;
        this.dataManager = QualityDataManager.getInstance();
    }

    @Override
    public void resume() {
        loadTask(taskId);
    }

    @Override
    public void loadTask(String taskId) {
        this.taskId = taskId;
        QualityCheck check = dataManager.findQualityCheck(taskId);
        // 没有任务详情时不刷新
        QualityDetailTask task = check == null ? null : check.getDetailTask();
        if (task != null) {
            view.setTvTaskNo(task.getTaskNO());
            view.setTvTaskStatus(task.getTaskStatus());
            view.setTvTaskType(task.getTaskTypeName());
            view.setTvTaskLevel(task.getTaskLevelName());
            view.setTvTaskCheckWay(task.getCheckWay());
            view.setTvTaskCheckStandard(task.getCheckStandard());
            view.setTvTaskPoint(task.getPoint());
            view.setTvTaskTime(task.getTime());
            view.setTvTaskDwCount(task.getDWCOUNT());
            view.setTvTaskDwCountDone(task.getZZDWCOUNT());
            view.setTvTaskPointCoverage(task.getPointCoverage());
            view.setTvTaskPointCoverageDone(task.getPointCoverageDone());
        }
    }
}
