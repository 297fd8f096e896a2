/*
 * Builds the upload screen's list for one kind of locally stored task, chosen by a type name
 * passed in the launching Intent, and handles leaving that screen. start sets up the UploadView,
 * stores the type name, then loadList asks EquipmentTaskBeanModel for that kind's tasks. Each task
 * becomes an UploadNewBean holding an entry for its space records when it has any, plus one or
 * more equipment entries, split into pages when the device count exceeds the task's page size. The
 * same type name later drives clearUploaded, so start must run before back handling can clear
 * anything. Back handling branches on the view's isUploaded value: it exits, asks for
 * confirmation, or deletes this kind's stored data and exits a second later.
 */
package tw.pelrolio.android.ui.Upload.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceFileBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.ui.Upload.presenter.UploadPresenter;
import tw.pelrolio.android.ui.Upload.view.UploadView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Each instance serves one screen: the typeName stored by start is shared by loadList and
 * clearUploaded, so both map the same type name to the same model code, "1", "2" or "3".
 */
public class UploadPresenterImpl implements UploadPresenter {

    /**
     * Every result of this presenter is pushed to this view through calls; nothing is returned to
     * the caller.
     */
    private UploadView view;
    /**
     * Created once in the constructor and reused for every query in loadList and for the delete in
     * clearUploaded.
     */
    private EquipmentTaskBeanModel taskModel;
    /**
     * Null until start runs; loadList and clearUploaded both switch on it, and a switch on a null
     * String throws, so neither may run before start.
     */
    private String typeName;

    public UploadPresenterImpl(UploadView view) {
        this.view = view;
        taskModel = new EquipmentTaskBeanModel();
    }

    @Override
    public void start(Intent intent) {
        // The action bar and RecyclerView are set up before loadList passes its finished list to
        // the view through setList.
        view.initActionBar();
        view.initRecycleView();
        // A string other than the three case labels in loadList leaves the list empty, so the view
        // shows its no-content state.
        typeName = intent.getStringExtra("mTypeName");
        loadList();

    }


