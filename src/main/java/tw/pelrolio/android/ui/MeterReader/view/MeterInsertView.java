package tw.pelrolio.android.ui.MeterReader.view;

/**
 * View side of the meter entry form.
 */
public interface MeterInsertView {

    void initActionBar(boolean isBackVisible);

    void setMeterDataText(String materData);

    void initOnclick();

    void setTvStartCountText(String startCountText);

    void setTvThisEndHint(String strStartCount);

    void setTvEndCountText(String str);

    void setTvLossText(String loss);

    void setTvStyleText(String str);

    void setTvRatioText(String ratio);

    void setTvNameText(String roomName);

    /**
     * All arguments are Strings, so swapping startCount and endCount or any neighbouring pair
     * still compiles. Keep the declared order.
     */
    void custMeterInsUpdate(String custMeterNo, String liveMenber, String liveRoomId, String startCount, String endCount, String collectionType, String loss);

    void showMsg(String msg);

    /**
     * Argument order differs from custMeterInsUpdate: loss comes before userId here.
     */
    void publicMeterInsUpdate(String roomId, String liveMenber, String startCount, String endCount, String loss, String userId);

    void exit();
}
