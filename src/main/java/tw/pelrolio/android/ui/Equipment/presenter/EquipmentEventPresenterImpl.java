/*
 * Presenter for an equipment event form. init reads the equipment id from the launching intent and
 * sets up the view, and closes the view when the id is empty. loadEventTypes asks the view to
 * fetch event types, which come back through showEventTypes and selectEventType. selectEventType
 * stores the first entry as the selected type. onSubmit checks the selected type and both times
 * before passing the id, the type name and the times to the view's commit call.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentEventTypeBean;
import tw.pelrolio.android.ui.Equipment.view.EquipmentEventView;
import tw.pelrolio.android.util.CommonUtils;

public class EquipmentEventPresenterImpl implements tw.pelrolio.android.ui.Equipment.contract.EquipmentEventView {

    private EquipmentEventView view;
    /**
     * Set only by selectEventType, and only when it gets a non-empty list; while it is null,
     * onSubmit rejects every submission.
     */
    private EquipmentEventTypeBean selectedEventType;
    private String equipmentId;

    public EquipmentEventPresenterImpl(EquipmentEventView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        equipmentId = intent.getStringExtra("equipmentId");
        view.initActionBar();
        view.initSetOncliclsner();
        if(CommonUtils.isStringEmpty(equipmentId)){
            view.showMsg("");
            // Exit runs 1000 ms after the message rather than at once. The action bar and click
            // setup above still run even when the id is missing.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000L);
        }
    }

    @Override
    public void onSubmit(final String beginTime, final String endTime) {
        //确认数据的合法性
        if (selectedEventType == null || CommonUtils.isStringEmpty(selectedEventType.getId())) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(beginTime)) {
            view.showMsg("");
        } else if (CommonUtils.isStringEmpty(endTime)) {
            view.showMsg("");
        } else
            view.getCommit(equipmentId, selectedEventType.getName(), beginTime, endTime);
    }


    @Override
    public void loadEventTypes() {
        view.getEventType();
    }

    @Override
    public void showEventTypes(List<EquipmentEventTypeBean> list) {
        list=list==null?new ArrayList<EquipmentEventTypeBean>():list;
        view.setEventTypeList(list);
    }

    @Override
    public void selectEventType(List<EquipmentEventTypeBean> list) {
        list=list==null?new ArrayList<EquipmentEventTypeBean>():list;
        if(list.size()>0){
            selectedEventType=list.get(0);
            view.setTvEventType(list.get(0).getName());
        }
    }

}
