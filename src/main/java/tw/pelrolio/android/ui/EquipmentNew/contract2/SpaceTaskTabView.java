package tw.pelrolio.android.ui.EquipmentNew.contract2;

/**
 * 描述:空间数据tab界面
 */
public interface SpaceTaskTabView {
    /**
     * Counts are longs. The two flags come in the opposite order from initTabLayout, which takes
     * isAllowTask first.
     */
    void setTabSumView(long space, long task, boolean isAllowEquipment, boolean isAllowTask);

    void showMsg(String msg);

    void initActionBar(String title);

    void initSpaceData();

    void initTask();

    void setTvEquipmentTextColor(int color);

    void setTvDoneEquipmentTextColor(int color);

    void setTvSpaceTextColor(int color);

    void setTvTaskTextColor(int color);

    void toScanView(int requestCode);

    void initListener(boolean isAllowEquipment, boolean isAllowTask);

    void setLLBottomVisible(int visible);

    /**
     * Flag order is isAllowTask, isAllowEquipment, the reverse of setTabSumView and initListener.
     */
    void initTabLayout(String title, boolean isAllowTask, boolean isAllowEquipment);

    void result(boolean b);
}
