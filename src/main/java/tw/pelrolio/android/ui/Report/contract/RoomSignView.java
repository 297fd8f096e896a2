package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignView {
    /**
     * Three ints in a row must stay in the order buildId, unitId, floor.
     */
    void getRoomSign(int buildId,int unitId,int floor);

    void setRoomSignBean(@NonNull RoomSignBean roomSign);

    void setRoomSignList(@NonNull List<RoomSignBean> roomSigns);

    void initListView();

    void initActionBar();
}
