/*
 * Decides what the visitor screen shows for a looked-up pass and whether that pass may be
 * confirmed. Its only state is the last shown VisitorBean: showVisitorInfo sets it and
 * confirmVisit reads its id. Every widget change, request and dialog goes back through the view
 * interface, so this class holds no Android widgets itself.
 */
package tw.pelrolio.android.ui.Visitor.presenter.impl;

import android.view.View;

import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.ui.Visitor.presenter.VisitorPresenter;
import tw.pelrolio.android.ui.Visitor.view.VisitorView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class VisitorPresenterImpl implements VisitorPresenter {

    private VisitorView view;

    /**
     * Null until a lookup succeeds; confirmVisit does nothing while it is null.
     */
    private VisitorBean visitorBean;

    public VisitorPresenterImpl(VisitorView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initListener();
        // Passing null hides the details container until a scan fills it.
        showVisitorInfo(null);
    }

    @Override
    public void startScan(int requestCode) {
        view.openScan(requestCode);
    }

    @Override
    public void handleScanResult(String result) {
        // Empty scan text never reaches the server.
        if (CommonUtils.isStringEmpty(result)) {
            view.showMsg("扫描的结果有误");
        } else {
            view.getVisitorInfo(result);
        }
    }

    @Override
    public void showVisitorInfo(VisitorBean bean) {
        this.visitorBean = bean;

        if (bean == null) {
            view.setSlContainerVisible(View.GONE);
        } else {
            view.setSlContainerVisible(View.VISIBLE);
            // Missing text fields show a placeholder rather than an empty label.
            view.setTvCustNameText(CommonUtils.isStringEmpty(bean.getCustName()) ? "无" : bean.getCustName());
            view.setTvRoomSignText(CommonUtils.isStringEmpty(bean.getRoomSign()) ? "无" : bean.getRoomSign());
            view.setTvPhoneText(CommonUtils.isStringEmpty(bean.getPhone()) ? "无" : bean.getPhone());
            view.setTvVisitorNameText(CommonUtils.isStringEmpty(bean.getVisitorName()) ? "无" : bean.getVisitorName());
            // Any sex code other than 1, including 0, shows the second option.
            view.setTvVisitorSexText(bean.getVisitorSex() == 1 ? "男" : "女");
            // An empty scan date means the pass is unused. A set date is reformatted for display.
            view.setTvScanDateText(CommonUtils.isStringEmpty(bean.getScanDate()) ? "未到访" : DateUtils.convertDateFormat(bean.getScanDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
            view.setTvCarSignText(CommonUtils.isStringEmpty(bean.getCarSign()) ? "" : bean.getCarSign());

            // Only a pass that is not voided and has not been scanned can be confirmed.
            if (bean.getIsDelete() != 1 && CommonUtils.isStringEmpty(bean.getScanDate())) {
                // 未被扫描
                view.setBtnConfirmVisible(View.VISIBLE);
            } else {
                view.setBtnConfirmVisible(View.GONE);
            }

            // A voided pass takes priority over a used one. With isDelete 1 and a scan date set,
            // only the voided dialog shows, and the check above has already hidden the confirm
            // button.
            if (bean.getIsDelete() == 1) {
                //二维码已经作废
                view.showDialog("二维码已作废");
            } else if (!CommonUtils.isStringEmpty(bean.getScanDate())) {
                view.showDialog("二维码已被使用");
            }
        }
    }

    @Override
    public void confirmVisit() {
        if (visitorBean != null) {
            view.setVisitorConfirm(visitorBean.getId());
        }
    }

    @Override
    public void onConfirmSuccess(String date) {
        // Hiding the button stops a second confirmation of the same pass.
        view.setBtnConfirmVisible(View.GONE);
        // The server's returned time replaces the placeholder, in the same display format as a
        // looked-up scan date.
        view.setTvScanDateText(DateUtils.convertDateFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
    }
}
