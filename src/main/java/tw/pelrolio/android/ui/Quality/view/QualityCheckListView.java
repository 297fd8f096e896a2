/*
 * Callbacks a quality-check list screen implements. They cover setup of the action bar, list and
 * scan input, and setters for the list and the two work counters with their text and background
 * colours. They also show or hide progress and the empty state, and open the camera, scan,
 * recording, picture editing, check-in, detail and screening screens.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheck;

public interface QualityCheckListView {
    void initActionBar();

    void initRecyclerView();

    void initEtScanResult();

    void setList(List<QualityCheck> lstData);

    void setTvExecutableWorkText(String string);

    void setTvExecutableWorkBg(int color);

    void setTvDueExpireWorkText(String string);

    void setTvDueExpireWorkBg(int color);

    void setFabSrc(int id);

    void setProgressVisible(boolean isVisible);

    void setNoContentVisible(int status);

    void setPointId(String string);

    boolean checkPermission(String permission);

    /**
     * The request codes passed to the to...View methods let the result that comes back be matched
     * to the screen that opened.
     */
    void toCameraView(int requestCode);

    void toScanView(int requestCode);

    void toRecordView(int requestCode);

    void toPictureEditerView(String savePath);

    void showCameraOption();

    void toQualityCheckInActivity(String taskId, String pointId);

    void toQualityDetailActivity(String taskId);

    void toScreeningActivity(int screen, boolean isExecutable);

    void showMsg(String msg);

    void showConfirmComplete();
}
