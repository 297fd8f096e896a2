/*
 * The two setup steps ExaminationPagePresenterImpl calls on start, action bar first.
 */
package tw.pelrolio.android.ui.OA.examination.view;

public interface ExaminationPageView {
    void initActionBar();

    void initView();
}
