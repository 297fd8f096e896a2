/*
 * Operations for a signature screen: setup, clearing, saving, and user name.
 */
package tw.pelrolio.android.ui.Utils.screening;

public interface ScreeningPresenter {
    void init();
    void clear();
    void save();
    String getUserName();
}
