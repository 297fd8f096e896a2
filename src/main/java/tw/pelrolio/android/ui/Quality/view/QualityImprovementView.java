/*
 * Callbacks for a quality improvement list screen. They cover list, progress and empty-state
 * display, background colours for the rectification and acceptance counters, whose counts arrive
 * together as strings, capture screens, and opening a check-in for one improvement by its id.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityImprovement;

public interface QualityImprovementView {
    void initActionBar();

    void initRecyclerView();

    void setList(List<QualityImprovement> lstData);

    void setProgressVisible(boolean isVisible);

    void setNoContentVisible(int status);

    void setFabSrc(int id);

    void setAcceptanceBg(int color);

    void setRectificationBg(int color);

    void initWorkCount(String rectificationCount, String acceptanceCount);

    boolean checkPermission(String permission);

    void toCameraView(int requestCode);

    void toRecordView(int requestCode);

    void toPictureEditerView(String path);

    void toCheckIn(String improvementId);

    void showMsg(String msg);
}
