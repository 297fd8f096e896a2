/*
 * Declares the screen operations an upload list view offers its controller: bar and list setup,
 * exit dialog, list data, messages, upload status and empty-state visibility.
 */
package tw.pelrolio.android.ui.Upload.view;

import java.util.List;

import tw.pelrolio.android.bean.Upload.UploadNewBean;

public interface UploadView {
    void initActionBar();

    void initRecycleView();

    void showExitDialog();

    void exit();

    void setList(List<UploadNewBean> uploadBeans);

    void showMsg(String msg);

    int isUploaded();

    void setNoContentVisible(int visibility);
}
