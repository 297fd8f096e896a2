/*
 * Presenter for an equipment list tied to one task id: loadEquipments stores the id and asks the
 * view to build its list, refresh fills the list from the DAO for that id, and selectEquipment
 * opens an item's line screen only when the stored maintenance record allows it. loadEquipments
 * must run first, since the other two calls read taskId.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentMaintenancePresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentSelectView;

public class EquipmentDetailPresenterImpl implements EquipmentMaintenancePresenter {
    private EquipmentSelectView view;
    private EquipmentDao dataManager;

    private UserDao service;
    /**
     * Set only by loadEquipments; null until then, and passed as-is to the DAO lookups.
     */
    private String taskId;

    public EquipmentDetailPresenterImpl(EquipmentSelectView view) {
        this.view = view;
        dataManager = EquipmentDaoImpl.getInstance();
        service = UserDaoImpl.getInstance();
    }

    @Override
    public void loadEquipments(String taskId) {
        this.taskId = taskId;
        view.initRecycler();
    }

    /**
     * 描述：刷新recycler view
     */
    @Override
    public void refresh() {
        // Reads the list for the stored task id on each call, so changes made elsewhere show up on
        // the next refresh.
        view.setEquipmentList(dataManager.listEquipment(taskId));
    }

    @Override
    public void selectEquipment(EquipmentBean bean) {
        // The checks run in order: a registered (finished) task is refused first, then an
        // unscanned one, and only then is the line screen opened.
        EquipmentMaintenance maintenance = dataManager.findMaintenance(taskId);
        // With no maintenance record for the task, nothing happens and no message is shown.
        if (maintenance != null) {
            if (maintenance.isTaskRegisterState()) {
                view.showMsg("任务已完成,无法操作");
            } else {
                if (!maintenance.isScan()) {
                    view.showMsg("请先扫描机房二维码,再进行操作");
                } else {
                    // A null selection passes every check but opens nothing.
                    if (bean != null) {

                        view.openLine(bean);
                    }
                }
            }

        }

    }
}
