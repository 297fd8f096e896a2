/*
 * Checks and forwards one equipment event submission for an EquipmentCommitView. init must run
 * first. It stores the equipmentId extra that onSubmit later passes on, sets up the action bar and
 * listeners, and closes the screen if no id came in. onSubmit checks start time, end time, state
 * and note in that order, and shows a message for the first one missing. Only when all four are
 * present does it call getCommit with a timestamp of the moment of submission.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;

import tw.pelrolio.android.ui.Equipment.contract.EquipmentSubmitView;
import tw.pelrolio.android.ui.Equipment.view.EquipmentCommitView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class EquipmentEventPresenter implements EquipmentSubmitView {
    private EquipmentCommitView view;
    private String equipmentId;
    public EquipmentEventPresenter(EquipmentCommitView view){
        this.view=view;
    }

    @Override
    public void init(Intent intent) {
        equipmentId=intent.getStringExtra("equipmentId");
        view.initActionBar();
        view.initSetOncliclsner();
        if(CommonUtils.isStringEmpty(equipmentId)){
            view.showMsg("请先选择设备");
            // Closing waits 1000 ms so the message is shown before exit() runs.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }
    }

    @Override
    public void onSubmit(String startTime, String endTime, String state,String note) {
        if(CommonUtils.isStringEmpty(startTime)){
            view.showMsg("请选择开始时间");
        }else if(CommonUtils.isStringEmpty(endTime)){
            view.showMsg("请选择结束时间");
        }else if(CommonUtils.isStringEmpty(state)||"请选择状态".equals(state)){
            view.showMsg("请选择设备状态");
        }else if(CommonUtils.isStringEmpty(note)){
            view.showMsg("请填写备注");
        }else {
            String time= DateUtils.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
            view.getCommit(startTime, endTime, state, note, equipmentId, time);
        }
    }

}
