/*
 * Load, delete by file name, and resume for the file tab.
 */
package tw.pelrolio.android.ui.Quality.checkdetail.contract;

public interface FilePresenter {
    void loadFiles(String checkTaskId);  // 加载附件列表

    void deleteFile(String filename); // 删除附件

    void resume();
}
