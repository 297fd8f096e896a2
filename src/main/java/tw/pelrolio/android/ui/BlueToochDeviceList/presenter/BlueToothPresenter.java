/*
 * Defines the door-key screen's logic: setup, loading keys and projects, and the callbacks the
 * view makes when requests finish or a key is tapped.
 */
package tw.pelrolio.android.ui.BlueToochDeviceList.presenter;

import java.util.List;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.bean.Other.Community;

public interface BlueToothPresenter {

    void init();

    void onProjectsLoaded(List<Community> communities);

    /**
     * fromDB true means the fetch failed and keys should be read from local storage.
     */
    void onDoorKeysLoaded(List<ZdylOpenDoorKeyBean> keys, boolean fromDB);

    void onDoorKeyClicked(ZdylOpenDoorKeyBean key);

    void selectProject(Community project);

    void loadDoorKeys();

    void loadProjects();
}
