/*
 * Declares a single no-argument init method.
 */
package tw.pelrolio.android.ui.Report.presenter;

public interface SimpleActionView {
    void init();
}
