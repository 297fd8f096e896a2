/*
 * Drives an entry screen through its SectionView: init sets up the action bar and a fluid tag
 * layout, and openSection asks the view to open the section screen.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import tw.pelrolio.android.ui.DailyWork.presenter.EntryPresenter;
import tw.pelrolio.android.ui.DailyWork.view.SectionView;

public class EntryPresenterImpl implements EntryPresenter {

    private SectionView view; // View

    public EntryPresenterImpl(SectionView view) {
        this.view = view;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // 初始化标题栏
        view.initActionBar();

        // 初始化流式标签布局
        view.initFluidLayout();
    }

    @Override
    public void openSection() {
        view.toSectionActivity();
    }

}
