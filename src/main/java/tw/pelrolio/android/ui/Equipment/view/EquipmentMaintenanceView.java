package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;

public interface EquipmentMaintenanceView {
    void initActionBar();

    void initEtScanResult();

    void setProgressVisible(boolean isShowProgress);

    void setSpaceId(String commId);

    void initRecyclerView();

    /**
     * The four counts arrive as ready-to-show strings. They pair with setDayBg, setWeekBg,
     * setMoreBg and setOtherBg.
     */
    void initWorkCount(String dayCount, String weekCount,
                       String moreCount, String otherCount);

    /**
     * Replaces the shown list. setNoContentVisible covers the empty case.
     */
    void setList(List<EquipmentMaintenance> dayMaintenances);

    void setDayBg(int bg);

    void setWeekBg(int bg);

    void setMoreBg(int bg);

    void setOtherBg(int bg);

    void setNoContentVisible(int visibility);

    void showMsg(String msg);

    void setFabSrc(int src);

    void toScanView(int action);

    void toEquipmentActivity(String equipmentId);

    void toScreeningActivity(int flag, boolean isOuterChecked);
}
