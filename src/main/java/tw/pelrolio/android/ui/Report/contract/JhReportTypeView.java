package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * The two loaders share their first four arguments; getSmallReportType adds a search word and a
 * parent id, getReportType an id.
 */
public interface JhReportTypeView {
    void getSmallReportType(String place, int level, String commId, String token, String searchWord, int parentId);

    void setTitle(String title);

    void initRecyclerView();

    void setNoContentVisible(int visibility);

    void setReportList(List<JhReportTypeBean> list);

    void showMsg(String msg);

    void exit();

    void setReportTypeBean(JhReportTypeBean bean);

    void getReportType(String place, int level, String commId, String token, int id);

    void initActionBar();
}
