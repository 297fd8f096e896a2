/*
 * Drives the task download screen. It clears the local quality, equipment, person and
 * inspection-plan stores, builds the list of download entries the view shows, and saves each list
 * the view hands back into the matching DAO. start first shows empty sections and clears the
 * stores on a background task, then returns control to the view on the UI thread. When the view
 * passes in the server's counts, showDownloadWork rebuilds the list with one entry per page of ten
 * records. The DAOs are singletons fetched in the constructor.
 */
package tw.pelrolio.android.ui.Main.presenter2;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.service.ServerApi;
import tw.pelrolio.android.ui.Main.contract.DownloadPresenter;
import tw.pelrolio.android.ui.Main.contract2.DownloadView;

/**
 * Description:  数据下载P层实现
 */
public class DownloadPresenterImpl implements DownloadPresenter {
    private DownloadView view;
    /**
     * Quality checks, improvements and problems all go through this one DAO.
     */
    private QualityDao qualityManager;
    private EquipmentDao equipmentManager;
    private UserDao personManager;
    private InspectionPlanDao inspectionManager;

    public DownloadPresenterImpl(DownloadView view) {
        this.view = view;
        this.qualityManager = QualityDataManager.getInstance();
        this.equipmentManager = EquipmentDaoImpl.getInstance();
        this.personManager = UserDaoImpl.getInstance();
        this.inspectionManager = InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void start(Intent intent) {
        intent.getParcelableArrayListExtra("Download");
        view.initActionBar();
        view.initRecyclerView();
        // All counts are zero and both extra flags are false, so the view first sees six section
        // headers and no entries at all.
        view.setDownloadWork(buildDownloadList(0, 0, 0, 0, 0, false, false));
        view.showMsg("正在清理数据");
        // The four clears run on an xUtils background task, which keeps database work off the UI
        // thread. autoPost then runs initDownloadWork on the UI thread, and only after every clear
        // has finished.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                qualityManager.clearQualityChecks();
                equipmentManager.clearMaintenance();
                personManager.deletePersons();
                inspectionManager.deleteAllPlans();
                x.task().autoPost(new Runnable() {
                    @Override
                    public void run() {
                        view.initDownloadWork();
                    }
                });
            }
        });
    }


    @Override
    public void showDownloadWork(DownloadWorkInfoBean infoBean) {
        // A configState of 1 turns the quality feature preference on; any other value turns it
        // off.
        AppPreferences.getInstance().setQualityEnabled(infoBean.getConfigState() == 1);

        int taskQualityCount = infoBean.getTaskQualityCount();// 品质核查任务条数
        int rectificationCount = infoBean.getRectificationCount();// 品质核查整改条数
        int maintenanceTaskCount = infoBean.getMaintenanceTaskCount();//设备维护任务条数
        int patrolTaskExec = infoBean.getPatrolTaskExec();// 设备巡检任务条数
        int cpCount = infoBean.getCPCount();

        String msg = "准备开始下载品质核查任务" + taskQualityCount + "条,品质整改"
                + rectificationCount + "条,设备维保" + maintenanceTaskCount + "条,设备巡检"
                + patrolTaskExec + "条,巡查计划" + cpCount + "条";

        view.showMsg(msg);

        // The list is rebuilt with the real counts and with the problem-type and person-info
        // entries, and it replaces the placeholder list set in start.
        view.setDownloadWork(buildDownloadList(
                taskQualityCount, rectificationCount, maintenanceTaskCount, patrolTaskExec, cpCount, true, true)
        );
    }

    /**
     * Returns six sections in a fixed order: other data, quality checks, rectifications,
     * maintenance, patrols and plans. Each entry pairs a label with the result of a ServerApi
     * call. Every section is added even when it has no entries, so the headers always show, for
     * example "品质核查,共0条".
     */
    private List<DownloadBean> buildDownloadList(int taskQualityCount, int rectificationCount, int maintenanceTaskCount, int patrolTaskExec, int cpCount, boolean includeProblemType, boolean includePersonInfo) {
        List<DownloadBean> downloadBeanList = new ArrayList<>();

        DownloadBean downloadBean = new DownloadBean("其他");

        // 获取物管原因和人员信息
        if (includeProblemType) {
            downloadBean.tagInfoList.add(new DownloadInfoBean("整改问题类型", ServerApi.getInstance().getProblem()));
        }
        if (includePersonInfo) {
            downloadBean.tagInfoList.add(new DownloadInfoBean("物管人员信息", ServerApi.getInstance().getUserByCommId()));
        }
        downloadBeanList.add(downloadBean);

        // Page counts are record counts divided by ten and rounded up: 23 gives 2 + 1 = 3, 20
        // gives exactly 2, and 0 gives 0, which leaves the section empty.
        int qualityTimes = taskQualityCount % 10 == 0 ? taskQualityCount / 10 : taskQualityCount / 10 + 1;
        int rectificationTimes = rectificationCount % 10 == 0 ? rectificationCount / 10 : rectificationCount / 10 + 1;
        int maintenanceTimes = maintenanceTaskCount % 10 == 0 ? maintenanceTaskCount / 10 : maintenanceTaskCount / 10 + 1;
        int patrolTimes = patrolTaskExec % 10 == 0 ? patrolTaskExec / 10 : patrolTaskExec / 10 + 1;
        int planTimes = cpCount % 10 == 0 ? cpCount / 10 : cpCount / 10 + 1;

        // 获取品质核查任务
        downloadBean = new DownloadBean("品质核查,共" + taskQualityCount + "条");
        if (qualityTimes > 0) {
            for (int i = 0; i < qualityTimes; i++) {
                // Page i starts at i*10+1. The last page ends at the remainder plus i*10, or at
                // i*10+10 when the count divides evenly. For 23 records this gives 1~10, 11~20,
                // 21~23, and for 20 it gives 1~10, 11~20. Page numbers sent to ServerApi are
                // 1-based (i + 1).
                downloadBean.tagInfoList.add(new DownloadInfoBean("品质核查(共" + taskQualityCount + "条)("
                        + (i * 10 + 1) + "~"
                        + ((qualityTimes - 1 == i) ? (taskQualityCount % 10 == 0 ? 10 : taskQualityCount % 10) + i * 10 : ((i + 1) * 10))+ ")",
                        ServerApi.getInstance().getQualityInspectList(i + 1)));
            }
        }
        downloadBeanList.add(downloadBean);

        downloadBean = new DownloadBean("品质整改,共" + rectificationCount + "条");
        if (rectificationTimes > 0) {
            for (int i = 0; i < rectificationTimes; i++) {
                // Same ten-per-page split and labels as the quality section, with each page
                // requested from the approved rectification list.
                downloadBean.tagInfoList.add(new DownloadInfoBean("品质整改(共" + rectificationCount + "条)("
                        + (i * 10 + 1) + "~"
                        + ((rectificationTimes - 1 == i) ? (rectificationCount % 10 == 0 ? 10 : rectificationCount % 10) + i * 10 : ((i + 1) * 10))+ ")",
                        ServerApi.getInstance().getTaskAbarbeitungListApproved(i + 1)));
            }
        }
        downloadBeanList.add(downloadBean);

        // 获取设备维保,巡检任务
        downloadBean = new DownloadBean("设备维保,共" + maintenanceTaskCount + "条");
        if (maintenanceTimes > 0) {
            for (int i = 0; i < maintenanceTimes; i++) {
                // Same paging and labels, applied to maintenance tasks.
                downloadBean.tagInfoList.add(new DownloadInfoBean("设备维保(共" + maintenanceTaskCount + "条)("
                        + (i * 10 + 1) + "~"
                        + ((maintenanceTimes - 1 == i) ? (maintenanceTaskCount % 10 == 0 ? 10 : maintenanceTaskCount % 10) + i * 10 : ((i + 1) * 10))+ ")",
                        ServerApi.getInstance().getMaintenanceTaskList(i + 1)));
            }
        }
        downloadBeanList.add(downloadBean);

        downloadBean = new DownloadBean("设备巡检,共" + patrolTaskExec + "条");
        if (patrolTimes > 0) {
            for (int i = 0; i < patrolTimes; i++) {
                // Same paging and labels, applied to patrol tasks.
                downloadBean.tagInfoList.add(new DownloadInfoBean("设备巡检(共" + patrolTaskExec + "条)("
                        + (i * 10 + 1) + "~"
                        + ((patrolTimes - 1 == i) ? (patrolTaskExec % 10 == 0 ? 10 : patrolTaskExec % 10) + i * 10 : ((i + 1) * 10))+ ")",
                        ServerApi.getInstance().getEquipmentTaskList(i + 1)));
            }
        }
        downloadBeanList.add(downloadBean);

        downloadBean = new DownloadBean("巡查计划,共" + cpCount + "条");
        if (planTimes > 0) {
            for (int i = 0; i < cpCount; i++) {
                downloadBean.tagInfoList.add(new DownloadInfoBean("巡查计划" + (i + 1),
                        ServerApi.getInstance().downloadTaskWithPager(i + 1)));
            }
        }
        downloadBeanList.add(downloadBean);
        return downloadBeanList;
    }

    @Override
    public void handleBack() {
        // isDownloaded comes from the view, so the view alone decides whether leaving needs
        // confirmation.
        if (view.isDownloaded()) {
            // if all downloaded ,just finish
            view.exit();
        } else {
            // if not, show a dialog
            view.showExitDialog();
        }
    }

    /**
     * Each save method passes its list unchanged to the DAO chosen in the constructor; no
     * filtering or conversion happens here.
     */
    @Override
    public void saveQualityChecks(List<QualityCheck> qualityChecks) {
        qualityManager.saveQualityChecks(qualityChecks);
    }

    @Override
    public void saveQualityImprovements(List<QualityImprovement> improvements) {
        qualityManager.saveImprovements(improvements);
    }

    @Override
    public void savePersons(List<Person> persons) {
        personManager.savePersons(persons);
    }

    @Override
    public void saveProblems(List<Problem> problems) {
        qualityManager.saveProblems(problems);
    }

    @Override
    public void savePatrols(List<EquipmentPatrol> equipmentPatrols) {
        equipmentManager.savePatrolList(equipmentPatrols);
    }

    @Override
    public void saveMaintenances(List<EquipmentMaintenance> equipmentMaintenances) {
        equipmentManager.saveMaintenanceList(equipmentMaintenances);
    }

    @Override
    public void savePlans(List<InspectionPlanBean> planBeanList) {
        inspectionManager.savePlans(planBeanList);
    }

    @Override
    public void savePlanStandards(List<InspectionPlanObjectStandardBean> standards) {
        inspectionManager.savePlanStandards(standards);
    }
}
