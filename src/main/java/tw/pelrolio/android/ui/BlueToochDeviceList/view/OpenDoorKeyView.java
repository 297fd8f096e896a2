/*
 * Defines the callbacks a door-key screen exposes: setup hooks for an SDK, the list, listeners and
 * refresh view, display of keys, projects, messages and an empty state, plus requests to fetch
 * projects or keys and to open a door with a chosen, non-null key bean.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;

public interface OpenDoorKeyView {
    void initMiaoDouSDK();
    void initRecyclerView();
    void initListener();
    void initRefreshView();

    void setOpenDoorKeyList(List<ZdylOpenDoorKeyBean> openDoorKeyBeanList);
    // 展示项目列表
    void showProjectList(List<Community> communityList);
    //退出
    void exit();
    //提示信息
    void showMsg(String msg);
    //设置无数据View
    void setNoContentVisible(int visible);
    // 获取项目列表
    void getProject();
    // 获取开门key
    void getOpenDoorKey(String opendoorType, String projectId);
    // 开门
    void openDoor(@NonNull ZdylOpenDoorKeyBean bean);
}
