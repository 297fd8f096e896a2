/*
 * Declares what a meter-reading screen must provide to its presenter: setting up the action bar
 * and click handlers, showing an area-choice dialog, filling text fields with a reading's details,
 * and requesting the meter list or a public meter's history. Navigation to the reading screen goes
 * through toTableRoomActivity.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

public interface MeterReaderView {
    void initActionBar();

    void showMeterDialog(List<MeterAreaBean> meterAreaBeanList);

    void setTvMeterHintText(String meterHintText);

    void showMsg(String msg);

    void initOnclic();

    void getMeterList();

    void setTvTotalText(String totalText);

    void setTvNumberText(String numberText);

    void setTvNameText(String nameText);

    void setTvLevelText(String levelText);

    void setTvOldWatchLevelText(String oldWatchLevelText);

    void setTvPriceText(String priceText);

    void setTvMaterDataText(String materDataText);

    void setTvPlaceText(String placeText);

    /**
     * The caller passes the chosen area's meter id as the key for the history request.
     */
    void getPublicMeterHistory(String meterId);

    void setTvStartCountText(String startCountText);

    void setTvEndCountText(String endCountText);

    void setTvLossText(String lossText);

    void setTvRatioText(String ratioText);

    void setTvStyleText(String styleText);

    void setTvAmountText(String amountText);

    void setTvFreezeText(String freezeText);

    /**
     * Hands over only the room bean, without the customer id that RoomMeterView's
     * toTableRoomActivity also passes.
     */
    void toTableRoomActivity(MeterReaderRoomBean roomInfo);
}
