/*
 * Declares upload-screen callbacks, with separate exit and dialog handling for automatic uploads,
 * a list initializer flagged for auto-upload mode, and distinct setters for manual and automatic
 * upload lists.
 */
package tw.pelrolio.android.ui.Main.contract2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;

public interface UploadView {

    void exitAutoUpload();

    boolean isUploaded();

    void showAutoExitDialog();

    void showExitDialog();

    void exit();

    void initActionBar();

    void initRecyclerView(boolean isAutoUpload);

    void showMsg(String msg);

    void setUploadList(List<UploadBean> uploadBeans);

    void setAutoUploadList(ArrayList<AutoUploadBean> autoUploadBeen);
}
