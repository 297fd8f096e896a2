package tw.pelrolio.android.ui.inspectionPlan.contract;


import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Inspection object screen: tabs for standards, photos, incidents and visitors of one point.
 */
public interface PlanTabView extends BaseView {
    void initActionBar();

    void initTabLayoutBar();

    void initListener();

    void delayExit(int delay);

    void showDialog();
}
