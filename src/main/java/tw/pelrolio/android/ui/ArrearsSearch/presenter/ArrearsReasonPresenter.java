/*
 * Backs the arrears reason entry form. initFromIntent stores the customer, room and send-type
 * extras, sets up the view and requests the reason types. onReasonsLoaded prepends a blank
 * placeholder before the list reaches the view. onSubmit requires a real reason type and non-empty
 * content before delegating to saveData.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsReasonContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsReasonPresenter implements ArrearsReasonContract.Presenter {

    private ArrearsReasonContract.View2 view;
    private String custId;
    private String roomId;
    private String sendType;

    public ArrearsReasonPresenter(ArrearsReasonContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initFromIntent(Intent intent) {
        custId = intent.getStringExtra("");
        roomId = intent.getStringExtra("");
        sendType = intent.getStringExtra("");

        // A missing customer id shows a message and schedules exit after 1000 ms, but setup and
        // the reason request still proceed.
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
        //初始化页面视图
        view.initActionBar();
        view.initListener();
        //获取催缴信息类型
        view.getReason();
    }

    @Override
    public void onSubmit(Object reasonBean, String date, String content, String measure, String remark) {
        // The cast throws ClassCastException if the view passes anything other than an
        // ArrearsReasonBean or null.
        ArrearsReasonBean bean = (ArrearsReasonBean) reasonBean;
        //判断是否选中催缴类型
        if (bean == null || "".equals(bean.getTypeCode())) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(content)) {
            // 校验内容是否为空
            view.showMsg("");
        } else {
            //保存数据
            view.saveData(custId, date, bean.getTypeCode(), content, measure, remark);
        }
    }

    @Override
    public void onReasonsLoaded(List<ArrearsReasonBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        //初始项
        ArrearsReasonBean bean = new ArrearsReasonBean();
        // The placeholder uses the same type code that onSubmit rejects, so leaving it selected
        // yields a message rather than a save. It is inserted into the passed list itself, so the
        // caller's list gains the entry.
        bean.setTypeCode("");
        bean.setTypeName("");
        list.add(0, bean);
        view.setReasonList(list);
    }
}
