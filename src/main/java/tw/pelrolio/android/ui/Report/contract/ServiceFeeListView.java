package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

public interface ServiceFeeListView {

    void initView();

    void showInfo(String s, String ff);

    void showLoading(boolean isShow);

    void setGetting(boolean isGetting);

    void setCurPage(int curpage);

    /**
     * All five query values are Strings, including the time and the ids.
     */
    void getServiceFeeList(String name, String text, String buildid, String time, String userid);

    void setRequestTag(int tag);

    void setList(List<ReportServiceFeeBean> loadList);

    /**
     * The amount is a double, unlike the text fields in this interface.
     */
    void showFee(String name, String text, double money);
}
