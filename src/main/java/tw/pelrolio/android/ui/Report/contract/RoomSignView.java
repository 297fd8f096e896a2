package tw.pelrolio.android.ui.Report.contract;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomSignView {
    /**
     * Three ints in a row must stay in the order page, pageSize, type.
     */
    void getRoomSign(int page,int pageSize,int type);

    void setRoomSignBean(@NonNull RoomSignBean d);

    void setRoomSignList(@NonNull List<RoomSignBean> d);

    void initListView();

    void initActionBar();
}
