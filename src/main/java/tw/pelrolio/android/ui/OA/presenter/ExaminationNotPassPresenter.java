/*
 * Not-passed-list presenter: start once, then refresh and loadMore on pull gestures.
 */
package tw.pelrolio.android.ui.OA.presenter;

public interface ExaminationNotPassPresenter {
    void start();

    void loadMore();

    void refresh();
}
