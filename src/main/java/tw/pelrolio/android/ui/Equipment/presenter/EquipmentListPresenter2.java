/*
 * Drives a two-level picker that ends by handing the chosen equipment back through the view. The
 * first level lists rooms for the community id taken from the launching Intent, and the second
 * lists the equipment in a chosen room. The presenter loads nothing itself: init and selectName
 * ask the view to fetch, and results come back through showNames and showFixingList. atNameLevel
 * records which level is on screen and decides what back and search act on. nameList and
 * fixingList cache the last shown lists, so search can filter them and back can restore the rooms
 * without a fetch.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;
import tw.pelrolio.android.ui.Equipment.view.EquipmentFixingView;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentListPresenter2 implements tw.pelrolio.android.ui.Equipment.contract.EquipmentFixingView {


    private EquipmentFixingView view;

    private String commId;

    /**
     * True while the room list is shown. It turns false only when an equipment list arrives
     * through showFixingList.
     */
    private boolean atNameLevel;

    private List<EquipmentNameBean> nameList;

    private List<EquipmentFixingBean> fixingList;

    public EquipmentListPresenter2(EquipmentFixingView view) {
        this.view = view;
    }


    @Override
    public void init(Intent intent) {
        atNameLevel = true;
        commId = intent.getStringExtra("commid");

        view.initActionBar();
        view.initRecycleview();
        view.initOncliclisner();
        view.getEquipment(commId);
    }

    @Override
    public void showNames(List<EquipmentNameBean> beans) {
        atNameLevel = true;
        view.setTvtitleText("机房");
        // The empty-state flag is computed from the list exactly as passed, before a null list is
        // replaced by the empty list that is cached and shown.
        view.setNoContent(CommonUtils.isListEmpty(beans)? View.VISIBLE:View.GONE);
        if (beans == null){
            beans = new ArrayList<>();
        }
        nameList = beans;
        view.setList(beans);
    }

    @Override
    public void selectName(@Nullable EquipmentNameBean bean) {
        if (bean == null) {
            view.showMsg("数据异常");
        } else {
            view.hideEdtext();
            // This only requests the equipment for the room's space id within the current
            // community. atNameLevel stays true until showFixingList receives the result.
            view.getFixing(bean.getSpaceId(),commId);
        }
    }

    @Override
    public void showFixingList(List<EquipmentFixingBean> beans) {
        // The search box is cleared when the equipment level opens.
        view.setEdText("");
        atNameLevel = false;
        view.setTvtitleText("设备");
        // Same visibility rule as in showNames, written with the condition inverted.
        view.setNoContent(CommonUtils.isListEmpty(beans) == false? View.GONE:View.VISIBLE);
        if (beans == null){
            beans = new ArrayList<>();
        }
        fixingList = beans;
        view.setFixngList(beans);
    }

    @Override
    public void selectFixing(EquipmentFixingBean fixingBean) {
       if (fixingBean == null){
           view.showMsg("数据异常");
       }else {
           view.setResult(fixingBean);
       }
    }

    /**
     * At the name level it leaves the screen; otherwise it redisplays the cached names without
     * reloading them.
     */
    @Override
    public void onBack() {
        view.setEdText("");
        if (atNameLevel){
            // Leaves the screen.
            view.exti();
        }else {
            // Redisplays the cached rooms, which also sets atNameLevel back to true, so a second
            // back leaves the screen.
            showNames(nameList);
        }
    }

    @Override
    public void onSearch(String message) {
        // The view's isVisible toggle follows whether there is any search text.
        view.isVisible(CommonUtils.isStringEmpty(message)?View.GONE:View.VISIBLE);
        if (atNameLevel){
            if (CommonUtils.isStringEmpty(message) == false){
                List<EquipmentNameBean> list = new ArrayList<EquipmentNameBean>();
                if (CommonUtils.isListEmpty(nameList) == false){
                    for (EquipmentNameBean bean : nameList){
                        // indexOf(...) == 0 is a case-sensitive prefix match. Searching "A1" keeps
                        // "A1-East" but not "B-A1".
                        if (bean.getMacRoName().indexOf(message) == 0){
                            list.add(bean);
                        }
                    }
                    view.setList(list);
                }
            }else {
                // Empty search text restores the full cached list for the current level.
                view.setList(nameList);
            }
        }else {
            if (CommonUtils.isStringEmpty(message) == false){
                List<EquipmentFixingBean> list = new ArrayList<EquipmentFixingBean>();
                if (CommonUtils.isListEmpty(fixingList) == false){
                    for (EquipmentFixingBean bean : fixingList){
                        if (bean.getEquipmentName().indexOf(message) == 0){
                            list.add(bean);
                        }
                    }
                    view.setFixngList(list);
                }
            }else {
                view.setFixngList(fixingList);
            }
        }



    }

    @Override
    public void onClearSearch() {
        view.setEdText("");
    }

}
