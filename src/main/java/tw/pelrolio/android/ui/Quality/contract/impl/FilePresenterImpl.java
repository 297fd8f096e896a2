/*
 * Sorts a task's stored file paths into a picture group and a video group and hands both to the
 * view, and deletes a file from the task's comma-separated Files list. loadFiles records the task
 * id that deleteFile and resume use later, so it has to run first. Every delete that reaches the
 * rewrite step saves the check and reloads the groups.
 */
package tw.pelrolio.android.ui.Quality.contract.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.FilePresenter;
import tw.pelrolio.android.ui.Quality.view.QualityFileView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Lists the photos and videos of one quality check task, in two groups. Only files taken on this
 * device (the check's own Files) can be deleted, and only while the task is not completed.
 */
public class FilePresenterImpl implements FilePresenter {
    private QualityFileView view;
    private QualityDataManager dataManager;
    /**
     * Null until the first loadFiles; deleteFile and resume both read it.
     */
    private String taskId;

    public FilePresenterImpl(QualityFileView view) {
        this.view = view;
        this.dataManager = QualityDataManager.getInstance();
    }

    @Override
    public void loadFiles(String checkTaskId) {
        this.taskId = checkTaskId;
        FileTypeBean pictureTypeBean = new FileTypeBean();
        FileTypeBean videoTypeBean = new FileTypeBean();
        for (String file : dataManager.getFilePaths(checkTaskId)) {
            if (CommonUtils.isStringEmpty(file)) {
                continue;
            }
            // Only the suffix is tested, with no dot, so "a.jpg" and "a.mp4" are kept and any
            // other ending, such as ".png", is dropped.
            if (file.endsWith("jpg")) {
                pictureTypeBean.files.add(file);
            } else if (file.endsWith("mp4")) {
                videoTypeBean.files.add(file);
            }
        }
        List<FileTypeBean> groups = new ArrayList<>();
        // Pictures always come first and videos second, and both groups are sent even when empty.
        groups.add(pictureTypeBean);
        groups.add(videoTypeBean);
        QualityCheck check = dataManager.findQualityCheck(checkTaskId);
        view.clearFileList();
        view.setFileList(groups);
        // 已完成的任务不允许删除附件
        view.setFileListRefreshing(check != null && !check.isTaskRegisterState());
    }

    @Override
    public void deleteFile(String filename) {
        QualityCheck check = dataManager.findQualityCheck(taskId);
        if (check == null) {
            view.showMsg("数据异常");
            return;
        }
        if (check.isTaskRegisterState()) {
            view.showMsg("任务已完成,无法操作");
            return;
        }
        String files = check.getFiles();
        // contains matches substrings, while the loop below removes only exact entries, so a name
        // found only inside a longer entry leaves the list unchanged.
        if (CommonUtils.isStringEmpty(files) || !files.contains(filename)) {
            view.showMsg("不存在该文件");
        } else {
            String newFiles = "";
            for (String file : files.split(",")) {
                if (!file.equals(filename) && !CommonUtils.isStringEmpty(file)) {
                    // Example: "a.jpg,,b.mp4,c.jpg" without "b.mp4" becomes "a.jpg,c.jpg"; empty
                    // entries and every exact duplicate are dropped.
                    newFiles += CommonUtils.isStringEmpty(newFiles) ? file : "," + file;
                }
            }
            check.setFiles(newFiles);
            check.setChange(true);
            dataManager.saveQualityCheck(check);
        }
        // Also reached after "不存在该文件", but not after the two early returns.
        loadFiles(taskId);
    }

    @Override
    public void resume() {
        loadFiles(taskId);
    }
}
