/*
 * Manages the service fee list shown for one incident. setDetail stores the community ID and
 * incident detail and starts loading, and the view's fetch reports back through
 * onServiceFeeListLoaded. The add, reload and delete actions all read IDs from the stored detail,
 * so they do nothing until setDetail has received a non-null item.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Report.contract.ServiceFeeListView;

public class ReportDetailPresenter implements tw.pelrolio.android.ui.Report.presenter.ServiceFeeView {
    private ServiceFeeListView view;
    private String commId;
    private ReportDealDetailBean detail;
    private boolean canReceive;

    public ReportDetailPresenter(ServiceFeeListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initView();
    }

    @Override
    public void setDetail(String commId, ReportDealDetailBean item, boolean canReceive) {
        if (item != null) {
            this.commId = commId;
            this.canReceive = canReceive;
            detail = item;
            // An incident that can still be received turns editing off; a false flag leaves the
            // current editable state as it is.
            if (canReceive) {
                view.setEditable(false);
            }
            loadServiceFeeList();
        }
    }

    @Override
    public void onServiceFeeListLoaded(List<ReportServiceFeeBean> list) {
        if (list == null)
            list = new ArrayList<>();
        // An empty or null result shows the no-content view and hides it otherwise.
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setServiceFeeList(list);
    }

    @Override
    public void setOperateStatus(boolean incident, boolean isHainan) {
        view.setOperateVisible(incident ? View.VISIBLE : View.GONE);
        view.setOperateEnable(incident);
        // A Hainan incident in builds whose VERSION_TYPE string is "jh" or "jhtest" gets its
        // operate controls hidden and disabled, whatever the incident flag set above.
        if (isHainan && ("jh".equals(x.app().getString(R.string.VERSION_TYPE)) || "jhtest".equals(x.app().getString(R.string.VERSION_TYPE)))) {
            view.setOperateVisible(View.GONE);
            view.setOperateEnable(false);
        }
    }

    @Override
    public void onAddFeeClick() {
        if (detail != null) {
            view.toAddServiceFee(detail.getCustID(), detail.getRoomID(), detail.getIncidentID(), detail.getCoordinateNum(), commId);
        }
    }

    @Override
    public void loadServiceFeeList() {
        if (detail != null) {
            view.getServiceFeeList(detail.getIncidentID(), commId);
        }
    }

    @Override
    public void onServiceFeeClick(ReportServiceFeeBean item) {
        if (item != null && detail != null) {
            // Clicking a fee row asks the view to delete that fee, passing its fee ID and owed
            // amount.
            view.delServiceFee(commId, item.getFeesID(), item.getDebtsAmount());
        }
    }
}