    /**
     * 加载list状态
     */
    private void loadList() {
        // Gets one UploadNewBean per non-null task; it stays empty for an unknown type or when the
        // model returns no tasks.
        List<UploadNewBean> list = new ArrayList<>();
        // Each case queries tasks with a fixed code, "1", "2" or "3", the same codes clearUploaded
        // deletes by; patrol adds its space entry before the equipment entries, while the two
        // other cases add it after them.
        switch (typeName) {
            case "设备巡检":
                List<EquipmentTaskBean> patrolList = taskModel.updateEquipmentTaskBeanList("1");
                if (!CommonUtils.isListEmpty(patrolList)) {
                    for (EquipmentTaskBean bean :
                            patrolList) {//外层数据（对应每个任务）
                        if (bean != null) {

                            // The header joins the plan name and the task number on two lines, and
                            // every entry gathered in listbg is attached to this header.
                            UploadNewBean newBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> listbg = new ArrayList<>();
                            List<Object> fileList = new ArrayList<>();//具体任务现场照片数据
                            String mFilePath = "";//第一张照片地址
                            /*空间任务提交部分*/
                            List<EquipmentTaskBean> spacelist = taskModel.UploadSpaceBean(bean.getTaskId());
                            if (!CommonUtils.isListEmpty(spacelist)) {
                                for (EquipmentTaskBean spaceTask :
                                        spacelist) {
                                    if (spaceTask != null) {
                                        // Only feeds the log: it queries getSpaceFiles up to twice
                                        // more to print either a marker text or the file count,
                                        // and the list built below does not use its result.
                                        Log.e("shebei", CommonUtils.isListEmpty(taskModel.getSpaceFiles(spaceTask.getTaskId(), spaceTask.getTsId())) ? "spaceFIle为null" : taskModel.getSpaceFiles(spaceTask.getTaskId(), spaceTask.getTsId()).size() + "");
                                        // Files of all space sub-tasks are merged into one list,
                                        // so the single space entry carries their combined files.
                                        fileList.addAll(taskModel.getSpaceFiles(spaceTask.getTaskId(), spaceTask.getTsId()));
                                    }
                                }
                                if (fileList.size() > 0) {
                                    Object firstFile = fileList.get(0);
                                    // The cover path is taken only when the first merged element
                                    // is a SpaceFileBean; otherwise mFilePath stays empty.
                                    if (firstFile instanceof SpaceFileBean) {
                                        mFilePath = ((SpaceFileBean) firstFile).getFilePath();
                                    }
                                }
                                // Added only when the task has at least one space record; the
                                // label always runs from 1 to the record count, so 4 records give
                                // "1 ~4", and no device list is passed.
                                listbg.add(new UploadNewInfoBean("设备巡检", "设备空间： " + 1 + " ~" + spacelist.size(), bean, fileList, mFilePath, null));
                            }
                            /*设备任务提交部分*/
                            List<EquipmentBean> equipments = taskModel.UploadEquipmentBean(bean.getTaskId());
                            int pageSize;
                            // A page size of 0 on the task falls back to 10 devices per page.
                            if (bean.getUploadPageSize() == 0) {
                                pageSize = 10;
                            } else {
                                pageSize = bean.getUploadPageSize();
                            }
                            /*设备数量超过每页上限时分页上传，最后剩余的分为一页*/
                            int pageNum;//页数
                            // Rounds up: 25 devices at page size 10 give 25/10 + 1 = 3 pages, 20
                            // devices give exactly 2; a count equal to the page size, such as 10
                            // at 10, is not paged and yields one entry.
                            if (equipments.size() > pageSize) {
                                pageNum = equipments.size() % pageSize == 0 ? equipments.size() / pageSize : equipments.size() / pageSize + 1;
                            } else {
                                pageNum = 0;//不需要分页
                            }
                            int startNum;int endNum;
                            // Paging starts only when the count exceeds the page size, so a
                            // nonzero pageNum is at least 2 and this branch runs exactly when
                            // there are more devices than pageSize.
                            if (pageNum > 1) {//需要开始分页
                                for (int a = 0; a < pageNum; a++) {
                                    startNum = a * pageSize;
                                    // endNum becomes the smaller of (a + 1) * pageSize and the
                                    // device count; the first page can take pageSize directly
                                    // because the count is known to exceed it. For 23 devices at
                                    // size 10 this gives start/end pairs 0/10, 10/20 and 20/23.
                                    if (a == 0) {
                                        endNum = pageSize;
                                    } else if (a * pageSize + pageSize > equipments.size()) {
                                        endNum = equipments.size();
                                    } else {
                                        endNum = a * pageSize + pageSize;
                                    }

                                    List<Object> listChild = new ArrayList<>();
                                    List<Object> childFileList = new ArrayList<>();//具体任务现场照片数据
                                    // Each page reloads its own slice of devices from the model by
                                    // start and end index instead of cutting up equipments.
                                    List<EquipmentBean> pageEquipments = taskModel.UploadEquipmentBean(bean.getTaskId(), startNum, endNum);
                                    String childFilePath = "";//第一张照片地址
                                    for (EquipmentBean equipment : pageEquipments) {
                                        if (equipment != null) {
                                            // Only non-null devices of this page go into
                                            // listChild, which the entry carries along with the
                                            // page's files.
                                            listChild.add(equipment);
                                            childFileList.addAll(taskModel.getFiles(equipment.getTaskId(), equipment.getTeId()));
                                        }
                                    }
                                    if (childFileList.size() > 0) {
                                        Object firstFile = childFileList.get(0);
                                        // Same cover rule as the space entry, but checked against
                                        // EquipmentFileBean; a page whose devices have no files
                                        // keeps an empty path.
                                        if (firstFile instanceof EquipmentFileBean) {
                                            childFilePath = ((EquipmentFileBean) firstFile).getFilePath();
                                        }

                                    }
                                    // Each page shows its start shifted from 0-based to 1-based,
                                    // so 23 devices at page size 10 give
                                    // "1~10", "11~20", "21~23". Paged entries carry their device
                                    // list, and the unpaged entry passes null instead.
                                    listbg.add(new UploadNewInfoBean("设备巡检", "巡检设备： " + (startNum + 1) + "~" + endNum, bean, childFileList, childFilePath, listChild));
                                }


                            } else {//不需要开启分页
                                List<Object> equipmentFiles = new ArrayList<>();
                                String equipmentFilePath = "";
                                if (CommonUtils.isListEmpty(equipments)) {
                                    equipments = new ArrayList<>();
                                }
                                for (EquipmentBean equipment : equipments) {
                                    if (equipment != null) {
                                        // All devices' files are merged, so the single unpaged
                                        // entry carries the files of every device of the task.
                                        equipmentFiles.addAll(taskModel.getFiles(equipment.getTaskId(), equipment.getTeId()));
                                    }
                                }
                                if (equipmentFiles.size() > 0) {
                                    Object firstFile = equipmentFiles.get(0);
                                    if (firstFile instanceof EquipmentFileBean) {
                                        equipmentFilePath = ((EquipmentFileBean) firstFile).getFilePath();
                                    }

                                }
                                // The label start comes from the task's equipment count, not from
                                // the loaded list: a count of 0 or below gives "0 ~", anything
                                // else "1 ~", while the end is the number of devices loaded, so 7
                                // devices with count 7 read "1 ~7".
                                if (bean.getEquipmentCount() <= 0) {
                                    listbg.add(new UploadNewInfoBean("设备巡检", "巡检设备： " + 0 + " ~" + equipments.size(), bean, equipmentFiles, equipmentFilePath, null));

                                } else {
                                    listbg.add(new UploadNewInfoBean("设备巡检", "巡检设备： " + 1 + " ~" + equipments.size(), bean, equipmentFiles, equipmentFilePath, null));

                                }
                            }
                            // The header receives its entries only after both the space and
                            // equipment parts are built, so their order in listbg is the display
                            // order.
                            newBean.setInfoBeanList(listbg);
                            list.add(newBean);
                        }
                    }
                }
                break;
            case "设备维保":
                // Maintenance repeats the patrol logic for paging and cover photos, but builds the
                // equipment entries first and the space entry last, all tagged with its own type
                // label.
                List<EquipmentTaskBean> maintainList = taskModel.updateEquipmentTaskBeanList("2");
                if (!CommonUtils.isListEmpty(maintainList)) {
                    for (EquipmentTaskBean bean :
                            maintainList) {//外层数据（对应每个任务）
                        if (bean != null) {

                            UploadNewBean newBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> listbg = new ArrayList<>();

                            /*设备任务提交部分*/
                            List<EquipmentBean> equipments = taskModel.UploadEquipmentBean(bean.getTaskId());
                            int pageSize;
                            if (bean.getUploadPageSize() == 0) {
                                pageSize = 10;
                            } else {
                                pageSize = bean.getUploadPageSize();
                            }
                            /*设备数量超过每页上限时分页上传，最后剩余的分为一页*/
                            int pageNum;//页数
                            // Same round-up page count as patrol; a count not above pageSize skips
                            // paging.
                            if (equipments.size() > pageSize) {
                                pageNum = equipments.size() % pageSize == 0 ? equipments.size() / pageSize : equipments.size() / pageSize + 1;
                            } else {
                                pageNum = 0;//不需要分页
                            }
                            int startNum;int endNum;
                            if (pageNum > 1) {//需要开始分页
                                for (int a = 0; a < pageNum; a++) {
                                    startNum = a * pageSize;
                                    if (a == 0) {
                                        endNum = pageSize;
                                    } else if (a * pageSize + pageSize > equipments.size()) {
                                        endNum = equipments.size();
                                    } else {
                                        endNum = a * pageSize + pageSize;
                                    }

                                    List<Object> listChild = new ArrayList<>();
                                    List<Object> childFileList = new ArrayList<>();//具体任务现场照片数据
                                    // Each page is queried with the same start and end values that
                                    // its label shows after shifting the start by one.
                                    List<EquipmentBean> pageEquipments = taskModel.UploadEquipmentBean(bean.getTaskId(), startNum, endNum);
                                    String childFilePath = "";//第一张照片地址
                                    for (EquipmentBean equipment : pageEquipments) {
                                        if (equipment != null) {
                                            listChild.add(equipment);
                                            childFileList.addAll(taskModel.getFiles(equipment.getTaskId(), equipment.getTeId()));
                                        }
                                    }
                                    if (childFileList.size() > 0) {
                                        Object firstFile = childFileList.get(0);
                                        if (firstFile instanceof EquipmentFileBean) {
                                            childFilePath = ((EquipmentFileBean) firstFile).getFilePath();
                                        }

                                    }
                                    // Same labelling as the patrol case: each page start is shown
                                    // 1-based.
                                    listbg.add(new UploadNewInfoBean("设备维保", "维保设备： " + (startNum + 1) + "~" + endNum, bean, childFileList, childFilePath, listChild));
                                }


                            } else {//不需要开启分页
                                List<Object> equipmentFiles = new ArrayList<>();
                                String equipmentFilePath = "";
                                if (CommonUtils.isListEmpty(equipments)) {
                                    equipments = new ArrayList<>();
                                }
                                for (EquipmentBean equipment : equipments) {
                                    if (equipment != null) {
                                        equipmentFiles.addAll(taskModel.getFiles(equipment.getTaskId(), equipment.getTeId()));
                                    }
                                }
                                if (equipmentFiles.size() > 0) {
                                    Object firstFile = equipmentFiles.get(0);
                                    if (firstFile instanceof EquipmentFileBean) {
                                        equipmentFilePath = ((EquipmentFileBean) firstFile).getFilePath();
                                    }

                                }
                                // As in patrol, the label start depends on getEquipmentCount while
                                // the end is the size of the loaded device list.
                                if (bean.getEquipmentCount() <= 0) {
                                    listbg.add(new UploadNewInfoBean("设备维保", "维保设备： " + 0 + " ~" + equipments.size(), bean, equipmentFiles, equipmentFilePath, null));

                                } else {
                                    listbg.add(new UploadNewInfoBean("设备维保", "维保设备： " + 1 + " ~" + equipments.size(), bean, equipmentFiles, equipmentFilePath, null));

                                }
                            }
                            /*空间任务提交部分*/
                            List<Object> fileList = new ArrayList<>();//具体任务现场照片数据
                            String mFilePath = "";//第一张照片地址
                            // Space records are queried after the equipment part, so here the
                            // space entry, when present, is the last item in listbg.
                            List<EquipmentTaskBean> spacelist = taskModel.UploadSpaceBean(bean.getTaskId());
                            if (!CommonUtils.isListEmpty(spacelist)) {
                                for (EquipmentTaskBean spaceTask :
                                        spacelist) {
                                    if (spaceTask != null) {
                                        fileList.addAll(taskModel.getSpaceFiles(spaceTask.getTaskId(), spaceTask.getTsId()));
                                    }
                                }
                                if (fileList.size() > 0) {
                                    Object firstFile = fileList.get(0);
                                    if (firstFile instanceof SpaceFileBean) {
                                        mFilePath = ((SpaceFileBean) firstFile).getFilePath();
                                    }
                                }
                                // Tagged with the maintenance type while keeping the shared space
                                // label, running from 1 to the record count.
                                listbg.add(new UploadNewInfoBean("设备维保", "设备空间： " + 1 + " ~" + spacelist.size(), bean, fileList, mFilePath, null));
                            }

                            newBean.setInfoBeanList(listbg);
                            list.add(newBean);
                        }
                    }
                }
                break;
            case "消防巡检":
                // Fire patrol follows the maintenance order: equipment entries first and the space
                // entry last, with its own type and device labels.
                List<EquipmentTaskBean> fireList = taskModel.updateEquipmentTaskBeanList("3");
                if (!CommonUtils.isListEmpty(fireList)) {
                    for (EquipmentTaskBean bean :
                            fireList) {//外层数据（对应每个任务）
                        if (bean != null) {

                            UploadNewBean newBean = new UploadNewBean(bean.getPlanName() + "\n" + "任务编号：" + bean.getTaskNO());
                            List<UploadNewInfoBean> listbg = new ArrayList<>();

                            /*设备任务提交部分*/
                            List<EquipmentBean> equipments = taskModel.UploadEquipmentBean(bean.getTaskId());
                            int pageSize;
                            if (bean.getUploadPageSize() == 0) {
                                pageSize = 10;
                            } else {
                                pageSize = bean.getUploadPageSize();
                            }
                            /*设备数量超过每页上限时分页上传，最后剩余的分为一页*/
                            int pageNum;//页数
                            if (equipments.size() > pageSize) {
                                // For example, 31 devices at page size 15 give 31/15 + 1 = 3
                                // pages, labelled "1~15", "16~30" and "31~31".
                                pageNum = equipments.size() % pageSize == 0 ? equipments.size() / pageSize : equipments.size() / pageSize + 1;
                            } else {
                                pageNum = 0;//不需要分页
                            }
                            int startNum;int endNum;
                            if (pageNum > 1) {//需要开始分页
                                for (int a = 0; a < pageNum; a++) {
                                    startNum = a * pageSize;
                                    if (a == 0) {
                                        endNum = pageSize;
                                    } else if (a * pageSize + pageSize > equipments.size()) {
                                        endNum = equipments.size();
                                    } else {
                                        endNum = a * pageSize + pageSize;
                                    }

                                    List<Object> listChild = new ArrayList<>();
                                    List<Object> childFileList = new ArrayList<>();//具体任务现场照片数据
                                    List<EquipmentBean> pageEquipments = taskModel.UploadEquipmentBean(bean.getTaskId(), startNum, endNum);
                                    String childFilePath = "";//第一张照片地址
                                    for (EquipmentBean equipment : pageEquipments) {
                                        if (equipment != null) {
                                            listChild.add(equipment);
                                            childFileList.addAll(taskModel.getFiles(equipment.getTaskId(), equipment.getTeId()));
                                        }
                                    }
                                    if (childFileList.size() > 0) {
                                        Object firstFile = childFileList.get(0);
                                        if (firstFile instanceof EquipmentFileBean) {
                                            childFilePath = ((EquipmentFileBean) firstFile).getFilePath();
                                        }

                                    }
                                    listbg.add(new UploadNewInfoBean("消防巡检", "消防设备： " + (startNum + 1) + "~" + endNum, bean, childFileList, childFilePath, listChild));
                                }


                            } else {//不需要开启分页
                                List<Object> equipmentFiles = new ArrayList<>();
                                String equipmentFilePath = "";
                                if (CommonUtils.isListEmpty(equipments)) {
                                    equipments = new ArrayList<>();
                                }
                                for (EquipmentBean equipment : equipments) {
                                    if (equipment != null) {
                                        equipmentFiles.addAll(taskModel.getFiles(equipment.getTaskId(), equipment.getTeId()));
                                    }
                                }
                                if (equipmentFiles.size() > 0) {
                                    Object firstFile = equipmentFiles.get(0);
                                    if (firstFile instanceof EquipmentFileBean) {
                                        equipmentFilePath = ((EquipmentFileBean) firstFile).getFilePath();
                                    }

                                }
                                // A task whose equipment count is 0 or below shows "0 ~" followed
                                // by the number of devices actually loaded.
                                if (bean.getEquipmentCount() <= 0) {
                                    listbg.add(new UploadNewInfoBean("消防巡检", "消防设备： " + 0 + " ~" + equipments.size(), bean, equipmentFiles, equipmentFilePath, null));

                                } else {
                                    listbg.add(new UploadNewInfoBean("消防巡检", "消防设备： " + 1 + " ~" + equipments.size(), bean, equipmentFiles, equipmentFilePath, null));

                                }
                            }
                            /*空间任务提交部分*/
                            List<Object> fileList = new ArrayList<>();//具体任务现场照片数据
                            String mFilePath = "";//第一张照片地址
                            // Queried after the equipment part as in maintenance; the entry is
                            // added only when space records exist.
                            List<EquipmentTaskBean> spacelist = taskModel.UploadSpaceBean(bean.getTaskId());
                            if (!CommonUtils.isListEmpty(spacelist)) {
                                for (EquipmentTaskBean spaceTask :
                                        spacelist) {
                                    if (spaceTask != null) {
                                        fileList.addAll(taskModel.getSpaceFiles(spaceTask.getTaskId(), spaceTask.getTsId()));
                                    }
                                }
                                if (fileList.size() > 0) {
                                    Object firstFile = fileList.get(0);
                                    if (firstFile instanceof SpaceFileBean) {
                                        mFilePath = ((SpaceFileBean) firstFile).getFilePath();
                                    }
                                }
                                listbg.add(new UploadNewInfoBean("消防巡检", "设备空间： " + 1 + " ~" + spacelist.size(), bean, fileList, mFilePath, null));
                            }

                            newBean.setInfoBeanList(listbg);
                            list.add(newBean);
                        }
                    }
                }
                break;

            // Any other type name adds nothing, leaving the list empty.
            default:
                break;
        }

        // The no-content view is shown exactly when no task produced a header, and setList is
        // still called with the list even when it is empty.
        view.setNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setList(list);
    }


