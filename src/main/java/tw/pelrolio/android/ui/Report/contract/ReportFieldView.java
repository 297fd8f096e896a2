/*
 * Contract for a report field display. It has one String setter per shown field, a number setter
 * with a star level, int visibility and int background resource setters, and enable flags for the
 * follow, close and cancel actions. It also has phone dialogs and navigation to follow, close and
 * cancel-complete screens keyed by community and incident id.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface ReportFieldView {
    void setCloseTypeText(String title);

    void setCloseSituationText(String closeSituation);

    void setCloseTimeText(String closeTime);

    void initListener();

    void setFileList(List<FileTypeBean> groups);

    /**
     * Called showMessage here, while several other contracts in this package name the same kind of
     * call showMsg.
     */
    void showMessage(String message);

    /**
     * toCancelCompleteActivity and toReportShutActivity both take two Strings but open different
     * screens.
     */
    void toCancelCompleteActivity(String commId, String incidentId);

    /**
     * level is the number of stars shown after the incident number.
     */
    void setReportNumberText(String incidentNum, int level);

    /**
     * Phone numbers are passed together as one array.
     */
    void showPhoneDialog(String[] phones);

    /**
     * Follow, close and cancel each have an enable setter and a background setter. The interface
     * does not couple the two calls of a pair, so callers must keep them consistent.
     */
    void setFollowEnabled(boolean enable);

    void setSignPreviewVisibility(int visibility);

    void initView();

    void setCommNameText(String commName);

    void toReportShutActivity(String commId, String incidentId);

    void setCloseEnabled(boolean enabled);

    void setSignVisibility(int visibility);

    void exit();

    void setComplaint(String complaintText);

    void toReportFollowActivity(String commId, String incidentId);

    void setCancelEnabled(boolean enabled);

    void setFollowBackground(int backgroundRes);

    void setSourceText(String incidentSource);

    void setCloseBackground(int backgroundRes);

    void setReportContentText(String incidentContent);

    void setCancelBackground(int backgroundRes);

    void setDuty(String duty);

    void setScheduleVisibility(int visibility);

    void setBigTypeText(String bigTypeName);

    void setPhoneVisibility(int visibility);

    void setRoomSignText(String roomSign);

    void setAreaText(String regionalPlace);

    void setIncidentManText(String incidentMan);

    void setReportPhoneText(String phone);

    void setIncidentDateText(String reserveDate);

    void setDealLimitText(String dealLimit);

    void setDispDateText(String dispDate);

    void setReceivingDateText(String receivingDate);

    void setArriveDateText(String arriveDate);

    void setDealManText(String dealMan);

    void setAssistant(String assistant);

    void setFineText(String fineTypeName);

    void setDealSituationText(String dealSituation);

    void setOverdueText(String overdueReason);

    void showSignImage(String signatoryImg);

    /**
     * showCallDialog, showCallConfirm and callPhone each take a single phone String, unlike
     * showPhoneDialog, which takes an array; the interface fixes no order among them.
     */
    void showCallDialog(String phone);

    void showCallConfirm(String phone);

    void callPhone(String phone);

    void setCloseNameText(String closeUserName);
}
