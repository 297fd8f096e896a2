package tw.pelrolio.android.ui.Quality.contract.impl;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.RecordPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityCheckInView;

/**
 * Loads the check-in records of one quality check task; a chosen record opens its detail.
 */
public class RecordPresenterImpl implements RecordPresenter {
    private QualityCheckInView view;
    private QualityDao dataManager;
    private String taskId;

    public RecordPresenterImpl(QualityCheckInView view) {
        this.view = view;
        this.dataManager = QualityDataManager.getInstance();
    }

    @Override
    public void loadRecords(String taskId) {
        this.taskId = taskId;
        view.clearCheckInList();
        view.setCheckInList(dataManager.listCheckIns(taskId));
    }

    @Override
    public void uploadRecord(QualityCheckIn record) {
        // 查看登记详情
        if (record != null) {
            view.showCheckInDetail(record);
        }
    }

    @Override
    public void resume() {
        loadRecords(taskId);
    }
}
