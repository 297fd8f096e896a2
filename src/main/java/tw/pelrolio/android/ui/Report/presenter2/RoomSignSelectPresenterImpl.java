/*
 * Drives room selection by building, unit and floor. Loading builds automatically selects the
 * first build, which cascades to its first unit and that unit's floors. buildNum and unitNum hold
 * the current choice and are sent, together with the chosen floor position, when the view opens
 * room selection. The chosen room comes back through showRoomSign.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;
import tw.pelrolio.android.ui.Report.contract.RoomSignSelectView;
import tw.pelrolio.android.ui.Report.presenter.BuildUnitView;

public class RoomSignSelectPresenterImpl implements BuildUnitView {
    private RoomSignSelectView view;
    private int buildNum;
    private int unitNum;
    private int selectedFloor;

    public RoomSignSelectPresenterImpl(RoomSignSelectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListview();
        view.getReportBuildList();
    }

    @Override
    public void showBuilds(List<BuildBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setReportBuildList(list);
        // An empty list leads to showBuild(null), which returns at once, so the unit list and
        // floors are left as they were.
        showBuild(list.size() > 0 ? list.get(0) : null);
    }

    @Override
    public void showBuild(BuildBean bean) {
        if (bean == null) {
            return;
        }
        buildNum = bean.getBuildSNum();
        List<UnitBean> unit = bean.getUnit();
        if (unit == null) {
            unit = new ArrayList<>();
        }
        view.setUnitList(unit);
        showUnit(unit.size() > 0 ? unit.get(0) : null);
    }

    @Override
    public void showUnit(UnitBean unit) {
        if (unit != null) {
            unitNum = unit.getUnitSNum();
            int[] floors = unit.getFloors();
            if (floors == null) {
                floors = new int[0];
            }
            view.setFloor(floors);
        }
    }

    @Override
    public void selectFloor(int position) {
        this.selectedFloor = position;
        view.toRoomSignSelect(buildNum, unitNum, selectedFloor);
    }

    @Override
    public void showRoomSign(@Nullable RoomSignBean roomSignBean) {
        if (roomSignBean != null) {
            view.setRoomSignBean(roomSignBean);
        }
    }
}
