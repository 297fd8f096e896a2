/*
 * Holds the door-key screen's state and logic, between the view and three local stores. init reads
 * the signed-in user and the stored project that matches the user's community id, and it sets up
 * the view only when a user exists. loadDoorKeys needs both the user and a project before it asks
 * the view for a network fetch; onDoorKeysLoaded then either caches the fresh keys or reads cached
 * ones, and updates the list and the empty state. Choosing a project replaces selectedProject and
 * reloads the keys.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.CommunityDao;
import tw.pelrolio.android.dao.OpenDoorKeyDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.CommunityDaoImpl;
import tw.pelrolio.android.dao.impl.OpenDoorKeyDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.BlueToochDeviceList.presenter.BlueToothPresenter;
import tw.pelrolio.android.ui.BlueToochDeviceList.view.OpenDoorKeyView;
import tw.pelrolio.android.util.CommonUtils;

public class BlueToothPresenterImpl implements BlueToothPresenter {

    private OpenDoorKeyView view;

    private UserDao userStore;
    private CommunityDao projectStore;
    private OpenDoorKeyDao doorKeyStore;

    /**
     * Both stay null if init returns early; loadDoorKeys checks them before every request.
     */
    private UserInfo userInfo;
    private Community selectedProject;

    public BlueToothPresenterImpl(OpenDoorKeyView view) {
        this.view = view;
        userStore = UserDaoImpl.getInstance();
        projectStore = CommunityDaoImpl.getInstance();
        doorKeyStore = OpenDoorKeyDaoImpl.getInstance();
    }

    @Override
    public void init() {
        userInfo = userStore.findUserInfo();
        if (userInfo == null) {
            view.showMsg("身份信息认证失效,请重新登录");
            // The exit comes 1000 ms after the message, and view setup is skipped for that
            // session.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.initRefreshView();
        view.initListener();
        view.initRecyclerView();
        view.initMiaoDouSDK();
        // The community id is turned into a string key, e.g. CommID 12 looks up "12"; if no
        // project is stored for it, the user is sent to the project list.
        selectedProject = projectStore.findByPopedom(String.valueOf(userInfo.getCommID()));
        if (selectedProject == null) {
            view.getProject();
        }
    }

    @Override
    public void loadDoorKeys() {
        if (userInfo == null) {
            view.showMsg("身份信息认证失效,请重新登录");
            return;
        }

        // Without a project the key load stops here; it resumes through selectProject once the
        // user picks one from the list.
        if (selectedProject == null) {
            view.showMsg("请选择一个项目");
            view.getProject();
            return;
        }

        view.getOpenDoorKey(selectedProject.getInPopedom(), userInfo.getMobileTel());
    }

    @Override
    public void onProjectsLoaded(List<Community> communities) {
        if (CommonUtils.isListEmpty(communities)) {
            view.showMsg("没有机构可以切换");
            return;
        }
        view.showProjectList(communities);
    }

    @Override
    public void selectProject(Community project) {
        // A null choice keeps the current project and does not reload.
        if (project == null) return;
        selectedProject = project;
        loadDoorKeys();
    }

    @Override
    public void loadProjects() {
        view.getProject();
    }

    @Override
    public void onDoorKeysLoaded(List<ZdylOpenDoorKeyBean> keys, boolean fromDB) {
        if (fromDB) {
            // selectedProject is not null here, because the key request is issued only by
            // loadDoorKeys after its null check.
            keys = doorKeyStore.findByCommId(selectedProject.getInPopedom());
        }else {
            // On the success path the selected project's cached keys are replaced by the fresh
            // list; other projects' keys stay for their offline fallback.
            doorKeyStore.deleteByCommId(selectedProject.getInPopedom());
            doorKeyStore.saveAll(keys);
        }
        // A failed lookup or a response with no data both end as an empty list, which shows the
        // no-content layout.
        if (keys == null) {
            keys = new ArrayList<>();
        }
        view.setNoContentVisible(CommonUtils.isListEmpty(keys) ? View.VISIBLE : View.GONE);
        view.setOpenDoorKeyList(keys);
    }

    @Override
    public void onDoorKeyClicked(ZdylOpenDoorKeyBean key) {
        if (key == null) return;
        view.openDoor(key);
    }
}
