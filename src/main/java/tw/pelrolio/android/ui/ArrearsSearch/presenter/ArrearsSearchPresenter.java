/*
 * Holds the selections of the arrears search form and turns them into a search request. The
 * customer and parking pickers go through click, list-loaded and selected steps. Each selection
 * handler keeps only the first chosen item and writes its name to the view, while room selection
 * stores the bean directly. onSearchClick reads the three stored selections, validates both dates
 * and passes an ArrearsSearchBean to the results screen.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsParkingBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsSearchContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsSearchPresenter implements ArrearsSearchContract.Presenter {

    private ArrearsSearchContract.View2 view;

    /**
     * Each selection is null when nothing is chosen, and onSearchClick sends that filter as empty
     * strings.
     */
    private ArrearsCustBean selectedCust;
    private ArrearsParkingBean selectedParking;
    private RoomSignBean selectedRoom;

    public ArrearsSearchPresenter(ArrearsSearchContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initListener();
    }


    @Override
    public void onSearchClick(String startDate, String endDate, int excludeUrged, int excludeLetter) {
        //准备参数
        String custId = "";
        String custName = "";
        String roomId = "";
        String roomSign = "";
        String carparkId = "";
        String carparkName = "";
        if (selectedCust != null) {
            // Customer and carpark ids are converted with String.valueOf, while the room id is
            // used as returned.
            custId = String.valueOf(selectedCust.getCustID());
            custName = selectedCust.getCustName();
        }
        if (selectedRoom != null) {
            roomId = selectedRoom.getRoomID();
            roomSign = selectedRoom.getRoomSign();
        }
        if (selectedParking != null) {
            carparkId = String.valueOf(selectedParking.getCarparkID());
            carparkName = selectedParking.getCarparkName();
        }
        //检测时间
        if (CommonUtils.isStringEmpty(startDate)) {
            view.showMsg("请选择欠费开始时间");
        } else if (CommonUtils.isStringEmpty(endDate)) {
            view.showMsg("");
        } else {
            //准备参数、
            ArrearsSearchBean searchBean = new ArrearsSearchBean();
            searchBean.setCustId(custId);
            searchBean.setCustName(custName);
            searchBean.setRoomID(roomId);
            searchBean.setRoomSign(roomSign);
            searchBean.setCarparkID(carparkId);
            searchBean.setCarparkName(carparkName);
            searchBean.setFromDate(startDate);
            searchBean.setToDate(endDate);
            searchBean.setExcludeUrged(excludeUrged);
            searchBean.setExcludeLetter(excludeLetter);
            //启动Intent
            view.toArrearsSearchFruitActivity(searchBean);
        }
    }

    @Override
    public void onCustClick() {
        view.getCustName();
    }

    @Override
    public void onCustListLoaded(List<ArrearsCustBean> list) {
        // A null list becomes empty so the picker always receives a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.toSelectCust(list);
    }

    @Override
    public void onCustSelected(List<ArrearsCustBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        //设置TextView字符串填充
        StringBuilder sb = new StringBuilder("");
        if (list.size() > 0) {
            sb.append(list.get(0).getCustName()).append("");

            selectedCust = list.get(0);
        } else {
            selectedCust = null;
        }
        view.setTextCustName(sb);
    }

    @Override
    public void onParkingClick() {
        view.getParkingPlate();
    }

    @Override
    public void onParkingListLoaded(List<ArrearsParkingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        view.toSelectParking(list);

    }

    @Override
    public void onParkingSelected(List<ArrearsParkingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        //设置TextView字符串填充
        StringBuilder sb = new StringBuilder("");
        // Follows the same rule as the customer picker: the first element wins, and an empty list
        // clears the carpark filter.
        if (list.size() > 0) {
            sb.append(list.get(0).getCarparkName()).append("");
            selectedParking = list.get(0);
        } else {
            selectedParking = null;
        }
        view.setTextParkingPlate(sb);
    }

    @Override
    public void onRoomClick() {
        view.toSelectRoom();

    }

    @Override
    public void onRoomSelected(RoomSignBean bean) {
        // A null bean clears both the room filter and the label.
        selectedRoom = bean;

        if (bean == null) {
            view.setTvSelectRoomText("");
        } else {
            view.setTvSelectRoomText(bean.getRoomSign() + "");
        }
    }
}
