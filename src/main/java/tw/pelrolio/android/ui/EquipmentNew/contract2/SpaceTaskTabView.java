package tw.pelrolio.android.ui.EquipmentNew.contract2;

/**
 * 描述:空间数据tab界面
 */
public interface SpaceTaskTabView {
    /**
     * Counts are longs. The two flags come in the same order as in initTabLayout and
     * initListener.
     */
    void setTabSumView(long equipmentSum, long finishEquipmentSum, boolean isSpace, boolean isEquipment);

    void showMsg(String msg);

    void initActionBar(String taskType);

    void initSpaceData();

    void initTask();

    void setTvEquipmentTextColor(int color);

    void setTvDoneEquipmentTextColor(int color);

    void setTvSpaceTextColor(int color);

    void setTvTaskTextColor(int color);

    void toScanView(int requestCode);

    void initListener(boolean isSpace, boolean isEquipment);

    void setLLBottomVisible(int visible);

    void initTabLayout(String taskType, boolean isSpace, boolean isEquipment);

    void result(boolean isClose);
}
