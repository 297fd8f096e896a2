/*
 * Display contract for a file list: set or clear the entries, start or stop the refresh indicator,
 * and show messages.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface QualityFileView {
    void setFileList(List<FileTypeBean> lstData);

    void clearFileList();

    void setFileListRefreshing(boolean isRefreshing);

    void showMsg(String msg);
}