    /**
     * 点击返回事件
     */
    @Override
    public void onBackPressed() {
        // Branches on the int returned by the view: 0 exits at once, 1 hands over to an exit
        // dialog, 2 shows a message, clears stored data for the current type and exits after one
        // second; any other value does nothing.
        switch (view.isUploaded()) {
            case 0:
                view.exit();
                break;
            case 1:
                view.showExitDialog();
                break;
            case 2:
                view.showMsg("正在清理数据");
                // The delete is requested before the exit is posted, and it uses the typeName
                // stored by start to choose the code.
                clearUploaded();
                // The exit runs 1000 ms later through the xUtils task controller instead of
                // immediately.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
                break;

        }
    }

    /**
     * 确认退出
     */
    @Override
    public void confirmExit() {
        // Exit is not immediate: it is posted through the xUtils task controller to run after 1000
        // ms, and unlike case 2 of onBackPressed nothing is cleared here.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }

    /**
     * 清理数据库
     */
    private void clearUploaded() {
        // Uses the same type-to-code mapping as loadList, so the codes deleted match those
        // queried; an unknown type deletes nothing.
        switch (typeName) {
            case "设备巡检":
                taskModel.deleteAll("1");
                break;
            case "设备维保":
                taskModel.deleteAll("2");
                break;
            case "消防巡检":
                taskModel.deleteAll("3");
                break;
        }


    }
}
