/*
 * Contract for a tab-bar presenter that sets up the screen and switches among tabs by index.
 */
package tw.pelrolio.android.ui.selfExamination.presenter;

public interface SelfExaminationTabPresenter {

    /**
     * 初始化数据
     */
    void init();

    /**
     * 选择某一项函数
     *
     * @param index
     */
    void selectTab(int index);
}
