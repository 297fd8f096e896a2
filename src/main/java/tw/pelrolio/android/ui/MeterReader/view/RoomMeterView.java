/*
 * Declares what a per-room meter screen must provide to its presenter: setting up the action bar
 * (told whether the room is leased) and click handlers, filling text fields with the room's
 * reading and user details, listing rooms, and requesting room signs or a customer's meter
 * history. It also covers the selection flow through toSelectRoom and changDialog, and navigation
 * onward with both a room bean and a customer id.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

public interface RoomMeterView {
    void initActionBar(boolean leaseRoom);

    void initOncliclisner();

    void setTvMeterHintText(String meterHintText);

    void showMsg(String msg);

    void setTvTotalText(String totalText);

    void setTvNumberText(String numberText);

    void setTvNameText(String nameText);

    void setTvLevelText(String levelText);

    void setTvOldWatchLevelText(String oldWatchLevelText);

    void setTvPriceText(String priceText);

    void setTvMaterDataText(String materDataText);

    void setTvRoomNumberText(String roomNumberText);

    void setTvStartCountText(String startCountText);

    void setTvEndCountText(String endCountText);

    void setTvLossText(String lossText);

    void setTvRatioText(String ratioText);

    void setTvStyleText(String styleText);

    void setTvAmountText(String amountText);

    void setTvFreezeText(String freezeText);

    void setTvUserNameText(String userNameText);

    void setRoomList(List<RoomSignBean> roomSignBeanList);

    void getRoomSign(String filter);

    void getCustMeterHistory(String roomId);

    /**
     * The customer id travels with the meter, so the next screen takes the room reading path.
     */
    void toTableRoomActivity(MeterReaderRoomBean roomBean,String custId);

    /**
     * Takes an int visibility rather than a boolean, in the same way as setNoContentVisible on the
     * news screens.
     */
    void btSwitchVisible(int btVisibility);

    void toSelectRoom();

    void changDialog(List<MeterReaderRoomBean> roomBeanList);
}
