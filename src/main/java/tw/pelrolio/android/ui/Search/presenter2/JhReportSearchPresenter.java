/*
 * Holds the filters of a report query form and runs the query through the view. The setters store
 * type, origin, seat and complaint type, and search sends them with caller-supplied times to
 * view.search. onSearchResult parses the JSON reply into beans and either shows a no-results
 * message or moves to the detail screen with the list. init fills the default time range and syncs
 * the complaint radio buttons with the stored complaint type.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Search.contract.SearchInputView;
import tw.pelrolio.android.ui.Search.view.ReportCountQueryView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * <p>描述：报事查询主页</p>
 */
public class JhReportSearchPresenter implements SearchInputView {

    private ReportCountQueryView view;
    private String startTime;
    private String endTime;
    private String reportType;
    private String reportOrigin;
    private String reportSeat;
    /**
     * Complaint filter: "0" checks the first radio button, "1" the second, and any other value the
     * third.
     */
    private String complaintType = "0";
    private UserDao userManager;

    public JhReportSearchPresenter(ReportCountQueryView view) {
        this.view = view;
        reportType = "1";
        reportOrigin = "";
        reportSeat = "";
        userManager= UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar("");
        view.initListener();
        initDefaultValues();
    }

    @Override
    public void setReportType(String type) {
        reportType = type;
    }

    @Override
    public void setReportOrigin(String origin) {
        reportOrigin = origin;
    }

    @Override
    public void setReportSeat(String seat) {
        reportSeat = seat;
    }

    @Override
    public void search(String starTime, String endTime) {
        // Origin and seat are sent as "" whenever CommonUtils.isStringEmpty reports them empty;
        // the times come from the arguments, not from the stored fields.
        view.search(
                reportType,
                CommonUtils.isStringEmpty(reportOrigin) ? "" : reportOrigin,
                CommonUtils.isStringEmpty(reportSeat) ? "" : reportSeat,
                complaintType
                , starTime, endTime);
    }

    @Override
    public void onSearchResult(String result) {
        Gson gson = new Gson();
        // A TypeToken keeps the element type of the generic list; Gson returns null for empty
        // input, and that null is replaced by an empty list just below.
        List<JhReportSearchBean> mReportResult = gson.fromJson(result, new TypeToken<List<JhReportSearchBean>>() {
        }.getType());
        // 数据校验
        if (mReportResult == null) {
            mReportResult = new ArrayList<>();
        }

        if (mReportResult.size() == 0) {
            view.showMsg("没有查询到相关报事");
        } else {
            // Gson builds an ArrayList for a List target by default, which is what this cast
            // depends on.
            view.toReportCountQueryDetail((ArrayList<JhReportSearchBean>) mReportResult);
        }
    }

    @Override
    public void setComplaintType(String type) {
        complaintType = type;
        // type.equals throws for null, so a non-null type is required.
        if (type.equals("1")) {
            view.setRbReportTousu1Checked(false);
            view.setRbReportTousu2Checked(true);
            view.setRbReportTousu3Checked(false);
        } else if(type.equals("0")){
            view.setRbReportTousu1Checked(true);
            view.setRbReportTousu2Checked(false);
            view.setRbReportTousu3Checked(false);
        }else {
            view.setRbReportTousu1Checked(false);
            view.setRbReportTousu2Checked(false);
            view.setRbReportTousu3Checked(true);
        }
    }

    /**
     * 添加界面默认值
     */
    private void initDefaultValues() {
        // Both bounds come from DateUtils and are reformatted to yyyy-MM-dd HH:mm:ss before being
        // shown in the time fields.
        startTime = DateUtils.convertDateFormat(
                DateUtils.getDateRange(5), "",
                "yyyy-MM-dd HH:mm:ss");
        endTime = DateUtils.convertDateFormat(
                DateUtils.getDateRange(6), "", "yyyy-MM-dd HH:mm:ss");
        view.setTvStartTimeText(startTime);
        view.setTvEndTimeText(endTime);

        // Applies the current complaint type, "0" on first display, so the radio buttons match it.
        setComplaintType(complaintType);
    }
}
