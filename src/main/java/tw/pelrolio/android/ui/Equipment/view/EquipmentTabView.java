package tw.pelrolio.android.ui.Equipment.view;

public interface EquipmentTabView {

    void setTvEquipmentTextColor(int color);

    void setTvTaskTextColor(int color);

    void initCursorPos();

    void initViewPager();

    void switchView(int flag);

    void initActionBar();

    /**
     * Unlike EquipmentTabMenuView, the menu setup here takes a flag saying whether filtering is
     * offered.
     */
    void initMenuTools(boolean isFilterable);

    void toScanView(int requestCode);

    void initTask();

    void result(boolean flag);

    void showMsg(String msg);
}
