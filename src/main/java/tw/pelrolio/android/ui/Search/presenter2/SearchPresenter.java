/*
 * Drives the park search screen by answering the contract's calls and callbacks with calls into a
 * view of the other ParkSearchView type. Park number, park card number and room sign each follow
 * the same path. A select method clears all three shown texts, opens that picker and asks the view
 * for the list. The list callback passes the list to the view, and the selected callback shows the
 * value with the reselect suffix. search strips that suffix before passing the three strings on,
 * and onParkSearchResult fills twelve labelled result texts.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.ui.Search.contract.ParkSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * The class implements the contract interface but holds the view interface; both are named
 * ParkSearchView, so the fully qualified name tells them apart.
 */
public class SearchPresenter implements ParkSearchView {

    /**
     * This is the only state. The constructor sets it once and nothing checks it for null, so
     * every method needs it in place before being called.
     */
    private tw.pelrolio.android.ui.Search.view.ParkSearchView view;

    public SearchPresenter(tw.pelrolio.android.ui.Search.view.ParkSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initAdapter();
    }

    /**
     * Clearing all three texts before opening a picker means picking one criterion discards the
     * others, so a search normally carries only the criterion picked last.
     */
    @Override
    public void selectParkNum() {
        view.setTvParkNumText("");
        view.setTvParkCardNumText("");
        view.setTvRoomSignText("");
        view.toSelectParkNum();
        // The list is requested with an empty keyword as soon as the picker opens, before the user
        // types anything.
        loadParkNum("");
    }

    @Override
    public void loadParkNum(String keyword) {
        view.getParkNum(keyword);
    }

    @Override
    public void onParkNumList(List<ParkNumBean> parkNums) {
        // A null list is replaced with an empty one, so the picker gets an empty list rather than
        // null.
        if (parkNums == null) {
            parkNums = new ArrayList<>();
        }
        view.setParkNumList(parkNums);
    }

    @Override
    public void onParkNumSelected(ParkNumBean parkNumBean) {
        // A null selection leaves the shown text unchanged, which right after selectParkNum is the
        // empty string.
        if (parkNumBean != null) {
            // The suffix appended here is exactly what search strips later; for example, the value
            // A12 is shown as A12 followed by the suffix.
            view.setTvParkNumText(parkNumBean.getValue() + "(点击重选)");
        }
    }

    @Override
    public void selectParkCardNum() {
        // Same reset as selectParkNum, but it opens the park card number picker and requests that
        // list.
        view.setTvParkNumText("");
        view.setTvParkCardNumText("");
        view.setTvRoomSignText("");
        view.toSelectParkCardNum();
        loadParkCardNum("");
    }

    @Override
    public void onParkCardNumSelected(ParkNumBean parkNumBean) {
        if (parkNumBean != null) {
            view.setTvParkCardNumText(parkNumBean.getValue() + "(点击重选)");
        }
    }

    @Override
    public void loadParkCardNum(String keyword) {
        view.getParkCardNum(keyword);
    }

    @Override
    public void onParkCardNumList(List<ParkNumBean> parkNumList) {
        if (parkNumList == null) {
            parkNumList = new ArrayList<>();
        }
        view.setParkCardNumList(parkNumList);
    }

    /**
     * This follows the same reset, open and load order as the two park pickers, but for room
     * signs.
     */
    @Override
    public void selectRoom() {
        view.setTvParkNumText("");
        view.setTvParkCardNumText("");
        view.setTvRoomSignText("");
        view.toSelectRoom();
        loadRoomSign("");
    }

    @Override
    public void loadRoomSign(String keyword) {
        view.getRoomSign(keyword);
    }

    /**
     * The room sign text comes from getRoomSign(), not getValue(), because this callback takes a
     * RoomSignBean.
     */
    @Override
    public void onRoomSignSelected(RoomSignBean roomSignBean) {
        if (roomSignBean != null) {
            view.setTvRoomSignText(roomSignBean.getRoomSign() + "(点击重选)");
        }
    }

    @Override
    public void onRoomSignList(List<RoomSignBean> roomSignList) {
        view.setRoomList(roomSignList);
    }

    @Override
    public void search(String parkNum, String parkCardNum, String roomSign) {
        // At least one criterion is needed. When all three count as empty to
        // CommonUtils.isStringEmpty, only the message is shown and the view's search is not
        // called.
        if (CommonUtils.isStringEmpty(parkNum) && CommonUtils.isStringEmpty(parkCardNum) && CommonUtils.isStringEmpty(roomSign)) {
            view.showMsg("至少要有一种条件才能查询");
        } else {
            // strip the reselect hint appended to the displayed values
            view.search(parkNum.replace("(点击重选)", ""), parkCardNum.replace("(点击重选)", ""), roomSign.replace("(点击重选)", ""));
        }
    }

    @Override
    public void onParkSearchResult(ParkSearchBean parkSearchBean) {
        // A null result changes no label, so earlier result text stays on screen.
        if (parkSearchBean != null) {
            // Each of the twelve labels is a fixed prefix plus the field, or the prefix plus the
            // fallback text when CommonUtils.isStringEmpty reports the field empty.
            view.setTvCarparkNameText("车位区域:" + (CommonUtils.isStringEmpty(parkSearchBean.getCarparkName()) ? "无" : parkSearchBean.getCarparkName()));
            view.setTvResultParkNumText("车位编号:" + (CommonUtils.isStringEmpty(parkSearchBean.getParkName()) ? "无" : parkSearchBean.getParkName()));
            view.setTvParkCarSignText("停车卡号:" + (CommonUtils.isStringEmpty(parkSearchBean.getParkingCarSign()) ? "无" : parkSearchBean.getParkingCarSign()));
            view.setTvEndTimeText("计费截至:" + (CommonUtils.isStringEmpty(parkSearchBean.getParkEndDate()) ? "无" : parkSearchBean.getParkEndDate()));
            view.setTvCustNameText("客户姓名:" + (CommonUtils.isStringEmpty(parkSearchBean.getCustName()) ? "无" : parkSearchBean.getCustName()));
            view.setTvResultRoomSignText("房屋编号:" + (CommonUtils.isStringEmpty(parkSearchBean.getRoomSign()) ? "无" : parkSearchBean.getRoomSign()));
            view.setTvPropertyRightText("产权性质:" + (CommonUtils.isStringEmpty(parkSearchBean.getPropertyRight()) ? "无" : parkSearchBean.getPropertyRight()));
            view.setTvPhoneText("联系电话:" + (CommonUtils.isStringEmpty(parkSearchBean.getPhone()) ? "无" : parkSearchBean.getPhone()));
            view.setTvCarSignText("车牌号码:" + (CommonUtils.isStringEmpty(parkSearchBean.getCarSign()) ? "无" : parkSearchBean.getCarSign()));
            view.setTvCarTypeText("车辆类型:" + (CommonUtils.isStringEmpty(parkSearchBean.getCarType()) ? "无" : parkSearchBean.getCarType()));
            view.setTvCarBrandsText("车辆品牌:" + (CommonUtils.isStringEmpty(parkSearchBean.getFacBrands()) ? "无" : parkSearchBean.getFacBrands()));
            view.setTvCarColorText("车辆颜色:" + (CommonUtils.isStringEmpty(parkSearchBean.getCarColor()) ? "无" : parkSearchBean.getCarColor()));
        }
    }
}
