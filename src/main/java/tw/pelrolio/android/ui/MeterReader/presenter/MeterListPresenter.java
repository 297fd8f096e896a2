/*
 * Presenter calls for a meter-list screen: loading and picking an area, receiving that area's
 * meters, refreshing, and opening the reading form.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

public interface MeterListPresenter {
    void init();
    void showMeterList(List<MeterAreaBean> list);
        void selectArea(MeterAreaBean area);
    void loadMeterList();
    void onHistoryLoaded(List<MeterReaderRoomBean> beans);
    void refresh();
    void openTableRoom();

}
