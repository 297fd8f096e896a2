/*
 * Presenter calls for a room meter screen: searching and selecting rooms, receiving a room's
 * meters, switching between them, resetting the room and opening the reading form.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomPresenter {

    void refresh();

    void init(Intent intent);
    void showRoomList(List<RoomSignBean> list);
    void showMeter(MeterReaderRoomBean meter);
    void selectRoom(RoomSignBean room);
    void searchRooms(String roomSign);
    void changeMeter();

    void onMeterListLoaded(List<MeterReaderRoomBean> beans);

    void resetRoom();

    void openTableRoom();
}
