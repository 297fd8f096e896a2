/*
 * Callbacks for one rectification's detail screen. A setter fills each text field, and further
 * methods control the handling area, the check button, the dialog and the accept, urge and return
 * actions, ending with exit.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;


import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Inspection rectification detail: its fields and the accept, urge and return actions.
 */
public interface RectificationView extends BaseView {
    void initActionBar();

    void initListener();

    void setTvTitleText(String content);

    void setTvPlanTimeText(String content);

    void setTvIncidentNumText(String content);

    void setTvIncidentTypeText(String content);

    void setTvIncidentPtText(String content);

    void setTvAreaText(String content);

    void setTvIncidentGenreText(String content);

    void setTvIncidentTimeText(String content);

    void setTvTimeLimitText(String content);

    void setTvStateText(String content);

    void setTvIncidentContentText(String content);

    void setTvNameText(String content);

    void setTvInformationText(String content);

    void setTvCompleteTimeText(String content);

    void setTvUpdateText(String content);

    void setLlHandleSum(int sum);

    /**
     * Takes an int visibility value, not a boolean, so the caller passes the platform's visibility
     * constant directly.
     */
    void setBtCheckVisible(int visibility);

    void showDialog();

    /**
     * The three action methods take the same arguments, in the same order, as acceptRectification,
     * getRectificationUrge and returnRectification in InspectionPlanApi, so the screen needs no
     * conversion before issuing them.
     */
    void rectificationAcceptance(String taskId, String remark);

    void rectificationUrge(String taskId);

    void rectificationReturn(String taskId, String cause, String name, String createTime);

    void exit();
}
