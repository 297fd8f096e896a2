package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

public interface EquipmentPatrolView {
    void initActionBar();

    void initEtScanResult();

    void setProgressVisible(boolean isShowProgress);

    void setSpaceId(String commId);

    void initRecyclerView();

    /**
     * Counts arrive as strings and pair with the four background setters below.
     */
    void initWorkCount(String dayCount, String weekCount,
                       String moreCount, String otherCount);

    void setList(List<EquipmentPatrol> dayPatrols);

    void setDayBg(int bg);

    void setWeekBg(int bg);

    void setMoreBg(int bg);

    void setOtherBg(int bg);

    void setNoContentVisible(int visibility);

    void showMsg(String msg);

    void setFabSrc(int src);

    void toScanView(int action);

    void toEquipmentActivity(String equipmentId);

    /**
     * flag and isOuterChecked are passed through to the screening screen unchanged.
     */
    void toScreeningActivity(int flag, boolean isOuterChecked);
}
