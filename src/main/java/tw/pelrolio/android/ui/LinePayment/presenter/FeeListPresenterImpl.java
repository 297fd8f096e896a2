/*
 * Groups fee items by room, lets the user pick groups, and gathers what the chosen groups need for
 * payment. setServiceList splits the raw items into one PaymentServerBean per distinct room sign,
 * sums each group's due amounts and hands the groups to `view`. setSelectedList stores the list
 * that pay() later reads and reports the running selected total. pay() only works after
 * setSelectedList has stored a list; before that it just shows a message.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 缴费项列表
 */

public class FeeListPresenterImpl implements ServiceContract.View2 {
    private ServiceContract.Presenter view;
    private List<PaymentServerBean> paymentList;

    public FeeListPresenterImpl(ServiceContract.Presenter view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Startup always runs init, then initListener, then initRefresh on `view`, in that order.
        view.init();
        view.initListener();
        view.initRefresh();
    }

    @Override
    public void refresh() {
        view.getServiceList();
    }

    /**
     * 按房屋分组显示缴费项列表
     *
     * @param services
     */
    @Override
    public void setServiceList(List<ServiceBean> services) {
        List<PaymentServerBean> newList;
        // A null list is treated as empty, so `view` still receives an empty group list rather
        // than nothing.
        if (services == null) {
            services = new ArrayList<>();
        }
        newList = new ArrayList<>();
        // The first pass collects distinct room signs; because this is a HashSet, the groups do
        // not come out in input order.
        Set<String> roomSigns = new HashSet<>();
        for (ServiceBean bean : services) {
            if (bean != null) {
                roomSigns.add(bean.getRoomSign());
            }
        }
        // The second pass rescans every item for each sign. Example: A(room1, 100), B(room1, 50),
        // C(room2, 30) gives room1 with amount 150 and items [A, B], and room2 with amount 30 and
        // item [C].
        for (String roomSign : roomSigns) {
            PaymentServerBean pb = new PaymentServerBean();
            pb.setmTitle(roomSign);
            double amount = 0.0d;
            List<ServiceBean> sl = new ArrayList<>();
            for (ServiceBean bean : services) {
                if (bean == null) {
                    continue;
                }
                // Items whose sign isStringEmpty reports as empty are skipped here, so a group
                // built from such a sign ends up with amount 0 and no items.
                if (CommonUtils.isStringEmpty(bean.getRoomSign())) {
                    continue;
                }
                if (bean.getRoomSign().equals(roomSign)) {
                    amount += bean.getDueAmount();
                    sl.add(bean);
                }
            }
            pb.setmAmount(amount);
            pb.setmServiceList(sl);
            newList.add(pb);
        }
        view.setServerList(newList);
    }

    /**
     * 保存缴费项并显示已选金额
     *
     * @param paymentServerset
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void setSelectedList(List<PaymentServerBean> paymentServerset) {
        if (paymentServerset == null) {
            paymentServerset = new ArrayList<>();
        }
        // The list is kept by reference, so pay() reads whatever isSelect flags it holds at
        // payment time.
        paymentList = paymentServerset;
        double amount = 0d;
        for (PaymentServerBean ps : paymentServerset) {
            if (ps != null) {
                if (ps.isSelect()) {
                    amount += ps.getmAmount();
                }
                // setAmount is called once per non-null group with the running total, so the last
                // call carries the full selected sum. An empty list never calls setAmount.
                view.setAmount(String.format("", amount) + "");
            }
        }
    }

    @Override
    public void pay() {
        // pay() before any setSelectedList call only shows a message.
        if (paymentList == null) {
            view.showMsg("");
        } else {
            double amount = 0d;
            String costList = "";
            String feeIds = "";
            String roomId = "";
            String custId = "";
            for (PaymentServerBean ps : paymentList) {
                if (ps != null && ps.isSelect()) {
                    List<ServiceBean> psl = ps.getmServiceList();
                    for (ServiceBean sb : psl) {
                        if (sb != null) {
                            amount += sb.getDueAmount();
                            costList += sb.getCostName() + ",";
                            feeIds += sb.getFeesID() + ",";
                            // Room and customer IDs are overwritten per item, so the last selected
                            // item decides both values.
                            roomId = String.valueOf(sb.getRoomID());
                            custId = String.valueOf(sb.getCustID());
                        }
                    }
                }
            }
            // Every append ends with a comma, so the trailing one is cut. Example: "Water,Power,"
            // becomes "Water,Power".
            if (!CommonUtils.isStringEmpty(costList)) {
                if (costList.contains(",")) {
                    costList = costList.substring(0, costList.length() - 1);
                }
            }
            if (!CommonUtils.isStringEmpty(feeIds)) {
                if (feeIds.contains(",")) {
                    feeIds = feeIds.substring(0, feeIds.length() - 1);
                }
            }
            // The total is sent as String.valueOf(double), e.g. 150.0 becomes "150.0".
            view.toPayment(String.valueOf(amount), costList, feeIds, roomId, custId);
        }
    }
}
