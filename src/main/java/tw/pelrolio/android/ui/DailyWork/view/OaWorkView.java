package tw.pelrolio.android.ui.DailyWork.view;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;

public interface OaWorkView {

    void initActionBar();

    void initRecyclerView();

    void getOaWorkList();

    /**
     * The path and the File object are both passed, and the implementation uses them for one
     * upload.
     */
    void uploadFile(String path, File file);

    void download(String url);

    void setOaWorkList(List<OaWorkBean> list);

    void showMsg(String msg);
}
