package tw.pelrolio.android.ui.MeterReader.view;

/**
 * View side of the meter entry form.
 */
public interface MeterInsertView {

    void initActionBar(boolean isPublicArea);

    void setMeterDataText(String materData);

    void initOnclick();

    void setTvStartCountText(String startCountText);

    void setTvThisEndHint(String hint);

    void setTvEndCountText(String text);

    void setTvLossText(String loss);

    void setTvStyleText(String text);

    void setTvRatioText(String ratio);

    void setTvNameText(String roomName);

    /**
     * All arguments are Strings, so swapping meterNum and presentNum or any neighbouring pair
     * still compiles. Keep the declared order.
     */
    void custMeterInsUpdate(String meterId, String customerId, String meterNum, String presentNum, String newBaseNum, String newMeterNum, String stranLoss);

    void showMsg(String msg);

    /**
     * Same order as custMeterInsUpdate, without the customer id.
     */
    void publicMeterInsUpdate(String meterId, String meterNum, String presentNum, String newBaseNum, String newMeterNum, String stranLoss);

    void exit();
}
