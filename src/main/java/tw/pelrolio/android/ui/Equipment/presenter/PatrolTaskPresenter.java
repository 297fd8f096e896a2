/*
 * Controls one patrol task screen with two tabs and the actions to scan the task's room and mark
 * the task complete. init reads the task id from the "TaskId" Intent extra, and every later action
 * looks the task up by that id through the DAO, so init must run first. Completion is gated in
 * order: room scanned, task found, equipment present, every equipment item has a patrol result, at
 * least one photo across all items, and a logged-in user; only then is the register state written.
 * A successful scan reports back through view.result(false) and a successful completion through
 * view.result(true).
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.content.Intent;

import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentPatrolActivityView;
import tw.pelrolio.android.ui.Equipment.view.EquipmentTabMenuView;
import tw.pelrolio.android.util.CommonUtils;

public class PatrolTaskPresenter implements EquipmentPatrolActivityView {
    private EquipmentTabMenuView view;

    private String taskId;

    private EquipmentDao equipmentDao;

    private UserDao userDao;

    public PatrolTaskPresenter(EquipmentTabMenuView view) {
        this.view = view;
        equipmentDao = EquipmentDaoImpl.getInstance();
        userDao = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra("TaskId");
        view.initActionBar();
        view.initViewPager();
        view.initCursorPos();
        view.initMenuTools();
    }

    @Override
    public void setCurrentTab(int position) {
        // Tab 0 highlights the task title and tab 1 the equipment title. Any other position leaves
        // the colours as they are but still switches the view.
        switch (position) {
            case 0:
                view.setTvTaskTextColor(R.color.pager_title_color);
                view.setTvEquipmentTextColor(R.color.text_color);
                break;
            case 1:
                view.setTvTaskTextColor(R.color.text_color);
                view.setTvEquipmentTextColor(R.color.pager_title_color);
                break;
            default:
                break;
        }
        view.switchView(position);

    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void onScanRoom() {
        if (equipmentDao.isPatrolScanned(taskId)) {
            view.showMsg("已经扫描过这个机房了,请登记");
        } else {
            // Request code 2 starts the room scan, whose result comes back through onScanResult.
            view.toScanView(2);
        }
    }

    @Override
    public void onComplete() {
        if (!equipmentDao.isPatrolScanned(taskId)) {
            view.showMsg("请先扫描机房二维码再执行操作");
        } else {
            EquipmentPatrol task = equipmentDao.findPatrol(taskId);
            if (task == null) {
                view.showMsg("数据异常");
            } else {
                List<EquipmentBean> list = task.getEquipments();
                if (!CommonUtils.isListEmpty(list)) {
                    boolean hasPic = false;
                    // Null entries are skipped. The method returns at the first item with no
                    // patrol result, even if photos were already found.
                    for (EquipmentBean equipmentBean : list) {
                        if (equipmentBean != null) {
                            String photoStr = equipmentBean.getFiles();
                            if (!CommonUtils.isStringEmpty(photoStr)) {
                                // files holds a comma-separated list, so "a.jpg," counts as one
                                // photo and "," counts as none.
                                String[] photos = photoStr.split(",");
                                for (String photo : photos) {
                                    if (!CommonUtils.isStringEmpty(photo)) {
                                        hasPic = true;
                                        // This break leaves only the photo loop, so the outer loop
                                        // still checks each remaining item's patrol result.
                                        break;
                                    }
                                }
                            }
                            if (CommonUtils.isStringEmpty(equipmentBean.getPollingResult())) {
                                view.showMsg("还有设备没有巡检,不能完成任务");
                                return;
                            }
                        }
                    }
                    if (!hasPic) {
                        view.showMsg("任务要求至少上传1张照片");
                        return;
                    }
                    UserInfo userInfo = userDao.findUserInfo();
                    if (userInfo == null) {
                        view.showMsg("身份认证失败,请重新登录");
                        return;
                    } else {
                        // The register state is written together with the current user's code.
                        boolean result = equipmentDao.updatePatrolRegisterState(taskId, userInfo.getUserCode());
                        if (result) {
                            view.showMsg("任务完成,请在网络条件良好的情况下同步数据到服务器");
                            view.initTask();
                            // result(true) is posted 1000 ms later on the xUtils task runner,
                            // after the success message and initTask.
                            x.task().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    view.result(true);
                                }
                            }, 1000);

                        } else {
                            view.showMsg("完成失败,请重试");
                            return;
                        }
                    }
                } else {
                    view.showMsg("数据异常,没有找到任何设备");
                }
            }
        }
    }

    @Override
    public void onScanResult(String scanResult) {
        if (CommonUtils.isStringEmpty(scanResult)) {
            view.showMsg("你扫描的似乎不是机房的二维码哦");
        } else {
            EquipmentPatrol task = equipmentDao.findPatrol(taskId);
            if (task == null) {
                view.showMsg("数据异常");
            } else {
                String qrId = task.getSpaceId();

                // Same exact space-id match as the list screen's scan handling. Here success
                // reports result(false) instead of marking a list row.
                if (qrId.equals(scanResult)) {
                    boolean result = equipmentDao.updatePatrolScanState(task.getTaskId(), scanResult);  //更新状态
                    if (!result) {
                        view.showMsg("扫描失败,请重试");
                        return;
                    } else {
                        view.showMsg("已到达" + task.getMacRoName() + ",现在可以开始登记了");
                        view.result(false);
                    }
                } else {
                    view.showMsg("请检查是否到达对应的机房");
                }
            }
        }
    }

}
