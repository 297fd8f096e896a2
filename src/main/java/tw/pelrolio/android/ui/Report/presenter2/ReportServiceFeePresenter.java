/*
 * Walks a tree of service-fee items as a drill-down list, with four code characters per level.
 * handleIntent reads the line-payment flag with the room and customer IDs and loads the matching
 * fee list. showProjects stores that list and opens level 1. level and selectedFee record the
 * current depth and the item whose children are shown, and showProjectSelection moves them one
 * level in either direction. showProject sends a tapped item to selection, to a choice dialog or
 * one level deeper.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.presenter.ServiceFeeProjectView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportServiceFeePresenter implements ServiceFeeProjectView {
    private tw.pelrolio.android.ui.Report.contract.ServiceFeeProjectView view;

    private boolean linePayment;

    private List<ReportServiceFeeProjectBean> feeProjects;

    private ReportServiceFeeProjectBean selectedFee;

    /**
     * Depth of the list on screen; it is 0 before the first load, so the forward step in
     * showProjects lands on level 1.
     */
    private int level = 0;

    private String roomId;
    private String custId;

    public ReportServiceFeePresenter(tw.pelrolio.android.ui.Report.contract.ServiceFeeProjectView view) {
        this.view = view;
        roomId = "";
        custId = "";
    }

    @Override
    public void handleIntent(Intent intent) {
        linePayment = intent.getBooleanExtra("IsLinePayment", false);
        // getStringExtra gives null when an extra is missing, which replaces the empty defaults
        // from the constructor.
        roomId = intent.getStringExtra("mRoomId");
        custId = intent.getStringExtra("mCustID");

        view.initActionBar();
        view.initRecyclerView();

        loadFeeProjects();
    }

    private void loadFeeProjects() {
        if (linePayment) {
            view.getLinePaymentFeeProject(roomId, custId);
        } else {
            view.getReportServiceFeeProject();
        }
    }

    @Override
    public void showProjects(List<ReportServiceFeeProjectBean> lists) {
        feeProjects = lists;

        if (lists == null) {
            feeProjects = new ArrayList<>();
        }

        showProjectSelection(selectedFee, true);
    }

    @Override
    public void showProjectSelection(ReportServiceFeeProjectBean bean, boolean toNext) {
        selectedFee = bean;

        if (toNext) level++;
        else level--;

        List<ReportServiceFeeProjectBean> tempList = new ArrayList<>();

        if (level == 1) {
            // 一级费用项目
            for (ReportServiceFeeProjectBean item : feeProjects) {
                if (item == null) continue;

                if (CommonUtils.isStringEmpty(item.getPrentCostCode())
                        && item.getCostCode().length() == 4) {
                    tempList.add(item);
                }
            }
        } else {
            if (bean != null) {
                // 父级费用项目
                String prCostCode = bean.getCostCode();

                // Keeps the code prefix of the level above, so the same method lists children
                // going forward and lists the parent's children again going back. Example: at
                // level 3 with "01020003" selected, back makes level 2 and prefix "0102", listing
                // the children of "0102" again. Going forward from level 2 with "01020003", level
                // 3 uses the whole code.
                String prCode = prCostCode.length() > (level - 1) * 4 ? prCostCode.substring(0, (level - 1) * 4) : prCostCode;

                for (ReportServiceFeeProjectBean item : feeProjects) {
                    if (item == null) continue;

                    if (!CommonUtils.isStringEmpty(item.getPrentCostCode())
                            && prCode.equals(item.getPrentCostCode())) {
                        tempList.add(item);
                    }
                }
            }
        }

        // 设置标题和发送新的列表
        view.setTitle("费用项目选择(第" + level + "级)");

        // 检查是否为空
        view.setNoContentVisible(CommonUtils.isListEmpty(tempList) ? View.VISIBLE : View.GONE);

        // 设置新的列表
        view.setReportServiceFeeProjectList(tempList);
    }

    @Override
    public void back() {
        // Above level 1 with no item selected, back does nothing.
        if (level <= 1) {
            view.exit();
        } else {
            if (selectedFee != null) {
                showProjectSelection(selectedFee, false);
            }
        }
    }

    @Override
    public void showProject(ReportServiceFeeProjectBean bean) {
        String costCode = bean.getCostCode();
        List<ReportServiceFeeProjectBean> tempList = new ArrayList<>();
        for (ReportServiceFeeProjectBean item : feeProjects) {
            if (item == null) continue;

            if (!CommonUtils.isStringEmpty(item.getPrentCostCode())
                    && costCode.equals(item.getPrentCostCode())) {
                tempList.add(item);
            }
        }

        // An item with a cost ID can be chosen: without children it is selected at once, and with
        // children the view shows a dialog. An item without a cost ID only groups others and is
        // either opened one level deeper or reported as having no more content.
        if (!CommonUtils.isStringEmpty(bean.getCostID())) {
            if (tempList.size() == 0) {
                view.onSelect(bean);
            } else {
                view.showSelectDialog(bean, tempList.size() != 0);
            }
        } else {
            if (tempList.size() == 0) {
                view.showMsg("没有更多内容啦");
            } else {
                showProjectSelection(bean, true);
            }
        }
    }
}
