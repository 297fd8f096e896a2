package tw.pelrolio.android.ui.EquipmentNew.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentPresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentListView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for the equipment of one task. It lists the equipment and checks scanned codes against
 * the selected item.
 */
public class EquipmentScanPresenter implements EquipmentPresenter {
    private EquipmentListView view;

    private EquipmentTaskBeanModel model;

    private String taskType;
    private String taskId;
    private boolean isDone = false;
    private EquipmentBean equipment;

    public EquipmentScanPresenter(EquipmentListView view) {
        this.view = view;
        this.model = new EquipmentTaskBeanModel();
    }

    @Override
    public void openPage(String taskId, Bundle routeBundle) {
        this.taskId = taskId;
        isDone = routeBundle.getBoolean("isDone");
        taskType = routeBundle.getString("taskType");
        view.initRecyclerView();
    }

    @Override
    public void loadEquipment() {
        List<EquipmentBean> list = model.getEquipmentBeanList(taskId,isDone);
        view.setContentVisible(CommonUtils.isListEmpty(list) ? View.GONE : View.VISIBLE);
        view.setEmptyVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setEquipmentList(list, isDone, taskType);
    }

    @Override
    public void openEquipment(EquipmentBean equipment, boolean readOnly) {
        EquipmentTaskBean task = model.getEquipmentTask(taskType, taskId);
        if (task == null || equipment == null) {
            return;
        }
        boolean lineReadOnly;
        if (readOnly) {
            // Outside the read-only list, the line screen still opens read-only in two cases: the
            // task needs a space scan and has not started executing, or it needs equipment scans
            // and this item has no scan time yet. Because && binds tighter than ||, each pair is
            // tested on its own.
            lineReadOnly = readOnly;
        } else {
            lineReadOnly = model.isShouldScan(taskType, taskId) && CommonUtils.isStringEmpty(task.getExecuteBeginTime()) || model.isEquipmentShouldScan(taskType, taskId) && CommonUtils.isStringEmpty(equipment.getScanTime());
        }
        view.toEquipmentLineActivity(equipment, lineReadOnly, taskType);
    }

    @Override
    public void scanEquipment(EquipmentBean equipment) {
        // This must run before onScanResult, because onScanResult reports a data error while
        // equipment is null.
        this.equipment = equipment;
        view.toScanView();
    }

    @Override
    public void onScanResult(String cameraResult) {
        if (CommonUtils.isStringEmpty(cameraResult)) {
            view.showMsg("你扫描的似乎不是设备的二维码哦");
            return;
        }
        if (equipment == null) {
            view.showMsg("数据异常");
            return;
        }

        // The scanned text only has to contain the equipment id, not equal it, so a longer code
        // that embeds the id is accepted.
        if (!cameraResult.contains(equipment.getEquipmentId())) {
            view.showMsg("请检查是否到达对应的设备");
            return;
        }

        // The scan time is recorded only after the id check has passed.
        if (!model.updateEquipmentScanTime(equipment)) {
            view.showMsg("扫描失败,请重试");
            return;
        }

        view.showMsg("已到达" + equipment.getEquipmentName() + ",现在可以开始登记了");
    }

}
