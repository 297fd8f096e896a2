/*
 * Presents the detail screen for one reported incident. init reads the incident and community ids
 * from the launching Intent, or from a serialized warning when one is passed. It then checks those
 * ids and the stored user, has the view build its tabs, and requests the detail. The view delivers
 * the result to onReportDetailLoaded, which keeps the first record, adds a service-fee page for
 * in-house incidents and decides whether the user may deal with the incident. The three "more"
 * entries open activities with the stored dealDetail, so they depend on an earlier successful
 * load.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.util.Log;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Report.contract.ReportDealDetailView;
import tw.pelrolio.android.ui.Report.presenter.DealDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDealPresenterImpl2 implements DealDetailView {
    private ReportDealDetailView view;
    private UserDao userManager;
    private UserInfo userInfo;//当前用户
    private String incidentId;//事件id
    private String commId;//小区id
    /**
     * Read from the "IsAll" extra, defaulting to false, and passed unchanged to
     * setReportCanDealPermission.
     */
    private boolean showAll;
    private ReportDealDetailBean dealDetail;
    private ReportWarningBean warningBean;//呼叫的警报
    /**
     * The constructor sets this to "", but init overwrites it with the "ActivityFrom" extra, which
     * is null when the Intent lacks it.
     */
    private String activityFrom;//事件从哪个界面跳转
    public ReportDealPresenterImpl2(ReportDealDetailView view) {
        this.view = view;
        userManager = UserDaoImpl.getInstance();
        activityFrom="";
    }

    @Override
    public void init(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("Commid");
        activityFrom=intent.getStringExtra("ActivityFrom");
        showAll = intent.getBooleanExtra("IsAll", false);
        // When a warning is passed, its incident id and community id replace the extras read
        // above, so the warning takes priority.
        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
        if (warningBean != null) {
            incidentId = warningBean.getIncidentID();
            commId = String.valueOf(warningBean.getCommID());
        }
        // This check runs after the warning override, so a warning carrying an empty incident id
        // also fails here. commId is never checked.
        if (CommonUtils.isStringEmpty(incidentId)) {
            view.showMsg("参数错误");
            // The one-second delay leaves the message visible before the view exits. The same
            // pattern is used for every failure in this class.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // onReportDetailLoaded reads userInfo, so it must be set here before the detail load is
        // requested.
        userInfo = userManager.findUserInfo();
        // If no user is stored, init stops here, so the detail load is never requested and
        // userInfo is never dereferenced in onReportDetailLoaded.
        if (userInfo == null) {
            view.showMsg("身份验证失败,请重新登录");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // The view pager and cursor are set up before the detail request. onReportDetailLoaded may add
        // a page later and then repositions the cursor.
        view.initActionBar();
        view.initServiceFeeView();
        view.initListener();
        view.initViewPager();
        view.initCursorPos();
        view.getReportDetail(commId, incidentId);
    }

    @Override
    public void onTabSelected(int position) {
        // Positions 0 to 3 map to the info, follow-up, forward and service-fee tabs. Each gives one
        // title pager_title_color: 0 the forward title, 1 the info title, 2 the follow-up title and
        // 3 the service-fee title. Any other position leaves the colors unchanged but is still
        // passed to switchView.
        switch (position) {
            case  0:
                view.setForwardTextColor(R.color.pager_title_color);
                view.setDealInfoTextColor(R.color.text_color);
                view.setFollowUpTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
              break;
            case  1:
                view.setForwardTextColor(R.color.text_color);
                view.setDealInfoTextColor(R.color.pager_title_color);
                view.setFollowUpTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case  2:
                view.setForwardTextColor(R.color.text_color);
                view.setDealInfoTextColor(R.color.text_color);
                view.setFollowUpTextColor(R.color.pager_title_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case  3:
                view.setForwardTextColor(R.color.text_color);
                view.setDealInfoTextColor(R.color.text_color);
                view.setFollowUpTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.pager_title_color);
                break;
        }
        view.switchView(position);
    }

    @Override
    public void onReportDetailLoaded(List<ReportDealDetailBean> dealDetails) {
        if (CommonUtils.isListEmpty(dealDetails)) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        } else {
            // Only the first record is used and any later entries are ignored. A null first entry
            // is treated like an empty list.
            dealDetail = dealDetails.get(0);
            if (dealDetail == null) {
                view.showMsg("数据异常");
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
                return;
            }
            // The constant is the receiver of equals, so a null place counts as not in-house and
            // gets no service-fee page.
            if ("户内".equals(dealDetail.getIncidentPlace())) {
                view.addServiceFeeView();
                view.initCursorPos();
            }
            boolean isInHouse = "户内".equals(dealDetail.getIncidentPlace());
            view.setReportDealDetailBean(commId, dealDetail, isInHouse);
            Log.d("权限判断", userInfo.getUserCode()+": 处理人sss:"+dealDetail.getDealManCode());
            // Unless the screen came from a warning, dealing is allowed only when the user code
            // appears as a substring of the deal-man code. For example, user "A01" against
            // "A01,B02" is allowed. Opening from a warning always grants permission.
            if(CommonUtils.isStringEmpty(activityFrom)||!activityFrom.equals("warning")){
                view.setReportCanDealPermission(dealDetail.getDealManCode().contains(userInfo.getUserCode()), isInHouse, showAll,activityFrom,warningBean);
            }else{
                view.setReportCanDealPermission(true, isInHouse, showAll,activityFrom,warningBean);
            }

        }
    }

    @Override
    public void onMoreClick() {
        final List<ReportPublicAreaBean> list = new ArrayList<>();
        // The dialog offers the three entries that onPublicAreaSelected handles.
        list.add(new ReportPublicAreaBean("", "关闭退回情况"));
        list.add(new ReportPublicAreaBean("", "回访退回情况"));
        list.add(new ReportPublicAreaBean("", "物资情况"));
        view.showDialog(list);
    }


    @Override
    public void onPublicAreaSelected(ReportPublicAreaBean publicArea) {
        // The switch matches the display text set in onMoreClick, and any other text does nothing.
        // dealDetail stays null until a load succeeds, so a selection made earlier passes null on.
        switch (publicArea.getRegionalPlace()) {
            case "关闭退回情况":
                view.toRetreatCloseActivity(commId, dealDetail);
                break;
             case "回访退回情况":
                view.toRetreatVisitActivity(commId, dealDetail);
                break;
            case "物资情况":
                view.toMaterialActivity(commId, dealDetail);
                break;
        }
    }
}
