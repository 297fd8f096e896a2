/*
 * Lists only the setup of an action bar and a switch.
 */
package tw.pelrolio.android.ui.Report.contract;

public interface SwitchView {
    //图标栏设置
    void initActionBar();

    //开关设置
    void initSwitch();
}
