/*
 * Drives a customer search screen with two modes held in searchMode: 0 searches by four category
 * flags, and 1 is an exact search on one picked customer, room sign, phone or plate from the list
 * that tabIndex selects. search() and loadMore() both go through filter(), which picks page 1 or
 * the next page by searchPending. The view's results come back through onCustomerList(), which
 * replaces or appends them. Pick lists come back through the on...List methods, and a pick arrives
 * through the on...Selected methods, which store it for filter() to use.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.ui.Search.contract.CustomerSearchView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerSearchPresenter implements CustomerSearchView {

    private int custPage = 0;
    /**
     * Set by onCustomerList() from the size of the last result set.
     */
    private boolean hasMore;
    /**
     * Selects which of the four exact-search lists is active. Changing it through
     * selectExactType() clears every selection.
     */
    private int tabIndex = 0;
    /**
     * Page last requested. A fresh search resets it to 1, and each load-more raises it by one.
     */
    private int pageNo;
    /**
     * 0 is the category search and 1 the exact search. Only selectTab() changes it.
     */
    private int searchMode = 0;
    /**
     * Set only by loadMore(). It makes the next search load the following page and append to
     * the list, instead of starting again at page 1.
     */
    private boolean searchPending;


    /**
     * Category flags from the last filter() call. They are stored whether or not the search then
     * runs.
     */
    private boolean oweSelected;
    private boolean reportSelected;
    private boolean complaintsSelected;
    private boolean decorateSelected;

    /**
     * One pick for each exact-search list. filter() reads only the pick that tabIndex names, and
     * selectExactType() clears all four.
     */
    private CustInfoBean selectCust;
    private RoomSignBean selectRoomSign;
    private TelephoneBean selectTelephone;
    private PlateBean selectPlate;

    private tw.pelrolio.android.ui.Search.customer.CustomerSearchView view;

    public CustomerSearchPresenter(tw.pelrolio.android.ui.Search.customer.CustomerSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initCursorPos();
        view.initRecyclerView();
        view.initMaterialRefresh();
        view.initAdapter();
        view.initEdContent();
    }

    /**
     * 是否有更多数据
     */
    @Override
    public boolean hasMore() {
        // Each false answer also shows the message to the user.
        if (!hasMore) {// 没有更多内容则提示
            view.showMsg("没有更多内容了");
        }
        return hasMore;
    }

    @Override
    public void loadMore(boolean owe, boolean report, boolean complaints, boolean decorate, String edContent) {
        // Marks this call as a load-more, so filter() advances pageNo and onCustomerList()
        // appends the results.
        searchPending = true;
        filter(owe, report, complaints, decorate, edContent);
    }

    @Override
    public void loadChoices(String keyword) {
        // An empty keyword does nothing. The type code sent to the view is tabIndex + 1, so it
        // runs from 1 to 4. Any other tabIndex is ignored.
        if(!CommonUtils.isStringEmpty(keyword)) {
            Log.e("查看选项", tabIndex + "");
            // 得到当前是哪个表格被选中
            switch (tabIndex) {
                case 0:
                    view.getSelectCustList(1, keyword);
                    break;
                case 1:
                    view.getSelectRoomSign(2, keyword);
                    break;
                case 2:
                    view.getSelectTelephone(3, keyword);
                    break;
                case 3:
                    view.getSelectPlate(4, keyword);
                    break;
            }
        }
    }

    @Override
    public void showCount(String count) {
        // The count is placed in parentheses after the result label as given, so "12" shows as the
        // label followed by (12).
        view.setResuleText("查询结果(" + count + ")");
    }

    @Override
    public void selectContent() {
        // Opens the picker for the active exact-search list. A tabIndex outside 0 to 3 opens
        // nothing.
        switch (tabIndex){
            case 0:
                view.toSelectCust();
                break;
            case 1:
                view.toSelectRoomSign();
                break;
            case 2:
                view.toSelectTelephone();
                break;
            case 3:
                view.toSelectPlate();
                break;
        }
    }

    /**
     * Each loaded pick list is handed straight back to the view unchanged for display.
     */
    @Override
    public void onCustInfoList(List<CustInfoBean> pageCust) {
        view.setCustList(pageCust);
    }

    @Override
    public void onRoomSignList(List<RoomSignBean> pageRoomSeign) {
        view.setRoosmign(pageRoomSeign);
    }

    @Override
    public void onTelephoneList(List<TelephoneBean> pageTelehphones) {
        view.setTelephone(pageTelehphones);
    }

    @Override
    public void onPlateList(List<PlateBean> pagePlates) {
        view.setPlate(pagePlates);
    }

    @Override
    public void onCustInfoSelected(CustInfoBean custInfo) {
        // A null pick is ignored and keeps any earlier pick. The customer's name is shown, but
        // filter() later searches by the customer's ID.
        if(custInfo!=null) {
            selectCust = custInfo;
            view.setTvContentText(selectCust.getCustName());
        }
    }

    @Override
    public void onRoomSignSelected(RoomSignBean roomSing) {
        // The room sign, phone and plate handlers below work the same way, and the value shown is
        // the one filter() sends.
        if(roomSing!=null) {
            selectRoomSign = roomSing;
            view.setTvContentText(selectRoomSign.getRoomSign());
        }
    }
    @Override
    public void onTelephoneSelected(TelephoneBean telehphone) {
        if(telehphone!=null) {
            selectTelephone = telehphone;
            view.setTvContentText(selectTelephone.getMobilePhone());
        }
    }
    @Override
    public void onPlateSelected(PlateBean plate) {
        if(plate!=null) {
            selectPlate = plate;
            view.setTvContentText(selectPlate.getHandID());
        }
    }

    // 跳转到客户详情界面
    @Override
    public void openCustomer(CustomerSearchBean custInfo) {
        // 判断获取的信息是否有误
        if (custInfo == null) {
            return;
        }
        view.toCustomerDetail(custInfo);
    }

    @Override
    public void callPhone(String phone) {
        if (CommonUtils.isStringEmpty(phone)) {//如果没有填写电话
            view.showMsg("未填写联系电话");
            return;
        } else {//如果有填写电话
            // Only 11 characters that Long.parseLong can read are accepted. For example, 11 digits
            // pass, while 10 digits or a letter anywhere show the error message and open no
            // dialog.
            if (phone.length() != 11) {//如果电话长度不是11位
                view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                return;
            } else {
                try {
                    Long.parseLong(phone);
                } catch (NumberFormatException e) {
                    view.showMsg("联系电话有误(不是有效11位移动电话号码)");
                    return;
                }

            }
        }
        // Reached only after both checks pass.
        view.showCallDialog(phone);

    }

    @Override
    public void search(boolean owe, boolean report, boolean complaints, boolean decorate, String edContent) {
        // A search or refresh starts at page 1 even when a load-more failed or is still pending.
        searchPending = false;
        filter(owe, report, complaints, decorate, edContent);
    }

    private void filter(boolean owe, boolean report, boolean complaints, boolean decorate, String edContent) {
        // The flags are stored before validation, even when the search is then refused.
        oweSelected = owe;
        reportSelected = report;
        complaintsSelected = complaints;
        decorateSelected = decorate;
        // In category mode at least one flag must be true. With all four false, the message is
        // shown and nothing is sent to the view.
        if(searchMode == 0) {
            Log.e("执行","分类查询");
            Log.e("执行","分类查询"+searchPending);
            if (!owe && !report && !complaints && !decorate) {
                view.showMsg("请至少选择一种分类");
            } else {
                // One search() followed by two loadMore() calls sends pages 1, 2 and 3.
                if(searchPending) {
                    pageNo = pageNo + 1;
                }else{
                    pageNo=1;
                }
                Log.e("执行","分类查询"+pageNo);
                view.search(owe, report, complaints, decorate, pageNo);
            }
        }else{
            // In exact mode, having no pick at all shows a message and calls custfinish() on the
            // view.
            if(selectCust==null && selectRoomSign==null && selectTelephone==null && selectPlate==null){
                view.showMsg("请选择查询内容");
                view.custfinish();
            }else {
                // The result title is reset before the empty-input check, so it changes even when
                // that check stops the search.
                view.setResuleText("查询结果");
                if(CommonUtils.isStringEmpty(edContent)){
                    view.showMsg("请输入查询条件");
                    return;
                }
                if(searchPending) {
                    pageNo = pageNo + 1;
                }else{
                    pageNo=1;
                }
                // The type code 1 to 4 follows tabIndex. The value sent is the pick's customer ID,
                // room sign, mobile phone or hand ID.
                switch (tabIndex){
                    case 0:
                        view.exactSearch(1,selectCust.getCustID());
                        break;
                    case 1:
                        view.exactSearch(2,selectRoomSign.getRoomSign());
                        break;
                    case 2:
                        view.exactSearch(3,selectTelephone.getMobilePhone());
                        break;
                    case 3:
                        view.exactSearch(4,selectPlate.getHandID());
                        break;
                }
            }
        }
    }

    @Override
    public void selectExactType(int position) {
        // All four picks are cleared so that a pick from the previous list cannot be searched
        // under the new tab.
        selectRoomSign=null;
        selectTelephone=null;
        selectPlate=null;
        selectCust=null;
        tabIndex = position;
        view.setTvClean();
    }

    @Override
    public void onCustomerList(List<CustomerSearchBean> custInfos) {
        if (custInfos == null) {
            custInfos = new ArrayList<>();
        }
        Log.e("执行",custInfos.size()+"");
        // Fewer than 5 results ends paging. For example, 4 results set hasMore false, and 5 or
        // more set it true.
        if (CommonUtils.isListEmpty(custInfos) || custInfos.size() < 5) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        // The flag is consumed here, so only one result set is appended for each loadMore()
        // call.
        if(searchPending){
            searchPending=false;
            view.addCustomerList(custInfos);
        }else {
            view.setCustomerList(custInfos);
        }
    }

    @Override
    public void selectTab(int position) {
        // Choosing the current tab again does nothing. A new position 0 or 1 swaps the tab colours
        // and visible panels before switchView(). Other positions change searchMode and call
        // switchView() without touching colours or panels.
        if (searchMode != position) {
            searchMode = position;
            switch (searchMode) {
                case 0:
                    view.setTvSearchClassifyTextColor(R.color.pager_title_color);
                    view.setTvSearchExactTextColor(R.color.text_color);
                    view.setLlSearchClassifyVisible(View.VISIBLE);
                    view.setLlSearchExactVisible(View.GONE);
                    break;
                case 1:
                    view.setTvSearchClassifyTextColor(R.color.text_color);
                    view.setTvSearchExactTextColor(R.color.pager_title_color);
                    view.setLlSearchClassifyVisible(View.GONE);
                    view.setLlSearchExactVisible(View.VISIBLE);
                    break;
            }
            view.switchView(searchMode);
        }
    }
}
