package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * The two loaders differ in name and in the extra name argument. Page sits second in both and
 * pageSize last.
 */
public interface JhReportTypeView {
    void getSmallReportType(String reportType, int page, String status, String tag, String name, int pageSize);

    void setTitle(String text);

    void initRecyclerView();

    void setNoContentVisible(int visibility);

    void setReportList(List<JhReportTypeBean> d);

    void showMsg(String msg);

    void exit();

    void setReportTypeBean(JhReportTypeBean d);

    /**
     * Same argument order as getSmallReportType, without the name.
     */
    void getReportType(String type, int page, String status, String tag, int pageSize);

    void initActionBar();
}
