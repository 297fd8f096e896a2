/*
 * Shows the report search results handed to it by the previous screen and opens the detail of a
 * chosen incident. init reads the parcelable result list from the intent before setting up the
 * list, so setList receives whatever the extra holds. openIncident looks up the stored user,
 * passes its community id and the incident id to the detail screen, and does nothing when no user
 * is stored or the id is empty.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Search.ReportSearchDetailActivity;
import tw.pelrolio.android.ui.Search.contract.IntentNavigationView;
import tw.pelrolio.android.ui.Search.view.WarningListView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * <p>描述：报事查询列表</p>
 */
public class ReportSearchDetailPresenter implements IntentNavigationView {

    private WarningListView view;
    private List<JhReportSearchBean> mReportResult;
    private UserDao userManager;

    public ReportSearchDetailPresenter(WarningListView view) {
        this.view = view;
        userManager= UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // The intent must carry this extra under ReportSearchDetailActivity.param_report_result;
        // Android returns null when it is absent.
        mReportResult = intent.getParcelableArrayListExtra(ReportSearchDetailActivity.param_report_result);

        view.initActionBar("");
        view.initRecyclerView();
        view.setList(mReportResult);
    }

    @Override
    public void openIncident(String incidentId) {
        UserInfo userInfo = userManager.findUserInfo();
        if (userInfo != null) {
            // String.valueOf turns the community id into text whatever its numeric type.
            String commID = String.valueOf(userInfo.getCommID());
            if (!CommonUtils.isStringEmpty(incidentId))
                view.toWarningDetailActivity(commID,incidentId);
        }
    }
}
