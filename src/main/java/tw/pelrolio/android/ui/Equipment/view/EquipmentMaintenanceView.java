/*
 * Screen contract for the maintenance task list. The four work counts arrive as ready-made
 * strings, and each count tab has its own background setter that takes a color int. Navigation
 * goes to a scanner with a request code, to one task's equipment screen by task id, or to the
 * screening screen.
 */
package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;

public interface EquipmentMaintenanceView {
    void initActionBar();

    void initEtScanResult();

    void setProgressVisible(boolean isShowProgress);

    void setSpaceId(String spaceId);

    void initRecyclerView();

    void initWorkCount(String dayCount, String weekCount,
                       String moreCount, String otherCount);

    void setList(List<EquipmentMaintenance> maintenances);

    void setDayBg(int color);

    void setWeekBg(int color);

    void setMoreBg(int color);

    void setOtherBg(int color);

    void setNoContentVisible(int visibility);

    void showMsg(String msg);

    void setFabSrc(int src);

    void toScanView(int requestCode);

    void toEquipmentActivity(String taskId);

    void toScreeningActivity(int filterType, boolean showFinished);
}
