/*
 * Runs the order-detail step of online payment. onIntentReceived reads the fee IDs and the room
 * and customer IDs, then queryFees turns the IDs into a JSON array, Base64-encodes it and asks the
 * view to load fee details. onPaymentDetailLoaded fills the labels and records the amount. pay()
 * builds the fee list in one of two formats, chosen by the VERSION_TYPE string resource.
 * onPaymentLoaded then opens the QR code screen, and the same resource decides which order number
 * is used. payType starts at 1 and changes only through onPayTypeSelected.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentDetailContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 线上缴费--订单详情
 */

public class LinePaymentPresenterImpl implements
        PaymentDetailContract.Presenter {
    //接口回调
    private PaymentDetailContract.View2 view;
    //支付方式 1：支付宝；2：微信
    private int payType;
    //当前缴费金额
    private String amount;
    //收费项目名称
    private String costTitle;
    //待交费项费用编号
    private String feeIds;
    //房屋id
    private String roomId;
    //用户信息标识
    private String custId;

    public LinePaymentPresenterImpl(PaymentDetailContract.View2 view) {
        this.view = view;
        // All strings start empty rather than null, and payType defaults to 1.
        payType = 1;
        amount = "";
        costTitle = "";
        feeIds = "";
        roomId = "";
        custId = "";
    }

    /**
     * 获取传递过来的参数
     *
     * @param intent
     */
    @Override
    public void onIntentReceived(Intent intent) {
        costTitle = intent.getStringExtra("costTitle");
        feeIds = intent.getStringExtra("");
        roomId = intent.getStringExtra("");
        custId = intent.getStringExtra("");
        // An empty fee ID list schedules exit after 1000 ms but does not return, so setup still
        // runs. queryFees then does nothing because feeIds is empty.
        if (CommonUtils.isStringEmpty(feeIds)) {
            view.showMsg("");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initListener();
        queryFees();
    }

    /**
     * 拼接查询费用信息的FeesList
     */
    private void queryFees() {
        // Each ID is wrapped in a one-element array and its brackets are stripped. Example:
        // "12,34" becomes {"FeesID":"12"},{"FeesID":"34"}, with a trailing comma.
        String feesList;
        if (!CommonUtils.isStringEmpty(feeIds)) {
            feesList = "";
            try {
                if (feeIds.contains(",")) {
                    String[] ids = feeIds.split(",");
                    for (String id : ids) {
                        JSONArray array = new JSONArray();
                        JSONObject object = new JSONObject();
                        object.put("FeesID", id);
                        array.put(object);
                        String temp = array.toString();
                        feesList += temp.substring(1, temp.length() - 1) + ",";
                    }
                } else {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("FeesID", feeIds);
                    array.put(object);
                    // A single ID keeps the array's own brackets, e.g. [{"FeesID":"12"}]. It
                    // contains no comma, so the block below leaves it unchanged.
                    feesList = array.toString();
                }
            } catch (JSONException e) {
                // A JSON error leaves an empty list, which is still encoded and sent.
                feesList = "";
            }
            if (!CommonUtils.isStringEmpty(feesList) && feesList.contains(",")) {
                // For several IDs the trailing comma is dropped and the brackets are restored:
                // [{"FeesID":"12"},{"FeesID":"34"}].
                feesList = feesList.substring(0, feesList.length() - 1);
                feesList = "[" + feesList + "]";
            }
            Log.e("", feesList);
            // Base64.DEFAULT wraps its output with line breaks; the encoded text goes to the view
            // as the fee list.
            String b64Str = Base64.encodeToString(feesList.getBytes(), Base64.DEFAULT);
            view.getQueryFeesInfo(CommonUtils.isStringEmpty(custId) ? "" : custId, CommonUtils.isStringEmpty(roomId) ? "" : roomId, b64Str);
        }
    }

    /**
     * 支付方式选择点击
     *
     * @param checkType 1：支付宝；2：微信
     */
    @Override
    public void onPayTypeSelected(int checkType) {
        // Any int is stored, but only 1 and 2 change the radio images.
        payType = checkType;
        switch (checkType) {
            case 1:
                view.setImAlipayResource(R.mipmap.radio_button_checked);
                view.setImWechatResource(R.mipmap.radio_button_unchecked);
                break;
            case 2:
                view.setImAlipayResource(R.mipmap.radio_button_unchecked);
                view.setImWechatResource(R.mipmap.radio_button_checked);
                break;
        }
    }

    /**
     * 提交缴费
     */
    @Override
    public void pay() {
        if (!CommonUtils.isStringEmpty(feeIds)) {
            // The VERSION_TYPE string resource picks the submit format. Only the "huayu" and
            // "huayu_test" values use the plain JSON body.
            switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                case "huayu":
                case "huayu_test":
                    payWithPlainJson();
                    break;
                default:
                    payDefault();
                    break;
            }
        }
    }

    /**
     * 以 Type/Data JSON 明文提交缴费
     */
    private void payWithPlainJson() {
        // Same building as payDefault, but with the key "FeesId" and no Base64. Example: "12,34"
        // becomes {"Type": 1, "Data":[{"FeesId":"12"},{"FeesId":"34"}]}.
        String feesList = "";
        try {
            if (feeIds.contains(",")) {
                String[] ids = feeIds.split(",");
                for (String id : ids) {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("FeesId", id);
                    array.put(object);
                    String temp = array.toString();
                    feesList += temp.substring(1, temp.length() - 1) + ",";
                }
            } else {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("FeesId", feeIds);
                array.put(object);
                feesList = array.toString();
            }
        } catch (JSONException e) {
            feesList = "";
        }
        if (!CommonUtils.isStringEmpty(feesList) && feesList.contains(",")) {
            feesList = feesList.substring(0, feesList.length() - 1);
            feesList = "[" + feesList + "]";
        }
        feesList = "{" +
                "\"Type\": 1, " +
                "\"Data\":" + feesList +
                "}";
        Log.e("", feesList);
        // Unlike getQueryFeesInfo, room ID comes before customer ID here.
        view.postOnPayHY(CommonUtils.isStringEmpty(roomId) ? "" : roomId,
                CommonUtils.isStringEmpty(custId) ? "" : custId,
                payType,
                30,
                feesList);
    }

    /**
     * 默认缴费方式
     */
    private void payDefault() {
        // Builds the same FeesID array as queryFees, then posts it Base64-encoded with the pay
        // type.
        String feesList = "";
        try {
            if (feeIds.contains(",")) {
                String[] ids = feeIds.split(",");
                for (String id : ids) {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    object.put("FeesID", id);
                    array.put(object);
                    String temp = array.toString();
                    feesList += temp.substring(1, temp.length() - 1) + ",";
                }
            } else {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("FeesID", feeIds);
                array.put(object);
                feesList = array.toString();
            }
        } catch (JSONException e) {
            feesList = "";
        }
        if (!CommonUtils.isStringEmpty(feesList) && feesList.contains(",")) {
            feesList = feesList.substring(0, feesList.length() - 1);
            feesList = "[" + feesList + "]";
        }
        Log.e("", feesList);
        String b64Str = Base64.encodeToString(feesList.getBytes(), Base64.DEFAULT);
        view.postOnPay(CommonUtils.isStringEmpty(roomId) ? "" : roomId,
                CommonUtils.isStringEmpty(custId) ? "" : custId,
                payType,
                30,
                b64Str);
    }

    /**
     * 订单加载完成
     *
     * @param paymentDetailBean
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onPaymentDetailLoaded(PaymentDetailBean paymentDetailBean) {
        if (paymentDetailBean != null) {
            // The amount is kept as String.valueOf(double) for the QR screen text built in
            // onPaymentLoaded.
            amount = String.valueOf(paymentDetailBean.getAmount());
            view.setTvHouseAddrText(paymentDetailBean.getCommName());
            view.setTvAmountText(String.format("", paymentDetailBean.getAmount()));
            // Both fee dates are converted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" before being
            // joined into one label.
            view.setTvPaymentDataText("" + DateUtils.convertDateFormat(paymentDetailBean.getFeesStateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "" + DateUtils.convertDateFormat(paymentDetailBean.getFeesEndDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            view.setTvPaymentContentText("" + paymentDetailBean.getCostName() + " )");
        }
    }

    /**
     * 支付加载完成
     *
     * @param paymentBean
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onPaymentLoaded(PaymentBean paymentBean) {
        if (paymentBean != null) {
            // If no detail has loaded yet, this.amount is still the empty string set in the
            // constructor.
            String amount = "" + (payType == 1 ? "" : "") + this.amount + "";
            // The "huayu" builds pass getOrderSN as the order number, and all others pass
            // getMerOrderNo.
            switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                case "huayu":
                case "huayu_test":
                    view.toQrCodeActivity(paymentBean.getOrderSN(), paymentBean.getQrCode(), amount);
                    break;
                default:
                    view.toQrCodeActivity(paymentBean.getMerOrderNo(), paymentBean.getQrCode(), amount);
                    break;
            }
        }
    }

}
