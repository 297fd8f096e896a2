/*
 * Gates equipment selection for one patrol task on that task's stored state. loadEquipments
 * records the task id and asks the view to set up its list. refresh then loads that task's
 * equipment from the DAO, so loadEquipments must run first or every lookup uses a null id.
 * selectEquipment re-reads the task on each call and opens the equipment line only when the task
 * is not yet registered complete and its room has been scanned.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentPatrolPresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentBeanSelectView;

public class EquipmentCheckPresenter implements EquipmentPatrolPresenter {
    private EquipmentBeanSelectView view;
    private String taskId;
    private EquipmentDao equipmentDao;
    private UserDao userDao;

    public EquipmentCheckPresenter(EquipmentBeanSelectView view) {
        this.view = view;
        equipmentDao = EquipmentDaoImpl.getInstance();
        userDao = UserDaoImpl.getInstance();
    }

    @Override
    public void loadEquipments(String taskId) {
        this.taskId = taskId;
        view.initRecycler();
    }

    @Override
    public void refresh() {
        view.showEquipments(equipmentDao.listEquipment(taskId));
    }

    @Override
    public void selectEquipment(EquipmentBean equipmentBean) {
        // The task is looked up again on each selection, so a scan or completion recorded since
        // the list was shown takes effect at once. A task that is not found, or a null bean,
        // produces no message at all. A completed task is reported before the scan check is made.
        EquipmentPatrol task = equipmentDao.findPatrol(taskId);
        if (task != null) {
            if (task.isTaskRegisterState()) {
                view.showMsg("任务已完成,无法操作");
            } else if (!task.isScan()) {
                view.showMsg("请先扫描机房二维码,再进行操作");
            } else if (equipmentBean != null) {
                view.openLine(equipmentBean);
            }
        }
    }

}
