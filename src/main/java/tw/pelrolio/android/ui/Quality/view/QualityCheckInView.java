/*
 * Display contract for a check-in list: replace or clear the shown records, or open one record's
 * details.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;

public interface QualityCheckInView {
    void setCheckInList(List<QualityCheckIn> lstData);

    void clearCheckInList();

    void showCheckInDetail(QualityCheckIn qualityCheckIn);
}
