/*
 * Completed-list presenter: start once, then refresh and loadMore on pull gestures.
 */
package tw.pelrolio.android.ui.OA.presenter;

public interface ExaminationCompletePresenter {
    void start();

    void loadMore();

    void refresh();
}
