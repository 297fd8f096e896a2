/*
 * Contract for the office work list: setup, loading and showing items, downloading one, and
 * reacting to editor results.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;

public interface OaWorkPresenter {

    void init();

    void loadWorkList();

    void setWorkList(List<OaWorkBean> works);

    void handleWpsResult(Intent data); // 处理WPS返回的结果

    void onDownload(OaWorkBean oaWork); // 点击下载操作

}
