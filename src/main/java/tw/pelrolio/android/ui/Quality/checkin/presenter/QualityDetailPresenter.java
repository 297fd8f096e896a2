/*
 * Shows one quality-improvement task on a detail screen and saves the rectification or acceptance
 * input for it. init reads the task id from the launching intent, and every later call uses that
 * id to reload the QualityImprovement from qualityModel. loadImprovement fills the view and picks
 * rectification or acceptance mode, storing the choice in acceptanceMode, which complete later
 * checks. Attached files live on the entity as a comma-separated path string; addFile and
 * deleteFile rewrite that string, save the entity and call refreshFiles to rebuild the picture and
 * video groups. selectPerson and showPerson track a chosen Person, who is shown in the assignment
 * history and passed to saveCheckRecord.
 */
package tw.pelrolio.android.ui.Quality.checkin.presenter;

import android.Manifest;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.DataFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Quality.QualityApproved;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Quality.QualityImprovementDetailActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.PersonView;
import tw.pelrolio.android.ui.Quality.view.QualityCheckResultView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.CommonUtils;

public class QualityDetailPresenter implements PersonView {
    /**
     * Set only in init and used by every lookup, so init must run before any other method.
     */
    private String taskId;
    private QualityCheckResultView view;
    private QualityDao qualityModel;
    private UserDao userModel;
    /**
     * Set through setReduceResult and handed unchanged to saveCheckRecord in complete.
     */
    private String reduceResult;
    /**
     * False means rectification mode and true means acceptance mode; loadImprovement sets it from
     * the entity, so before that call complete validates as rectification.
     */
    private boolean acceptanceMode = false;
    /**
     * Null until showPerson receives a person; null means no handover and the rectifier name shows
     * the current user.
     */
    private Person selectedPerson;
    /**
     * Kept from loadImprovement so showPerson can rebuild the history text; buildApprovedInfo
     * sorts this list in place.
     */
    private List<QualityApproved> approvedList;


    public QualityDetailPresenter(QualityCheckResultView interimView) {
        view = interimView;
        qualityModel = QualityDataManager.getInstance();
        userModel = UserDaoImpl.getInstance();
    }

