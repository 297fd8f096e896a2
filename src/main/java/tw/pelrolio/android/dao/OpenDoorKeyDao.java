/*
 * Stores Bluetooth door-opening keys, finds or deletes them by community id, and can clear them
 * all.
 */
package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;

public interface OpenDoorKeyDao {
    List<ZdylOpenDoorKeyBean> findByCommId(String commId);

    void saveAll(List<ZdylOpenDoorKeyBean> data);

    void deleteAll();

    void deleteByCommId(String commId);
}
