/*
 * Declares the callbacks a download screen must provide: toolbar and list setup, download work,
 * exit confirmation, messages, and receiving the list of download items.
 */
package tw.pelrolio.android.ui.Main.contract2;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadBean;

public interface DownloadView {
    boolean isDownloaded();

    void exit();

    void initActionBar();

    void initRecyclerView();

    void initDownloadWork();

    void showExitDialog();

    void showMsg(String msg);

    void setDownloadWork(List<DownloadBean> downloadBean);
}
