/*
 * Declares a no-argument init, a floor picked by int, and display calls for a build list, one
 * build and a unit. It also declares a room sign display that accepts null.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

/**
 * View contract for building, unit and floor selection.
 */
public interface BuildUnitView {
    void init();

    void selectFloor(int floor);

    void showBuilds(List<BuildBean> beanBeen);

    void showBuild(BuildBean buildBean);

    void showRoomSign(@Nullable RoomSignBean roomSignBean);

    void showUnit(UnitBean unitBean);
}
