/*
 * Coordinates an equipment lookup screen with six tabs and two ways to pick a device: scanning a
 * code, or choosing from number or name lists that the view fetches. scanCode and
 * selectedEquipmentNum hold the current search key. A new scan clears the selection, and a list
 * pick clears the scan code, so only one source is active at a time. search falls back from the
 * scanned code to the selected item's id, and the view runs the query. List callbacks turn a null
 * list into an empty one, and onEquipmentSearchResult forwards a result bean to the view
 * unchanged.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Search.contract.EquipmentNumView;
import tw.pelrolio.android.ui.Search.view.EquipmentSearchView;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentSearchPresenter implements EquipmentNumView {

    /**
     * Passive screen that draws the tabs, opens pickers and the scanner, runs queries and shows
     * messages.
     */
    private EquipmentSearchView view;
    private UserDao repository;
    /**
     * Item picked from the number or name list; cleared by each accepted scan.
     */
    private EquipmentNumBean selectedEquipmentNum;
    /**
     * Code from the last scan, or the selected item's id once search() has copied it in; set to ""
     * when an item is picked from a list.
     */
    private String scanCode;

    public EquipmentSearchPresenter(EquipmentSearchView view) {
        this.view = view;
        repository = UserDaoImpl.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initViewpager();
    }

    @Override
    public void selectTab(int position) {
        // For each of the six tabs, the selected one gets text_white and its select drawable, and
        // the rest get text_color and unselect. The first tab always uses the left drawables, the
        // last the right ones and the four between them the center ones. Positions outside 0 to 5
        // change no style but still reach switchView.
        switch (position) {
            case 0:
                view.setTvArchivesTextColor(R.color.text_white);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_select);
                view.setTvStateTextColor(R.color.text_color);
                view.setTvStateBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.text_color);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRoutingTextColor(R.color.text_color);
                view.setTvRoutingBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.text_color);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.text_color);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 1:
                view.setTvArchivesTextColor(R.color.text_color);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.text_white);
                view.setTvStateBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvDeedsTextColor(R.color.text_color);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRoutingTextColor(R.color.text_color);
                view.setTvRoutingBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.text_color);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.text_color);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 2:
                view.setTvArchivesTextColor(R.color.text_color);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.text_color);
                view.setTvStateBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.text_white);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvRoutingTextColor(R.color.text_color);
                view.setTvRoutingBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.text_color);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.text_color);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 3:
                view.setTvArchivesTextColor(R.color.text_color);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.text_color);
                view.setTvStateBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.text_color);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRoutingTextColor(R.color.text_white);
                view.setTvRoutingBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvRecordTextColor(R.color.text_color);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.text_color);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 4:
                view.setTvArchivesTextColor(R.color.text_color);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.text_color);
                view.setTvStateBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.text_color);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRoutingTextColor(R.color.text_color);
                view.setTvRoutingBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.text_white);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvRepairRecordTextColor(R.color.text_color);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 5:
                view.setTvArchivesTextColor(R.color.text_color);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.text_color);
                view.setTvStateBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.text_color);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRoutingTextColor(R.color.text_color);
                view.setTvRoutingBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.text_color);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.text_white);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_select);
                break;
        }

        view.switchView(position);
    }

    @Override
    public void scan(int requestCode) {
        // The request code is passed through unchanged to the view's scan screen.
        view.toScanView(requestCode);
    }

    @Override
    public void onScanResult(String code) {
        // An empty scan is dropped without touching the current key or the labels.
        if (CommonUtils.isStringEmpty(code)) {
            return;
        }
        // A scan takes priority: the selected item and the number label are cleared so this code
        // is the only key.
        scanCode = code;
        selectedEquipmentNum = null;
        view.setTvEquipmentNumText("");

        if (CommonUtils.isStringEmpty(scanCode)) {
            view.showMsg("参数错误，请重新扫描");
            return;
        } else {
            // The query runs at once with the scanned code, without going through search().
            view.search(scanCode);
        }
    }

    @Override
    public void selectEquipmentNum() {
        // The picker is opened first, then filled with an unfiltered list through the empty
        // keyword.
        view.toSelectEquipmentNum();
        loadEquipmentNum("");
    }

    @Override
    public void selectEquipmentName() {
        // Same order as selectEquipmentNum, applied to the name list.
        view.toSelectEquipmentName();
        loadEquipmentName("");
    }

    @Override
    public void loadEquipmentNum(String keyword) {
        view.getEquipmentNum(keyword);
    }

    @Override
    public void loadEquipmentName(String keyword) {
        view.getEquipmentName(keyword);
    }

    @Override
    public void onEquipmentNumList(List<EquipmentNumBean> beanList) {
        List<EquipmentNumBean> newBeanList = beanList;
        // A null list becomes an empty one, so the view always receives a list.
        if (newBeanList == null) {
            newBeanList = new ArrayList<>();
        }
        view.setEquipmentNumList(newBeanList);
    }

    @Override
    public void onEquipmentNameList(List<EquipmentNumBean> beanList) {
        List<EquipmentNumBean> newBeanList = beanList;
        // Same null handling as onEquipmentNumList.
        if (newBeanList == null) {
            newBeanList = new ArrayList<>();
        }
        view.setEquipmentNameList(newBeanList);
    }

    @Override
    public void onEquipmentNameSelected(EquipmentNumBean bean) {
        // A null selection is ignored and the current key is kept.
        if (bean == null) {
            return;
        }

        // Picking by name clears the scan code and the number label and shows the value in the
        // scan result label. Unlike a number pick, it does not start a search.
        scanCode = "";
        view.setTvEquipmentNumText("");
        selectedEquipmentNum = bean;
        view.setTvScanResultText(selectedEquipmentNum.getValue());
    }

    @Override
    public void onEquipmentNumSelected(EquipmentNumBean bean) {
        if (bean == null) {
            return;
        }

        // Picking by number clears the scan code and the scan result label, shows the value in the
        // number label and searches at once, so search() falls back to this item's id.
        scanCode = "";
        view.setTvScanResultText("");
        selectedEquipmentNum = bean;
        view.setTvEquipmentNumText(selectedEquipmentNum.getValue());
        search();
    }

    @Override
    public void search() {
        // Fails only when neither key is set. After a name pick, for example, scanCode is "" but
        // selectedEquipmentNum is set, so the search goes on.
        if (CommonUtils.isStringEmpty(scanCode) && selectedEquipmentNum == null) {
            view.showMsg("请扫描设备二维码或者选择设备编号");
            return;
        }
        // without a scanned code, search by the selected equipment's id
        if (CommonUtils.isStringEmpty(scanCode)) {
            // The id is stored in scanCode, so later searches reuse it until a scan or a list pick
            // replaces or clears it. For example, an item with id "X" leaves scanCode as "X".
            scanCode = selectedEquipmentNum.getId();
        }
        view.search(scanCode);
    }

    @Override
    public void onEquipmentSearchResult(EquipmentSearchBean bean) {
        view.setEquipmentSearchBean(bean);
    }
}
