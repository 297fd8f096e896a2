package tw.pelrolio.android.ui.Equipment.view;

public interface EquipmentTabView {

    void setTvEquipmentTextColor(int color);

    void setTvTaskTextColor(int color);

    void initCursorPos();

    void initViewPager();

    void switchView(int position);

    void initActionBar();

    /**
     * Unlike EquipmentTabMenuView, the menu setup here takes a flag saying whether the task is
     * finished.
     */
    void initMenuTools(boolean isFinished);

    void toScanView(int requestCode);

    void initTask();

    void result(boolean isClose);

    void showMsg(String msg);
}
