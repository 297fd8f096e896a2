package tw.pelrolio.android.ui.Equipment.view;

/**
 * Equipment management.
 */
public interface EquipmentTabMenuView {

    void setTvEquipmentTextColor(int color);

    void setTvTaskTextColor(int color);

    void initCursorPos();

    void initViewPager();

    void switchView(int position);

    void initActionBar();

    /**
     * Same contract as EquipmentTabView except that initMenuTools takes no finished flag.
     */
    void initMenuTools();

    void toScanView(int requestCode);

    void initTask();

    void result(boolean isClose);

    void showMsg(String msg);
}