    /**
     * Reads the task id stored under QualityImprovementDetailActivity.param, then lets the view
     * build its widgets before any data is loaded.
     */
    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(QualityImprovementDetailActivity.param);
        view.initActionBar();
        view.initRecyclerView();
        view.initMenuTools();
    }

    @Override
    public void loadImprovement() {
        String taskNO;
        String checkNote;
        String checkRemark;
        String checkResult;
        String problemType;
        String pointName;
        String rectificationNote;
        String abarName;
        String rectificationPeriod;
        String reducePoint;
        String reduceName;
        String rectificationTime;
        String reduceRemark;
        String acceptanceRemark;
        String approvedInfo;

        // Fields are filled only when both the entity and its detail exist; otherwise every field
        // falls back to empty text.
        QualityImprovement interimEntity = qualityModel.findImprovement(taskId);
        if (interimEntity != null && interimEntity.getQualityImprovementDetail() != null) {
            QualityImprovementDetail interimDetailEntity = interimEntity.getQualityImprovementDetail();

            // Concatenating with "" turns each value into a String, so a null getter result
            // becomes the text null.
            taskNO = "" + interimEntity.getTaskNO();
            checkNote = interimDetailEntity.getCheckNote() + "";
            checkRemark = interimDetailEntity.getCheckRemark() + "";
            checkResult = interimDetailEntity.getCheckResult() + "";
            problemType = interimDetailEntity.getProblemType() + "";
            pointName = interimDetailEntity.getPointIdsName() + "";
            rectificationNote = interimDetailEntity.getRectificationNote() + "";
            abarName = interimDetailEntity.getAbarPIdName() + "";
            rectificationPeriod = interimDetailEntity.getRectificationPeriod() + "";
            reducePoint = interimDetailEntity.getReducePoint() + "";
            reduceName = interimDetailEntity.getReducePIdName() + "";
            // Uses the stored reduce time, or the current moment in yyyy/MM/dd HH:mm:ss form when
            // none is stored.
            rectificationTime = "" + (CommonUtils.isStringEmpty(interimDetailEntity.getReduceTime())
                    ? DateUtils.formatNow("yyyy/MM/dd HH:mm:ss") : interimDetailEntity.getReduceTime());

            // These two are taken as returned, without concatenation, and go straight into the
            // editable fields.
            reduceRemark = interimDetailEntity.getReduceResult();
            acceptanceRemark = interimDetailEntity.getReduceCheckResult();

            if (interimEntity.getOutAbarbeitung().equals("1")) {//1=处于等待整改,其余处于等待验收状态
                acceptanceMode = false;
                // Rectification mode: the reduce remark is editable with the input background, and
                // the acceptance remark is locked, hidden and cleared of its hint.
                view.setRlAcceptanceResultVisible(View.GONE);
                view.setEtReduceRemarkEnable(true);
                view.setEtReduceRemarkBg(ContextCompat.getDrawable(x.app().getApplicationContext(), R.drawable.input_bg));
                view.setEtAcceptanceRemarkEnable(false);
                view.setEtAcceptanceRemarkBg(null);
                view.setEtAcceptanceRemarkHint("");

                // The approve label appears only when a user is logged in and that user's code
                // equals the detail's AbarPId.
                UserInfo userInfo = userModel.findUserInfo();
                if (userInfo != null) {
                    if (interimDetailEntity.getAbarPId().equals(userInfo.getUserCode())) {
                        view.setTvApprovedVisible(View.VISIBLE);
                    }
                }
            } else {
                // Acceptance mode mirrors the branch above: the reduce remark is locked and the
                // acceptance row and editor are enabled.
                acceptanceMode = true;
                view.setRlAcceptanceResultVisible(View.VISIBLE);
                view.setEtReduceRemarkEnable(false);
                view.setEtReduceRemarkHint("");
                view.setEtReduceRemarkBg(null);
                view.setEtAcceptanceRemarkEnable(true);
                view.setEtAcceptanceRemarkBg(ContextCompat.getDrawable(x.app().getApplicationContext(), R.drawable.input_bg));
            }

            // Runs after the mode branch so that it overrides it: both editors end up locked
            // whichever mode was chosen, and the conclusion shows as text in place of the radio
            // group.
            if (interimEntity.isTaskRegisterState()) {
                // 已接收工作不允许再修改信息
                view.setEtReduceRemarkEnable(false);
                view.setEtAcceptanceRemarkEnable(false);
                view.setEtReduceRemarkBg(null);
                view.setEtAcceptanceRemarkBg(null);

                view.setTvConclusionText(interimEntity.getCheckResult() + "");
                view.setRgConclusionVisible(View.GONE);
            }

            // Stored so showPerson can rebuild the history without another lookup.
            approvedList = interimEntity.getQualityApprovedList();
            approvedInfo = buildApprovedInfo(approvedList);
        } else {

            taskNO = "" + "" + "";
            checkNote = "" + "" + "";
            checkRemark = "" + "" + "";
            checkResult = "" + "" + "";
            problemType = "" + "" + "";
            pointName = "" + "" + "";
            rectificationNote = "" + "" + "";
            abarName = "" + "" + "";
            rectificationPeriod = "" + "" + "";
            reducePoint = "" + "" + "";
            reduceName = "" + "" + "";
            rectificationTime = "" + "" + "";

            reduceRemark = "";
            acceptanceRemark = "";

            approvedInfo = "暂无指派信息";
        }

        // The view is updated the same way whether data was found or not.
        view.setEtReduceResultText(reduceRemark);
        view.setEtReduceCheckResultText(acceptanceRemark);

        view.setTvTaskNoText(taskNO);
        view.setTvCheckNoteText(checkNote);
        view.setTvCheckRemark(checkRemark);
        view.setTvCheckResult(checkResult);
        view.setTvProblemTypeText(problemType);
        view.setTvPointsText(pointName);
        view.setTvRectificationNoteText(rectificationNote);
        view.setTvAbarNameText(abarName);
        view.setTvRectificationPeriodText(rectificationPeriod);
        view.setTvReducePointText(reducePoint);
        view.setTvReduceNameText(reduceName);
        view.setTvRectificationTimeText(rectificationTime);
        view.setTvApprovedInfoText(approvedInfo);

        // Reloads the entity to fill the file groups.
        refreshFiles();
    }

    /**
     * Sorts the list in place by add time, read as yyyy/M/dd HH:mm:ss, and joins one line per
     * entry as originator -> undertaker (time in yyyy-MM-dd HH:mm:ss). For entries added at 09:00
     * and 08:00, the 08:00 line comes first. A null or empty list gives an empty result, and a
     * null entry adds no text but still adds its separator.
     */
    private String buildApprovedInfo(List<QualityApproved> list) {
        String approvedInfo = "";

        if (!CommonUtils.isListEmpty(list)) {
            // 按时间由早到晚排序
            Collections.sort(list, new Comparator<QualityApproved>() {
                @Override
                public int compare(QualityApproved qualityApproved1, QualityApproved qualityApproved2) {
                    long time1 = DateUtils.parseToMillis(qualityApproved1.getAddTime(), "yyyy/M/dd HH:mm:ss");
                    long time2 = DateUtils.parseToMillis(qualityApproved2.getAddTime(), "yyyy/M/dd HH:mm:ss");

                    // Explicit comparisons avoid casting a long difference to int, which could
                    // overflow and flip the sign.
                    if (time1 > time2) {
                        return 1;
                    } else if (time1 < time2) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });

            for (int idx = 0; idx < list.size(); idx++) {
                QualityApproved approved = list.get(idx);

                if (approved != null) {
                    approvedInfo += approved.getOriginatorIdName() + " -> " + approved.getUndertakingIdName() + " " +
                            "(" + DateUtils.convertDateFormat(approved.getAddTime(),
                            "yyyy/M/dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm:ss") + ")";
                }

                // The newline goes only between entries, so the text does not end with a blank
                // line.
                if (idx != list.size() - 1) {
                    approvedInfo += "\n";
                }
            }
        }

        return approvedInfo;
    }

    @Override
    public void setReduceResult(String reduceResult) {
        this.reduceResult = reduceResult;
    }

    // 完成
    @Override
    public void complete(String reduceRemark, String acceptanceResult) {
        // Reloads the entity; a missing entity and a registered task are both refused with the
        // same message.
        QualityImprovement interimEntity = qualityModel.findImprovement(taskId);

        if (interimEntity != null && !interimEntity.isTaskRegisterState()) {
            // Acceptance needs a stored add time on the entity and a non-empty acceptance result,
            // while rectification needs only a non-empty reduce remark.
            if (acceptanceMode) {
                if (CommonUtils.isStringEmpty(interimEntity.getAddTime())) {
                    view.showMsg("整改人还未整改,暂不能验收");
                    return;
                } else if (CommonUtils.isStringEmpty(acceptanceResult)) {
                    view.showMsg("");
                    return;
                }
            } else {
                if (CommonUtils.isStringEmpty(reduceRemark)) {
                    view.showMsg("");
                    return;
                }
            }

            // Passes both remarks, reduceResult, the mode and the chosen person; on success the
            // screen exits, and on failure it stays so the user can retry.
            if (!qualityModel.saveCheckRecord(taskId, reduceRemark, reduceResult, acceptanceResult, acceptanceMode, selectedPerson)) {
                view.showMsg("完成失败,请重试");
            } else {
                view.exit();
            }
        } else {
            view.showMsg("已完成任务不允许修改");
        }
    }

    /**
     * Always yields exactly two groups, pictures then videos. Paths come from the entity's
     * DataFile list and from its comma-separated string. Deleting is allowed only when the entity
     * exists and is not registered; with no entity, both groups are empty.
     */
    public void refreshFiles() {
        QualityImprovement interimEntity = qualityModel.findImprovement(taskId);

        boolean isEditable = false;
        List<FileTypeBean> fileTypeList = new ArrayList<>();
        FileTypeBean pictureTypeBean = new FileTypeBean();
        pictureTypeBean.typeName = "";
        FileTypeBean videoTypeBean = new FileTypeBean();
        videoTypeBean.typeName = "";

        if (interimEntity != null) {
            isEditable = true;
            List<DataFile> fileList = interimEntity.getDataFileList();
            if (!CommonUtils.isListEmpty(fileList)) {
                for (DataFile iFile : fileList) {
                    if (iFile != null) {
                        // Paths ending in jpg go to the picture group; the rest are tested for the
                        // video group.
                        if (iFile.getFilePath().endsWith("jpg")) {
                            pictureTypeBean.files.add(iFile.getFilePath());
                        } else if (iFile.getFilePath().endsWith("")) {
                            videoTypeBean.files.add(iFile.getFilePath());
                        }
                    }
                }
            }

            // This is the string written by addFile; for example, "a.jpg,b.mp4" is split into
            // a.jpg and b.mp4 before sorting by suffix.
            String files = interimEntity.getFiles();
            if (!CommonUtils.isStringEmpty(files)) {
                for (String iFile : files.split(",")) {
                    if (iFile.endsWith("jpg")) {
                        pictureTypeBean.files.add(iFile);
                    } else if (iFile.endsWith("")) {
                        videoTypeBean.files.add(iFile);
                    }
                }
            }

            if (interimEntity.isTaskRegisterState()) {// 已接收工作不允许再修改信息
                isEditable = false;
            }
        }

        view.setDelFileEnable(isEditable);

        fileTypeList.add(pictureTypeBean);
        fileTypeList.add(videoTypeBean);

        view.setFileList(fileTypeList);
    }

    @Override
    public void toCamera(int requestCode) {
        QualityImprovement interimEntity = qualityModel.findImprovement(taskId);

        if (interimEntity != null && !interimEntity.isTaskRegisterState()) {// 已接收工作不允许再修改信息
            if (view.checkPermission(Manifest.permission.CAMERA)) {
                view.toCameraView(requestCode);
            } else {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            }
        } else {
            view.showMsg("已完成任务不允许修改");
        }
    }

    @Override
    public void toRecord(int requestCode) {
        QualityImprovement interimEntity = qualityModel.findImprovement(taskId);

        if (interimEntity != null && !interimEntity.isTaskRegisterState()) {// 已接收工作不允许再修改信息
            view.toRecordView(requestCode);
        } else {
            view.showMsg("已完成任务不允许修改");
        }
    }

    @Override
    public void onImageTaken(String imagePath) {
        if (CommonUtils.isStringEmpty(imagePath)) {
            view.showMsg("");
        } else {
            File file = new File(imagePath);
            if (!file.exists()) {
                view.showMsg("");
            } else {
                view.toPictureEditerView(imagePath);
            }
        }
    }

    // 添加图片
    @Override
    public void addFile(String filePath) {
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        QualityImprovement entity = qualityModel.findImprovement(taskId);

        if (entity == null) {
            view.showMsg("");
            return;
        }

        String files = entity.getFiles();
        files = CommonUtils.isStringEmpty(files) ? filePath : files + "," + filePath;

        entity.setFiles(files);
        qualityModel.saveImprovement(entity);

        refreshFiles();
    }

    @Override
    public void openFile(String filePath) {
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("不存在该文件");

            refreshFiles();
        } else {
            if (filePath.endsWith("jpg")) {
                view.toPictureView(filePath);
            } else if (filePath.endsWith("")) {
                view.toVideoView(filePath);
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    @Override
    public void deleteFile(String filePath) {// 删除文件
        QualityImprovement entity = qualityModel.findImprovement(taskId);

        if (entity == null) {
            view.showMsg("");
            return;
        }

        if (entity.isTaskRegisterState()) {// 已接收工作不允许再修改信息
            view.showMsg("任务已完成,无法操作");
            return;
        }

        String files = entity.getFiles();
        if (CommonUtils.isStringEmpty(files) || !files.contains(filePath)) {
            view.showMsg("不存在该文件");

            refreshFiles();
            return;
        }

        String[] fileArr = files.split(",");

        String newFiles = "";
        for (String iFile : fileArr) {
            if (!iFile.equals(filePath) && !CommonUtils.isStringEmpty(iFile)) {
                newFiles += iFile + ",";
            }
        }

        // Drops the trailing comma left by the loop; when no file is left, the string stays empty.
        newFiles = CommonUtils.isStringEmpty(newFiles) ? newFiles : newFiles.substring(0, newFiles.length() - 1);

        entity.setFiles(newFiles);

        qualityModel.saveImprovement(entity);
        refreshFiles();
    }

    @Override
    public void selectPerson() {
        UserInfo userInfo = userModel.findUserInfo();
        if (userInfo == null) {
            view.showPersonList(userModel.listPersons(), selectedPerson);
        } else {
            view.showPersonList(userModel.findPersons(userInfo.getUserCode()), selectedPerson);
        }
    }

    @Override
    public void showPerson(Person person) {
        selectedPerson = person;

        String approvedInfo = buildApprovedInfo(approvedList);

        UserInfo userInfo = userModel.findUserInfo();
        String userName = "";
        if (userInfo != null) {
            userName = userInfo.getUserName();
        }

        String abarName = "";
        if (selectedPerson == null) {
            abarName += userName;
        } else {
            abarName += selectedPerson.getUserName();

            approvedInfo += "\n" +
                    userName + " -> " + selectedPerson.getUserName() + " " +
                    "(" + DateUtils.formatNow("yyyy-MM-dd HH:mm:ss") + ")";
        }

        view.setTvAbarNameText(abarName);
        view.setTvApprovedInfoText(approvedInfo);
    }
}
