package tw.pelrolio.android.ui.Quality.contract.impl;

import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.PointPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityPointView;

/**
 * Loads the check points of one quality check task from the local database.
 */
public class PointPresenterImpl implements PointPresenter {
    private QualityPointView view;
    private QualityDao dataManager;
    private String taskId;

    public PointPresenterImpl(QualityPointView view) {
        this.view = view;
        this.dataManager = QualityDataManager.getInstance();
    }

    @Override
    public void loadPoints(String checkTaskId) {
        this.taskId = checkTaskId;
        view.clearPointList();
        view.setPointList(dataManager.listDetailPoints(checkTaskId));
    }

    @Override
    public void resume() {
        loadPoints(taskId);
    }
}
