package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * 描述:空间信息界面
 */
public interface SpaceView {
    void showSpaceId(String id);

    /**
     * Six Strings in fixed order: code, name, address, note, status, time. A swap still compiles.
     */
    void showSpaceInfo(String code, String name, String address, String note, String status, String time);

    void setFileList(List<FileTypeBean> list, boolean isRefresh);

    void setEditable(boolean editable);

    void setSubmitEnabled(boolean enabled);

    void showError(String message);

    void showWarning(String message);

    void showLoading();

    void hideLoading();

    /**
     * Synchronous check, so the caller can branch on the result directly.
     */
    boolean checkPermission(String authCode);

    void showMsg(String message);

    void finishPage();

    void showTitle(String title);

    void showTab(int space);

    void setRefreshing(boolean refreshing);

    void clearList();

    /**
     * Takes no argument, while showEmptyView takes a visibility int.
     */
    void showEmptyState();

    void setVisibleFlag(boolean visibleFlag);

    void setProgressVisible(boolean visible);

    void setHeaderIcon(int drawableId);

    void setSaveEnabled(boolean enabled);

    void showDate(String date);

    void showRemark(String override);

    void hideKeyboard();

    void showEmptyView(int visible);

    /**
     * Carries the same isRefresh flag as setFileList.
     */
    void setSpaceList(List<SpaceLineBean> list, boolean isRefresh);

    void showPhotoNames(List<String> images);
}
