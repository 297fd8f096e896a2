/*
 * Shows one customer's basic details as labelled text rows and lets the user tap a phone row to
 * call it. A CustomerBasicPresenter is built with this fragment as its view and asked to load the
 * customer read from the host activity's intent. fetchBaseInfo sends that single request, without
 * paging, and passes the returned list of CustomerBasic to presenter.showList. The show* methods
 * are the hooks that fill the rows: each adds a Chinese label before the value and shows 无 for an
 * empty value. showCallDialog passes a number on to the host activity's dialog.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerBasic;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.customer.CustomerDetailView;
import tw.pelrolio.android.ui.Search.presenter2.CustomerBasicPresenter;
import tw.pelrolio.android.ui.Search.contract.CustomerBasicView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户基本信息页面
 */

@ContentView(R.layout.fragment_customer_basicinformation)
public class CustomerBasicFragment extends BaseFragment implements CustomerDetailView {

    /**
     * This and the eight TextViews below are bound by xUtils in createContentView, so each one is
     * null before that call.
     */
    @ViewInject(R.id.tv_customer_type)
    private TextView tvType;

    @ViewInject(R.id.tv_customer_apellation)
    private TextView tvName;

    @ViewInject(R.id.tv_customer_sex)
    private TextView tvSex;

    @ViewInject(R.id.tv_customer_number)
    private TextView tvNumber;

    @ViewInject(R.id.tv_customer_landlinephone)
    private TextView tvLandline;

    @ViewInject(R.id.tv_customer_mobilephone)
    private TextView tvMobile;

    @ViewInject(R.id.tv_customer_id)
    private TextView tvId;

    @ViewInject(R.id.tv_customer_email)
    private TextView tvEmail;

    @ViewInject(R.id.tv_customer_recipients)
    private TextView tvRecipients;

    /**
     * Typed as the contract CustomerBasicView interface; both the load and the two phone taps go
     * through it.
     */
    private CustomerBasicView presenter;

    private String custId;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // xUtils inflates the @ContentView layout and binds the @ViewInject fields, returning the
        // root view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void initArguments(Bundle args) {
        // The id comes from the host activity's intent; it is null if the "CustID" extra is
        // missing.
        custId = getActivity().getIntent().getStringExtra("CustID");
        initPresenter();
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // The presenter is initialised before loadBaseInfo asks it to load this customer.
        presenter = new CustomerBasicPresenter(this);
        presenter.init();
        presenter.loadBaseInfo(custId);
    }

    /**
     * Tapping the landline row calls presenter.callFixedTel(). Tapping the mobile row calls
     * presenter.callMobilePhone().
     */
    @Event({R.id.tv_customer_landlinephone, R.id.tv_customer_mobilephone})
    private void click(android.view.View view) {
        // Only the two ids listed in @Event reach this method; any other id would match no case
        // and do nothing.
        switch (view.getId()) {
            case R.id.tv_customer_landlinephone:
                presenter.callFixedTel();
                break;
            case R.id.tv_customer_mobilephone:
                presenter.callMobilePhone();
                break;
        }
    }

    @Override
    public void fetchBaseInfo(String custId) {
        // One request with no paging. Its onStart and onFinish are empty, so no progress indicator
        // appears for it.
        addRequest(PropertyApi.fetchCustomerBaseInfo(custId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // Unchecked cast: only the BaseResponse type is checked at run time, and the
                // list's element type is erased.
                onResponse((BaseResponse<List<CustomerBasic>>) o);
            }

            protected void onResponse(BaseResponse<List<CustomerBasic>> response) {
                // The whole list goes to the presenter, which chooses what fills the rows.
                presenter.showList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On failure only a message is shown, and no row is rewritten, so any earlier text
                // stays.
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void showCustType(String type) {
        // A value that CommonUtils.isStringEmpty treats as empty is shown as 无, so the row never
        // ends with a blank after the label.
        tvType.setText("客户类别: " + (CommonUtils.isStringEmpty(type) ? "无" : type));
    }

    @Override
    public void showCustName(String name) {
        tvName.setText("客户名称: " + (CommonUtils.isStringEmpty(name) ? "无" : name));
    }

    @Override
    public void showSex(String sex) {
        // Only the code "0" becomes 男; any other non-empty value, such as "1", shows 女, and an
        // empty value shows 无.
        tvSex.setText("客户性别: " + (CommonUtils.isStringEmpty(sex) ? "无" : (sex.equals("0") ? "男" : "女")));
    }

    @Override
    public void showPaperCode(String paperCode) {
        tvNumber.setText("证件号码: " + (CommonUtils.isStringEmpty(paperCode) ? "无" : paperCode));
    }

    @Override
    public void showFixedTel(String landline) {
        tvLandline.setText("固定电话: " + (CommonUtils.isStringEmpty(landline) ? "无" : landline));
    }

    @Override
    public void showMobilePhone(String mobile) {
        tvMobile.setText("移动电话: " + (CommonUtils.isStringEmpty(mobile) ? "无" : mobile));
    }

    @Override
    public void showAddress(String address) {
        tvId.setText("联系地址: " + (CommonUtils.isStringEmpty(address) ? "无" : address));
    }

    @Override
    public void showPostCode(String postCode) {
        tvEmail.setText("邮政编码: " + (CommonUtils.isStringEmpty(postCode) ? "无" : postCode));
    }

    @Override
    public void showEmail(String email) {
        // tvRecipients displays the text under the 收件人 label.
        tvRecipients.setText("收件人: " + (CommonUtils.isStringEmpty(email) ? "无" : email));
    }

    /**
     * Requires CustomerInfoActivity as the host; the cast throws ClassCastException under any
     * other activity.
     */
    @Override
    public void showCallDialog(String phone) {
        ((CustomerInfoActivity)getActivity()).showCallDialog(phone);
    }
}
