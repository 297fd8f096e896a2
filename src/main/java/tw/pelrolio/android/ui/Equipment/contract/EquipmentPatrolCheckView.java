package tw.pelrolio.android.ui.Equipment.contract;

import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

public interface EquipmentPatrolCheckView {

    void init();

    void loadTasks();

    /**
     * Positions passed to onSee and onOpenScan are indexes into the list the view shows.
     */
    void onSee(EquipmentPatrol patrol, int position);

    void onScan(int requestCode);

    void onOpenScan(EquipmentPatrol patrol, int position);

    void onScanResult(String spaceId);

    void toggleFinished();

    void setSpaceFilter(String spaceId, boolean oneKeyScan);

    void onTabSelect(int type);

    void markTaskScanned();

    void onScreening();
}
