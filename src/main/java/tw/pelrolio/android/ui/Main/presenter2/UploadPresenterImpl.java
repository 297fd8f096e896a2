/*
 * Builds and drives the upload screen's list of locally stored work waiting to be sent. start
 * either shows an auto-upload list handed over in the intent under "UploadList", or builds a
 * manual list from three stores in five fixed groups: quality checks, quality improvements,
 * equipment maintenance, equipment patrols and inspection plans. Each record becomes an
 * UploadInfoBean that holds a ready-made save request built from a hand-assembled JSON string,
 * plus one file-upload request per attachment found on disk. Before plans are packaged, unfinished
 * plans that meet the completion rules are marked with state 2 and a finish time. handleBack uses
 * the uploadList field and autoUploadDone to choose between clearing data, showing dialogs or
 * leaving. uploadInfo and uploadInspectionPlan remove local records after they have been sent.
 */
package tw.pelrolio.android.ui.Main.presenter2;

import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.Gson;

import org.xutils.x;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadFileBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.service.ServerApi;
import tw.pelrolio.android.ui.Main.contract.UploadPresenter;
import tw.pelrolio.android.ui.Main.contract2.UploadView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class UploadPresenterImpl implements UploadPresenter {

    private UploadView view;
    private QualityDao uploadStore;
    private EquipmentDao equipmentRepo;
    private InspectionPlanDao inspectionRepo;

    /**
     * Filled only from the intent. A null or empty value marks manual mode, because
     * buildUploadList fills a local list of its own, and handleBack relies on this to tell the two
     * modes apart.
     */
    private ArrayList<AutoUploadBean> uploadList;
    /**
     * Becomes true only through finishUpload; it decides which exit path handleBack takes in auto
     * mode.
     */
    private boolean autoUploadDone;

    public UploadPresenterImpl(UploadView view) {
        this.view = view;
        this.uploadStore = QualityDataManager.getInstance();
        this.equipmentRepo = EquipmentDaoImpl.getInstance();
        this.inspectionRepo = InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void start(Intent intent) {
        // Is null when the intent has no such extra, which is treated the same as an empty list.
        uploadList = intent.getParcelableArrayListExtra("UploadList");
        view.initActionBar();
        // true tells the view it is showing a list passed in from the intent rather than one built
        // here.
        view.initRecyclerView(!CommonUtils.isListEmpty(uploadList));
        if (CommonUtils.isListEmpty(uploadList)) {
            buildUploadList();
        } else {
            view.setAutoUploadList(uploadList);
        }
    }

    /**
     * 之后加新的东西也在这里添加
     */
    private void buildUploadList() {
        // This local list shadows the field, so the field stays empty in manual mode.
        List<UploadBean> uploadList = new ArrayList<>();

        //质量巡检
        UploadBean qualityUpload = new UploadBean("");
        List<QualityCheck> qualityCheckList = uploadStore.listAllChecks();
        if (!CommonUtils.isListEmpty(qualityCheckList)) {
            for (QualityCheck qualityCheck : qualityCheckList) {
                // Checks without a detail task are skipped, since both the status and the task
                // number come from it.
                if (qualityCheck != null && qualityCheck.getDetailTask() != null) {
                    QualityDetailTask qualityDetailTask = qualityCheck.getDetailTask();
                    String taskId = qualityCheck.getTaskId();
                    String taskState = qualityDetailTask.getTaskStatus();


                    // The points are serialized with Gson as they come from the store for this
                    // task.
                    String pointString = new com.google.gson.Gson().toJson(uploadStore.listDetailPoints(taskId));
                    //上传前先给缺少ID的记录赋ID
                    List<QualityCheckIn> qualityCheckInList = uploadStore.listCheckIns(taskId);
                    if (!CommonUtils.isListEmpty(qualityCheckInList)) {
                        for (QualityCheckIn cI : qualityCheckInList) {
                            // Blank ids are filled on the in-memory objects before serialization,
                            // so every record in the JSON carries an id.
                            if (CommonUtils.isStringEmpty(cI.getId())) {
                                cI.setId(UUID.randomUUID().toString());
                            }
                        }
                    }

                    String checkInString = new com.google.gson.Gson().toJson(qualityCheckInList);
                    // The payload has the shape
                    // {"TaskId":..,"TaskStatus":..,"Points":[..],"Record":[..]}, with "[]" used
                    // for either list when its JSON text is empty.
                    String dataJsonAll = "{\"TaskId\":\"" + taskId + "\",\"TaskStatus\":\"" + taskState + "\"" +
                            ",\"Points\":" + (CommonUtils.isStringEmpty(pointString) ? "[]" : pointString) + ",\"Record\":" + (CommonUtils.isStringEmpty(checkInString) ? "[]" : checkInString) + "}";
                    String taskFiles = qualityCheck.getFiles();
                    String[] files = null;
                    if (!CommonUtils.isStringEmpty(taskFiles)) {
                        // Attachments are stored as one comma-separated string of paths.
                        files = taskFiles.split(",");
                    }

                    List<UploadFileBean> fileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            // Paths that no longer exist on disk get no upload request, so
                            // fileList can be shorter than files.
                            if (new File(file).exists()) {
                                UploadFileBean fileBean = new UploadFileBean();
                                // The first argument is 1 for quality checks and improvements, 2
                                // for equipment maintenance and patrols, and 3 for inspection plan
                                // points.
                                fileBean.mRequestParams = ServerApi.getInstance()
                                        .uploadQualityTaskFiles(1
                                                , taskId, new String[]{file});
                                fileBean.mFile = file;
                                fileList.add(fileBean);
                            }
                        }
                    }

                    // Each entry carries the task number as its label, the first listed path (even
                    // if the file is gone), the record itself (so uploadInfo can delete it after
                    // upload), the save request and the file requests.
                    qualityUpload.tagInfoList.add(new UploadInfoBean(
                            ""
                            , qualityDetailTask.getTaskNO()
                            , files == null ? "" : files[0], qualityCheck
                            , ServerApi.getInstance().getQualityInspectSave(dataJsonAll)
                            , fileList));
                }
            }
        }
        // A group is added even when it is empty, so the view always receives all five groups in
        // the same order.
        uploadList.add(qualityUpload);

        //质量整改
        UploadBean improvementUpload = new UploadBean("");
        List<QualityImprovement> qualityImprovements = uploadStore.listImprovements(true);
        if (!CommonUtils.isListEmpty(qualityImprovements)) {
            for (QualityImprovement improvement : qualityImprovements) {
                if (improvement != null && improvement.getQualityImprovementDetail() != null) {
                    QualityImprovementDetail qualityImprovementDetailLocal = improvement.getQualityImprovementDetail();
                    // The whole detail object goes into the save request as its Gson JSON, with
                    // "{}" used if that text is empty.
                    String dataJson = new com.google.gson.Gson().toJson(qualityImprovementDetailLocal);
                    if (CommonUtils.isStringEmpty(dataJson)) {
                        dataJson = "{}";
                    }
                    String taskFiles = improvement.getFiles();
                    String[] files = null;
                    if (!CommonUtils.isStringEmpty(taskFiles)) {
                        files = taskFiles.split(",");
                    }
                    List<UploadFileBean> fileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            if (new File(file).exists()) {
                                UploadFileBean fileBean = new UploadFileBean();
                                fileBean.mRequestParams = ServerApi.getInstance()
                                        .uploadQualityTaskFiles(1
                                                , improvement.getTaskId(), new String[]{file});
                                fileBean.mFile = file;
                                fileList.add(fileBean);
                            }
                        }
                    }

                    improvementUpload.tagInfoList.add(new UploadInfoBean(
                            ""
                            , improvement.getTaskNO()
                            , files == null ? "" : files[0], improvement
                            , ServerApi.getInstance().qualityIsOkSaveApproved(dataJson)
                            , fileList));
                }
            }
        }
        uploadList.add(improvementUpload);

        //设备维护
        UploadBean maintenanceUpload = new UploadBean("");
        List<EquipmentMaintenance> equipmentMaintenanceList = equipmentRepo.listMaintenance(true);
        if (!CommonUtils.isListEmpty(equipmentMaintenanceList)) {
            for (EquipmentMaintenance maintenance : equipmentMaintenanceList) {
                if (maintenance != null) {
                    //整理要传的数据
                    String Files = "";
                    List<EquipmentBean> equipmentBeanList = maintenance.getEquipments();
                    String equipmentList = "";
                    if (!CommonUtils.isListEmpty(equipmentBeanList)) {
                        equipmentList = "[";
                        for (EquipmentBean equipmentBean : equipmentBeanList) {
                            Files = Files + (CommonUtils.isStringEmpty(equipmentBean.getFiles()) ? "" : (equipmentBean.getFiles() + ","));
                            // Each line object is appended with a trailing comma, the last comma
                            // is cut off, and "]" closes the array. No lines gives "[]", and two
                            // lines give "[{..},{..}]".
                            String equipmentLineList = "[";
                            List<EquipmentLineBean> equipmentLineBeanList = equipmentBean.getEquipmentLines();
                            if (!CommonUtils.isListEmpty(equipmentLineBeanList)) {
                                equipmentLineList = "[";
                                for (EquipmentLineBean equipmentLineBean : equipmentLineBeanList) {
                                    equipmentLineList = equipmentLineList
                                            + "{\"TaskLineId\":\"" + equipmentLineBean.getTaskLineId() + "\",\"Value\":" + new Gson().toJson(String.valueOf(equipmentLineBean.getValue())) + "},";
                                }
                                equipmentLineList = equipmentLineList.substring(0, equipmentLineList.length() - 1);
                            }
                            equipmentLineList = equipmentLineList + "]";
                            equipmentList = equipmentList
                                    + "{\"TaskEquiId\":\"" + equipmentBean.getTaskEqId() + "\",\"PollingNote\":" + new Gson().toJson(String.valueOf(equipmentBean.getPollingNote()))
                                    + ",\"PollingResult\":\"" + equipmentBean.getPollingResult() + "\",\"IsMend\":\"" + equipmentBean.getIsMend() + "" + equipmentBean.getBSBH() + "\""
                                    + ",\"EquipmentStatus\":\"" + equipmentBean.getEquipmentStatus() + "\",\"EquiId\":\"" + equipmentBean.getEquiId()
                                    + "\",\"LineList\":" + equipmentLineList + "},";
                        }
                        // Removes the comma left after the last equipment object.
                        equipmentList = equipmentList.substring(0, equipmentList.length() - 1);
                        if (!CommonUtils.isStringEmpty(Files)) {
                            Files = Files.substring(0, Files.length() - 1);
                        }
                    }
                    equipmentList = equipmentList + "]";

                    // The maintenance payload is a one-element array holding the task fields, the
                    // Gson-quoted CheckNoto and the equipment array, with keys spelled exactly as
                    // the server receives them.
                    String dataJsonAll = "[{"
                            + "\"TaskId\":\"" + maintenance.getTaskId() + "\",\"PollingPerson\":\"" + maintenance.getPollingPerson()
                            + "\",\"PollingDate\":\"" + maintenance.getPollingDate() + "\",\"doTime\":\"" + maintenance.getDoTime()
                            + "\",\"CheckNoto\":" + new Gson().toJson(String.valueOf(maintenance.getCheckNoto())) + ",\"CheckRusult\":\"" + maintenance.getCheckRusult()
                            + "\",\"CheckTime\":\"" + maintenance.getCheckTime() + "\",\"EquipentList\":" + equipmentList
                            + "}]";
                    String[] files = null;
                    if (!CommonUtils.isStringEmpty(Files)) {
                        files = Files.split(",");
                    }

                    List<UploadFileBean> fileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            if (new File(file).exists()) {
                                UploadFileBean fileBean = new UploadFileBean();
                                fileBean.mRequestParams = ServerApi.getInstance()
                                        .uploadQualityTaskFiles(2
                                                , maintenance.getTaskId(), new String[]{file});
                                fileBean.mFile = file;
                                fileList.add(fileBean);
                            }
                        }
                    }

                    maintenanceUpload.tagInfoList.add(new UploadInfoBean(
                            ""
                            , maintenance.getTaskNO()
                            , files == null ? "" : files[0], maintenance
                            , ServerApi.getInstance().submitMaintenanceTaskList(dataJsonAll)
                            , fileList));
                }
            }
        }
        uploadList.add(maintenanceUpload);

        //设备巡检
        UploadBean patrolUpload = new UploadBean("");
        // Patrols are packaged the same way as maintenance, except that the payload has no Check
        // fields and a different save request is used.
        List<EquipmentPatrol> equipmentPatrolList = equipmentRepo.listPatrol(true);
        if (!CommonUtils.isListEmpty(equipmentPatrolList)) {
            for (EquipmentPatrol patrol : equipmentPatrolList) {
                if (patrol != null) {
                    //整理要传的数据
                    String Files = "";
                    List<EquipmentBean> equipmentBeanList = patrol.getEquipments();
                    String equipmentList = "";
                    if (!CommonUtils.isListEmpty(equipmentBeanList)) {
                        equipmentList = "[";
                        for (EquipmentBean equipmentBean : equipmentBeanList) {
                            Files = Files + (CommonUtils.isStringEmpty(equipmentBean.getFiles()) ? "" : (equipmentBean.getFiles() + ","));
                            String equipmentLineList = "[";
                            List<EquipmentLineBean> equipmentLineBeanList = equipmentBean.getEquipmentLines();
                            if (!CommonUtils.isListEmpty(equipmentLineBeanList)) {
                                equipmentLineList = "[";
                                for (EquipmentLineBean equipmentLineBean : equipmentLineBeanList) {
                                    equipmentLineList = equipmentLineList
                                            + "{\"TaskLineId\":\"" + equipmentLineBean.getTaskLineId() + "\",\"Value\":" + new Gson().toJson(String.valueOf(equipmentLineBean.getValue())) + "},";
                                }
                                equipmentLineList = equipmentLineList.substring(0, equipmentLineList.length() - 1);
                            }
                            equipmentLineList = equipmentLineList + "]";
                            equipmentList = equipmentList
                                    + "{\"TaskEquiId\":\"" + equipmentBean.getTaskEqId() + "\",\"PollingNote\":" + new Gson().toJson(String.valueOf(equipmentBean.getPollingNote()))
                                    + ",\"PollingResult\":\"" + equipmentBean.getPollingResult() + "\",\"IsMend\":\"" + equipmentBean.getIsMend() + "" + equipmentBean.getBSBH() + "\""
                                    + ",\"EquipmentStatus\":\"" + equipmentBean.getEquipmentStatus() + "\",\"EquiId\":\"" + equipmentBean.getEquiId()
                                    + "\",\"LineList\":" + equipmentLineList + "},";
                        }
                        equipmentList = equipmentList.substring(0, equipmentList.length() - 1);
                        if (!CommonUtils.isStringEmpty(Files)) {
                            Files = Files.substring(0, Files.length() - 1);
                        }
                    }
                    equipmentList = equipmentList + "]";

                    // Same shape as the maintenance payload, without CheckNoto, CheckRusult and
                    // CheckTime.
                    String dataJsonAll = "[{"
                            + "\"TaskId\":\"" + patrol.getTaskId() + "\",\"PollingPerson\":\"" + patrol.getPollingPerson()
                            + "\",\"PollingDate\":\"" + patrol.getPollingDate() + "\",\"doTime\":\"" + patrol.getDoTime()
                            + "\",\"EquipentList\":" + equipmentList
                            + "}]";
                    String[] files = null;
                    if (!CommonUtils.isStringEmpty(Files)) {
                        files = Files.split(",");
                    }

                    List<UploadFileBean> fileList = new ArrayList<>();
                    if (files != null) {
                        for (String file : files) {
                            if (new File(file).exists()) {
                                UploadFileBean fileBean = new UploadFileBean();
                                fileBean.mRequestParams = ServerApi.getInstance()
                                        .uploadQualityTaskFiles(2
                                                , patrol.getTaskId(), new String[]{file});
                                fileBean.mFile = file;
                                fileList.add(fileBean);
                            }
                        }
                    }

                    patrolUpload.tagInfoList.add(new UploadInfoBean(
                            ""
                            , patrol.getTaskNO()
                            , files == null ? "" : files[0], patrol
                            , ServerApi.getInstance().submitEquipmentTaskList(dataJsonAll)
                            , fileList));
                }
            }
        }
        uploadList.add(patrolUpload);

        //巡检
        UploadBean inspectionPlanUpload = new UploadBean("");
        List<InspectionPlanBean> inspectionPlanList = inspectionRepo.listPlans();
        // Only null is checked here; an empty list simply passes through both loops.
        if (inspectionPlanList != null) {
            //更改状态
            for (InspectionPlanBean inspectionPlanBean : inspectionPlanList) {
                // Only plans without a finish time are candidates for the automatic state change.
                if (CommonUtils.isStringEmpty(inspectionPlanBean.getFinishTime())) {
                    List<InspectionPlanPointBean> inspectionPlanPointList = inspectionPlanBean.loadInspectionPlanPointList(false);
                    // A plan with no points is closed at once in the else branch below.
                    if (!CommonUtils.isListEmpty(inspectionPlanPointList)) {
                        // The rate is scaled to a percentage before the comparison. For example, a
                        // selectiveRate of 0.6 gives 60, which exceeds an OtherPointPercentage of
                        // 50.
                        if(inspectionPlanBean.selectiveRate()*100 > inspectionPlanBean.getOtherPointPercentage())
                        {
                            // Becomes true at the first point whose IsMustCheck is 1, and the loop
                            // stops there. The plan is closed only when no point has that value.
                            boolean isAllMustCheck = false;
                            for (InspectionPlanPointBean inspectionPlanPointBean : inspectionPlanPointList) {
                                if(1 == inspectionPlanPointBean.getIsMustCheck())
                                {
                                    isAllMustCheck = true;
                                    break;
                                }
                            }
                            if(!isAllMustCheck)
                            {
                                // State 2 is written together with the current time as the finish
                                // time, in yyyy-MM-dd HH:mm:ss format.
                                inspectionRepo.updatePlanState(inspectionPlanBean.getTaskId(), 2, DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                                inspectionPlanBean.isUpdatePlanBean();
                            }
                        }
                    } else {
                        inspectionRepo.updatePlanState(inspectionPlanBean.getTaskId(), 2, DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        inspectionPlanBean.isUpdatePlanBean();
                    }
                }
            }

            //整理上传数据
            List<InspectionPlanBean> inspectionPlanBeanList = inspectionRepo.listPlans();
            if (!CommonUtils.isListEmpty(inspectionPlanBeanList)) {
                for (InspectionPlanBean inspectionPlan : inspectionPlanBeanList) {
                    if (inspectionPlan != null) {
                        String Files = "";
                        String dataJson = "";
                        List<UploadFileBean> fileList = new ArrayList<>();
                        List<InspectionPlanPointBean> inspectionPlanPointBeanList = inspectionPlan.updateInspectionPlanPointList();
                        if (!CommonUtils.isListEmpty(inspectionPlanPointBeanList)) {
                            for (InspectionPlanPointBean inspectionPlanPoint : inspectionPlanPointBeanList) {
                                if (inspectionPlanPoint != null) {
                                    // Each point adds a fragment ending in a comma; the final
                                    // comma is trimmed and the whole is wrapped in brackets below.
                                    dataJson = dataJson + "" + inspectionPlanPoint.getIID() + "\",\"ScanTime\":\"" + inspectionPlanPoint.getScanTime()
                                            + "\",\"IncidentID\":" + inspectionPlanPoint.getIncident() + ",\"ObjectStandard\":" + inspectionPlanPoint.getObjectStandard() + "},";
                                    String[] files = null;
                                    if (!CommonUtils.isStringEmpty(inspectionPlanPoint.getFiles())) {
                                        files = inspectionPlanPoint.getFiles().split(",");
                                    }
                                    if (files != null) {
                                        // Holds only the first path of the last point that has
                                        // files, since each such point overwrites it.
                                        Files = files[0];
                                        for (String file : files) {
                                            if (new File(file).exists()) {
                                                UploadFileBean fileBean = new UploadFileBean();
                                                //        TaskId(taskId) PointId(planPointId)
                                                fileBean.mRequestParams = ServerApi.getInstance().uploadComprehensiveInspectionFiles(3, inspectionPlanPoint.getTaskId() + "|" + inspectionPlanPoint.getPointId(), new String[]{file});
                                                fileBean.mFile = file;
                                                fileList.add(fileBean);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!CommonUtils.isStringEmpty(dataJson)) {
                            dataJson = dataJson.substring(0, dataJson.length() - 1);
                        }
                        String dataJsonAll = "[" + dataJson + "]";
                        Log.e("Data", dataJsonAll);
                        Log.e("开始结束时间", inspectionPlan.getDidBeginTime() + ":" + inspectionPlan.getFinishTime());
                        inspectionPlanUpload.tagInfoList.add(new UploadInfoBean(
                                ""
                                , inspectionPlan.getPlanName()
                                , Files, inspectionPlan
                                , ServerApi.getInstance().uploadTask(inspectionPlan.getTaskId(), inspectionPlan.getPlanState(), inspectionPlan.getDidBeginTime(), inspectionPlan.getFinishTime(), dataJsonAll)
                                , fileList));
                    }
                }
            }
        }
        // Plans are the fifth and last group, and the whole list goes to the view in a single
        // call.
        uploadList.add(inspectionPlanUpload);

        view.setUploadList(uploadList);
    }

    @Override
    public void handleBack() {
        // An empty field means manual mode, where the list was built here rather than passed in.
        if (CommonUtils.isListEmpty(uploadList)) {
            if (view.isUploaded()) {
                view.showMsg("正在清理数据");
                // Quality checks, maintenance records and all plans are cleared on an xUtils
                // background task. Exit is posted one second later, after the clearing calls have
                // returned.
                x.task().run(new Runnable() {
                    @Override
                    public void run() {
                        uploadStore.clearQualityChecks();
                        equipmentRepo.clearMaintenance();
                        inspectionRepo.deleteAllPlans();
                        x.task().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.exit();
                            }
                        }, 1000);
                    }
                });
            } else {
                // Nothing has been uploaded yet, so the user is asked before leaving.
                view.showExitDialog();
            }
        } else {
            // In auto mode, a confirmation dialog shows until finishUpload has been called; after
            // that, back leaves directly.
            if (!autoUploadDone) {
                view.showAutoExitDialog();
            } else {
                view.exitAutoUpload();
            }
        }
    }

    @Override
    public void uploadInfo(UploadInfoBean uploadInfo) {
        // Only quality checks and quality improvements are deleted here; entries holding any other
        // record type are ignored.
        if (uploadInfo != null && uploadInfo.mObject != null) {
            if (uploadInfo.mObject instanceof QualityCheck) {
                uploadStore.deleteQualityCheck((QualityCheck) uploadInfo.mObject);
            } else if (uploadInfo.mObject instanceof QualityImprovement) {
                uploadStore.deleteImprovement((QualityImprovement) uploadInfo.mObject);
            }
        }
    }

    @Override
    public void finishUpload() {
        autoUploadDone = true;
    }


    @Override
    public void uploadInspectionPlan(InspectionPlanBean inspectionPlan) {
        // Plans are removed by task id, in a separate path from the one uploadInfo uses for
        // quality records.
        inspectionRepo.deletePlan(inspectionPlan.getTaskId());
    }
}
