/*
 * Screen contract for the patrol task list. It has the same methods as EquipmentMaintenanceView,
 * and only setList differs, taking EquipmentPatrol items. Counts arrive as ready-made strings. The
 * four background setters each take a color int for one count tab, so a caller highlights the
 * chosen tab by recoloring all four.
 */
package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

public interface EquipmentPatrolView {
    void initActionBar();

    void initEtScanResult();

    void setProgressVisible(boolean isShowProgress);

    void setSpaceId(String spaceId);

    void initRecyclerView();

    void initWorkCount(String dayCount, String weekCount,
                       String moreCount, String otherCount);

    void setList(List<EquipmentPatrol> patrols);

    void setDayBg(int color);

    void setWeekBg(int color);

    void setMoreBg(int color);

    void setOtherBg(int color);

    void setNoContentVisible(int visibility);

    void showMsg(String msg);

    void setFabSrc(int src);

    void toScanView(int requestCode);

    void toEquipmentActivity(String taskId);

    /**
     * filterType and showFinished are passed through to the screening screen unchanged.
     */
    void toScreeningActivity(int filterType, boolean showFinished);
}
