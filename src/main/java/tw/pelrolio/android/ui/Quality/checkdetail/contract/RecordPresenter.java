/*
 * Loads a task's check-in records, uploads one chosen record, and resumes on onResume.
 */
package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;

public interface RecordPresenter {
    void loadRecords(String taskId);

    void uploadRecord(QualityCheckIn record);

    void resume();
}
