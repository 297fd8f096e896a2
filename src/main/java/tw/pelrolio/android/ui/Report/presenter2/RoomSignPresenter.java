/*
 * Presenter for a room-sign list. handleIntent reads the building, unit and floor counts from the
 * intent (each defaulting to 0), prepares the view and asks it to load room signs for those
 * counts. Results come back through showRoomSigns, which turns null into an empty list, and
 * showRoomSign, which ignores null.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Report.presenter.RoomSignView;

/**
 * 房屋列表信息列表
 */
public class RoomSignPresenter implements RoomSignView {
    /**
     * The counts are taken from the intent and passed to getRoomSign unchanged.
     */
    private int buildingSum;
    private int unitSum;
    private int floorSum;
    /**
     * Written with the full name because the interface this class implements has the same simple
     * name, RoomSignView.
     */
    private tw.pelrolio.android.ui.Report.contract.RoomSignView view;

    public RoomSignPresenter(tw.pelrolio.android.ui.Report.contract.RoomSignView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        buildingSum = intent.getIntExtra("BuildSum", 0);
        unitSum = intent.getIntExtra("UnitSum", 0);
        floorSum = intent.getIntExtra("FloorSum", 0);
        view.initActionBar();
        view.initListView();//初始化房屋信息列表
        view.getRoomSign(buildingSum, unitSum, floorSum);
    }

    @Override
    public void showRoomSigns(@Nullable List<RoomSignBean> roomSignBeans) {
        // Null is turned into an empty list, so the view always receives a list.
        if (roomSignBeans == null) {
            roomSignBeans = new ArrayList<>();
        }
        view.setRoomSignList(roomSignBeans);
    }

    @Override
    public void showRoomSign(@Nullable RoomSignBean signBean) {
        // A null bean is dropped, so the view keeps whatever it showed before.
        if (signBean != null) {
            view.setRoomSignBean(signBean);
        }
    }
}
