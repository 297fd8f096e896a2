package tw.pelrolio.android.ui.inspectionPlan.contract;


import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Plan detail screen: tab bar with the must-check and other point counts.
 */
public interface PlanCheckPointView extends BaseView {
    void initActionBar();

    void initTabLayoutBar();

    void delayExit(int delay);

    void setTvMustCheckPointText(String text);

    void setTvOtherCheckPointText(String text);

    void setTvMustCheckPointTextColor(int color);

    void setTvOtherCheckPointTextColor(int color);
}
