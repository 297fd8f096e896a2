/*
 * Runs the office work list and the round trip through an external editor. loadWorkList asks the
 * view to fetch items, and setWorkList shows them with null treated as empty. onDownload remembers
 * the chosen item and starts downloading its URL. handleWpsResult reads the editor's result
 * intents: a save action sets waitingSave, and a following close action carrying an existing file
 * path uploads that file under the remembered item's file name, so download, save and close must
 * happen in that order for an upload.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;
import tw.pelrolio.android.ui.DailyWork.presenter.OaWorkPresenter;
import tw.pelrolio.android.ui.DailyWork.view.OaWorkView;
import tw.pelrolio.android.util.CommonUtils;

public class OaWorkPresenterImpl implements OaWorkPresenter {

    private OaWorkView view; // View
    private OaWorkBean selectedWork; // 当前选中的项目
    private boolean waitingSave;// 等待保存

    public OaWorkPresenterImpl(OaWorkView view) {
        this.view = view;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // 初始化标题栏
        view.initActionBar();

        // 初始化列表
        view.initRecyclerView();
    }

    /**
     * 列表加载完成更新列表
     * @param works 工作列表
     */
    @Override
    public void setWorkList(List<OaWorkBean> works) {
        if (works == null) {
            works = new ArrayList<>();
        }

        view.setOaWorkList(works);
    }

    /**
     * 下载合作office类型文件
     * @param oaWork OA 办公项目
     */
    @Override
    public void onDownload(OaWorkBean oaWork) {
        if (oaWork != null) {
            // selectedWork is read later by handleWpsResult to name the upload; a null argument
            // leaves the previous selection in place.
            selectedWork = oaWork;
            // 开始下载
            view.download(oaWork.getUrl());
        }
    }

    /**
     * 处理WPS返回结果
     * @param intent 返回数据
     */
    @Override
    public void handleWpsResult(Intent intent) {
        if (intent == null) return;

        // A save action only sets the flag; the upload waits for the close action.
        if ("cn.wps.moffice.file.save".equals(intent.getAction())) {
            // save file.
            waitingSave = true;
        } else {
            // A close action with no save before it skips the upload and just clears the flag
            // below.
            if ("cn.wps.moffice.file.close".equals(intent.getAction()) && waitingSave) {
                String filePath = intent.getStringExtra("CloseFile");
                // The closed file's path comes from the "CloseFile" extra; an empty path counts as
                // a failed save.
                if (CommonUtils.isStringEmpty(filePath)) {
                    view.showMsg("保存失败");
                    return;
                }

                File file = new File(filePath);
                // file not exists
                if (!file.exists() || !file.isFile()) {
                    view.showMsg("保存失败(文件格式错误)");
                    return;
                }
                if (selectedWork == null) {
                    view.showMsg("保存失败(数据异常)");
                    return;
                }

                // 上传保存后的文档
                view.uploadFile(selectedWork.getFileName(), file);
            }

            // Reached after an upload or any action other than save; the three early returns above
            // skip this line, leaving waitingSave set.
            waitingSave = false;
        }
    }

    /**
     * 加载列表数据
     */
    @Override
    public void loadWorkList() {
        // 获取文件列表
        view.getOaWorkList();
    }

}
