/*
 * start() asks the view to build its action bar first and then its other content; the class keeps
 * no state besides the view it was given.
 */
package tw.pelrolio.android.ui.OA.examination.presenter;

import tw.pelrolio.android.ui.OA.examination.view.ExaminationPageView;
import tw.pelrolio.android.ui.OA.presenter.ExaminationPresenter;

public class ExaminationPagePresenterImpl implements ExaminationPresenter {

    private ExaminationPageView view;

    public ExaminationPagePresenterImpl(ExaminationPageView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initView();
    }
}
