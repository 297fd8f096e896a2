/*
 * One text setter per report detail field, covering the community, place, category, deadline,
 * report identity, reporter, room and customer, content and status, and then the handling record.
 */
package tw.pelrolio.android.ui.Search.view;

public interface ReportFieldView {

    void setCommunityNameText(String text);

    void setRegionalPlaceText(String text);

    void setReportAreaText(String text);

    void setReportCategoryText(String text);

    void setDeadlineText(String text);

    /**
     * Deadline and overdue are separate texts, so each one is set on its own.
     */
    void setOverdueText(String text);

    void setReportNoText(String text);

    void setReportTypeText(String text);

    void setReportSourceText(String text);

    void setReportTimeText(String text);

    void setReportManText(String text);

    void setReportPhoneText(String text);

    void setRoomSignText(String text);

    void setCustNameText(String text);

    void setAddressText(String text);

    void setReportContentText(String text);

    void setReportStatusText(String text);

    /**
     * From here the setters follow the handling steps: dispatch, deal, arrival, finish, close,
     * visit and satisfaction, and then fee and remark.
     */
    void setDispatchManText(String text);

    void setDispatchTimeText(String text);

    void setDealManText(String text);

    void setDealTimeText(String text);

    void setDealContentText(String text);

    void setArriveTimeText(String text);

    void setFinishTimeText(String text);

    void setCloseManText(String text);

    void setCloseTimeText(String text);

    void setVisitManText(String text);

    void setVisitTimeText(String text);

    void setVisitContentText(String text);

    void setSatisfactionText(String text);

    void setFeeText(String text);

    void setRemarkText(String text);
}
