/*
 * The approval activity calls start once, right after binding its layout.
 */
package tw.pelrolio.android.ui.OA.presenter;

//审批模块接口
public interface ExaminationPresenter {
    void start();
}
