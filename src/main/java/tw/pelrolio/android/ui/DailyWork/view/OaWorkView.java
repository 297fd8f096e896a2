package tw.pelrolio.android.ui.DailyWork.view;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;

public interface OaWorkView {

    void initActionBar();

    void initRecyclerView();

    void getOaWorkList();

    /**
     * fileName is the name of the work item the file was downloaded for; the saved file is
     * uploaded under it.
     */
    void uploadFile(String fileName, File file);

    void download(String url);

    void setOaWorkList(List<OaWorkBean> list);

    void showMsg(String msg);
}
