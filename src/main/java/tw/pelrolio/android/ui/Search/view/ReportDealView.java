package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDealView {

    void initView();

    void setIncidentImages(List<FileTypeBean> list);

    void setProcessImages(List<FileTypeBean> list);

    void setPhone(String phone);

    void setReportDealDetailBean(ReportDealDetailBean detailBean);

    void setCommName(String commName);

    /**
     * level is the incident level, shown as stars after the number.
     */
    void setIncidentNum(String incidentNum, int level);

    void setIncidentMan(String incidentMan);

    void setIncidentContent(String incidentContent);

    void setReserveDate(String reserveDate);

    /**
     * The deal limit in hours, as text.
     */
    void setDealLimit(String dealLimit);
}
