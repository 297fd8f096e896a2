package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDealView {

    void initReportDealView();

    void showFileTypeList(List<FileTypeBean> list);

    void showFileTypeDialog(List<FileTypeBean> list);

    void setReportDealText(String text);

    void showReportDealDetail(ReportDealDetailBean detailBean);

    void showReportText(String text);

    /**
     * which is an int index that chooses where the text goes, unlike showReportText.
     */
    void showReportTextAt(String text, int which);

    /**
     * All four step methods take only the report number.
     */
    void toReportDealStep1(String reportNo);

    void toReportDealStep2(String reportNo);

    void toReportDealStep3(String reportNo);

    void toReportDealStep4(String reportNo);
}
