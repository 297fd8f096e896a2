/*
 * Display contract that sets or clears a list of detail points.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

public interface QualityPointView {
    void setPointList(List<QualityDetailPoint> lstData);

    void clearPointList();
}
