/*
 * Loads one customer's urge-fee or sent-letter history, switching by tab. isHurry records the
 * active tab, and loadHistory reads it to choose which fetch the view runs. The loaded callbacks
 * normalise the list and set the empty-state view before showing it.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsUrgeSendContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsUrgeSendPresenter implements ArrearsUrgeSendContract.Presenter {

    private ArrearsUrgeSendContract.View2 view;
    /**
     * true selects urge-fee history and false selects sent-letter history; initFromIntent defaults
     * it to true when the extra is absent.
     */
    private boolean isHurry;
    private String custId;

    public ArrearsUrgeSendPresenter(ArrearsUrgeSendContract.View2 view) {
        this.view = view;
        isHurry = true;
    }

    @Override
    public void initFromIntent(Intent intent) {
        isHurry = intent.getBooleanExtra("IsHurry", true);
        custId = intent.getStringExtra("");

        view.initActionBar();
        view.initTabLayout();
        view.initRecycleView();
        view.initRefresh();

        // A missing customer id schedules exit after 1000 ms, but the history is still requested
        // once.
        if (CommonUtils.isStringEmpty(custId)) {
            view.showMsg("");
            view.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     view.exit();
                                 }
                             }
                    , 1000);

        }
        loadHistory();

    }

    @Override
    public void onTabSelected(int position) {
        // Any tab change immediately reloads using the new flag.
        isHurry = (position == 0);
        loadHistory();
    }

    @Override
    public void loadHistory() {
        //根据当前显示内容加载数据
        if (isHurry) {
            view.getUrgeFeeHistory(custId);
        } else {
            view.getSendLetterHistory(custId);
        }
    }

    @Override
    public void onHurryLoaded(List<ArrearsHurryBean> list) {
        // Null or empty lists become a fresh empty list, which then shows the no-content view.
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        //显示无数据
        view.setRlNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setHurryList(list);
    }

    @Override
    public void onSendLoaded(List<ArrearsSendBean> list) {
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        //显示无数据
        view.setRlNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setSendList(list);
    }

}
