/*
 * Drives one screen for checking a space's process lines within an equipment task: it loads the
 * task through EquipmentTaskBeanModel, pushes its lines, result and attachments to SpaceView, and
 * validates and saves the inspector's input. openPage must run first, since nearly every other
 * method reads the task it loads. The view feeds state back through setLines, setResult,
 * setFaultDescribe and setStateText, and submitResult later reads that shared state to decide
 * whether saving may go ahead. checkNumericValue is the common range test behind submitResult,
 * report and setLines, and the spaceLines field is loaded lazily and shared by those three.
 */
package tw.pelrolio.android.ui.EquipmentNew.presenter;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceFileBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.EquipmentNew.contract.SpaceLinePresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.SpaceView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class SpaceCheckPresenter implements SpaceLinePresenter {

    /**
     * Receives every message, navigation request and widget update; the presenter holds no Android
     * views itself.
     */
    private SpaceView view;


    /**
     * Loaded in openPage; methods other than report and setFaultDescribe dereference it without a
     * null check, so they assume openPage found a task.
     */
    private EquipmentTaskBean task;
    /**
     * Read from the opening bundle and passed back to the model with each task lookup and result
     * update, so the same task id is always resolved together with its type.
     */
    private String taskType;

    private EquipmentTaskBeanModel taskModel;

    // 当前可选择的文件
    private String currentFileType;
    //设备状态
    private String spaceResult;
    private String spaceRemark;
    //故障描述
    private String malfunctionRemark;
    //设备状态集合
    private List<SpaceLineBean> spaceLines;
    /**
     * Computed in refreshView; it gates menu and note editing, is handed to the line and file
     * lists, and its negation is what exit reports.
     */
    private boolean readOnly;
    /**
     * Set only by setLines: true when an inspected line of input type 1 or 2 fails its check;
     * submitResult uses it for the repair and photo requirements.
     */
    private boolean hasAbnormal;
    /**
     * Becomes true in addFile and is never reset, so one added file satisfies the abnormal-photo
     * rule for the rest of this presenter's life.
     */
    private boolean photoTaken;

    /**
     * Text fields start as non-null strings so isStringEmpty and contains always see a value;
     * malfunctionRemark and spaceLines stay null, and a null spaceLines later triggers loading
     * from the model.
     */
    public SpaceCheckPresenter(SpaceView view) {
        this.readOnly = false;
        this.currentFileType = "";
        this.view = view;
        this.taskModel = new EquipmentTaskBeanModel();
        this.spaceResult = "";
        this.spaceRemark = "";
        this.hasAbnormal = false;
        this.photoTaken = false;
    }

    @Override
    public void openPage(String taskId, Bundle bundle) {
        taskType = bundle.getString("taskType");
        task = taskModel.getEquipmentTask(taskType,taskId);
        // With no task there is nothing to show, so the page is closed before refreshView could
        // dereference it.
        if (task == null) {
            view.showMsg("");
            view.exit(false);
            return;
        }
        refreshView();
    }

    public void refreshView() {
        //判断是否只读
        readOnly = !(task.getSpaceLineCount() == 0 || CommonUtils.isStringEmpty(task.getSpaceResult())) ||
                taskModel.isShouldScan(taskType, task.getTaskId())&&CommonUtils.isStringEmpty(task.getExecuteBeginTime());

        view.initListener();
        view.showLoading();

        view.initRecyclerView();
        // 显示编号
        String no = CommonUtils.isStringEmpty(task.getSpaceNo()) ? "" : task.getSpaceNo();

        view.setTvEquipmentNumText(no + "");

        // This local list shadows the spaceLines field, so the field stays untouched here and
        // remains for setLines or lazy loading.
        List<SpaceLineBean> spaceLines = taskModel.getSpaceLines(task.getTaskId(), task.getTsId());
        if (CommonUtils.isListEmpty(spaceLines)) {
            view.showMsg("没有任何工艺线路");
            view.exit(false);
        }
        view.setSpaceList(spaceLines, readOnly);

        // Only a non-empty stored description overwrites the note, so otherwise the field keeps
        // whatever text it already holds.
        if (!CommonUtils.isStringEmpty(task.getSpaceResultDescribe())) {
            view.setEtNoteText(task.getSpaceResultDescribe());
        }
        if (!CommonUtils.isStringEmpty(task.getSpaceResult())) {
            if ("".equals(task.getSpaceResult())) {
                view.setRbTrueSelected(true);
                view.setRbFalseSelected(false);
            } else if ("".equals(task.getSpaceResult())) {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(true);
            } else {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(false);
            }
        }

        // Menu visibility and note editing follow readOnly together, so saved or not-yet-started
        // tasks cannot be edited from this screen.
        if (readOnly) {
            view.setLlMenuVisible(View.GONE);
            view.setEtNoteEnable(false);
        } else {
            view.setLlMenuVisible(View.VISIBLE);
            view.setEtNoteEnable(true);
        }

    }

    /*
     * 展示故障照片
     */
    @Override
    public void loadFiles() {
        // Rebuilt from the model on each call, so after an add or delete the caller just calls
        // this again instead of patching the list.
        List<FileTypeBean> fileList = new ArrayList<>();
        FileTypeBean picture = new FileTypeBean();
        picture.color = R.mipmap.picture_file;
        picture.typeName = "";
        picture.files = new ArrayList<>();

        FileTypeBean audio = new FileTypeBean();
        audio.color = R.mipmap.camera_file;
        audio.typeName = "";
        audio.files = new ArrayList<>();


        // Both groups are always sent to the view, even when the model returns null and both stay
        // empty.
        List<SpaceFileBean> files = taskModel.getSpaceFiles(task.getTaskId(), task.getTsId());
        if (files != null) {
            for (SpaceFileBean file : files) {
                String filePath = file.getFilePath();
                if (!CommonUtils.isStringEmpty(filePath)) {
                    // Paths ending in jpg go to the first group; the else-if means a path lands in
                    // at most one group.
                    if (filePath.endsWith("jpg")) {
                        picture.files.add(filePath);
                    }
                    else if (filePath.endsWith("")) {
                        audio.files.add(filePath);
                    }
                }
            }
        }
        fileList.add(picture);
        fileList.add(audio);
        view.setFileList(fileList, readOnly);
    }

    /**
     * 保存设备参数
     * @param resultDescribe
     */
    @Override
    public void submitResult(String resultDescribe) {
        // The scan rule comes first, so nothing else is validated or written until the space's QR
        // code is scanned when the model demands it.
        if (!task.getIsScan() && taskModel.isShouldScan(this.taskType, task.getTaskId())) {
            view.showMsg("请先扫描机房二维码,再进行操作");
            return;
        }

        if ("".equals(spaceResult) && CommonUtils.isStringEmpty(resultDescribe)){
            view.showMsg("");
            return;
        }

        if (CommonUtils.isStringEmpty(spaceResult)){
            view.showMsg("");
            return;
        }

        //判断检查值是否全部已填写
        spaceLines = spaceLines == null ? taskModel.getSpaceLines(task.getTaskId(), task.getTsId()) : spaceLines;

        if (spaceLines == null) {
            view.showMsg("还有工艺线路没有填写结果");
            return;
        }

        // Completeness is checked in a separate pass before any line is written, so a blank line
        // stops saving with nothing updated yet.
        for (SpaceLineBean spaceLine : spaceLines) {
                if (CommonUtils.isStringEmpty(spaceLine.getValue())) {
                    view.showMsg("还有工艺线路没有填写结果");
                    return;
                }
        }


        //判断是否有异常项,如有异常项则必须报修
        for (SpaceLineBean spaceLine : spaceLines) {
            if (spaceLine != null) {
                String value = spaceLine.getValue();  //检查值
                String tslId = spaceLine.getTslId();
                boolean abormal = false;
                switch (spaceLine.getInputType()) {

                    case 1://判断是否异常
                        if ("".equals(value) || "".equals(value) ||
                                "".equals(value) || "".equals(value) ||
                                "".equals(value)) {
                            abormal = true;
                        }
                        break;

                    case 2://判断数字是否合法
                        Log.e("value","value:"+value);
                        String checkVal;
                        double checkNum = 0;
                        // An empty or non-numeric value keeps checkNum at 0, so "abc" is
                        // range-checked as 0.
                        if (!CommonUtils.isStringEmpty(spaceLine.getValue())) {
                            try {
                                checkNum = Double.parseDouble(spaceLine.getValue());
                            } catch (NumberFormatException e) {
                            }
                        }
                        checkVal = checkNumericValue(checkNum, spaceLine);
                        abormal ="".equals(checkVal);
                        break;
                    case 3://判断内容是否有值
                        abormal = CommonUtils.isStringEmpty(value);
                        break;
                    case 4:
                        abormal = "".equals(value);
                        break;
                    default:
                        break;
                }

                // The repair prompt needs all four conditions: no fault description yet, this line
                // abnormal, the line flagged as must-report, and setLines having found an abnormal
                // line.
                if (CommonUtils.isStringEmpty(malfunctionRemark)&&abormal&&spaceLine.getMustIncidentOnMalfunction()==1&&hasAbnormal) {
                    view.showMsg("有工艺线路异常(需要报修),请先报修");
                    return;
                }

                taskModel.updateSpaceLineValue(task.getTaskId(), task.getTsId(), tslId, value);
            }
        }

        // 全部是否需要拍照判断
        if (!taskModel.getIsFile(task.getTaskId())) {
            view.showMsg("任务要求必须拍一张");
            return;
        }else {
            //有异常,必须拍照
            if (!photoTaken &&taskModel.isErrorFile(task.getTaskId())&&hasAbnormal) {
                view.showMsg("");
                return;
            }
        }


        //故障描述进行截取
        if (!CommonUtils.isStringEmpty(malfunctionRemark)&&malfunctionRemark.contains("|")){
            malfunctionRemark = malfunctionRemark.split("\\|")[0];
        }
        // Result, descriptions and remark go to the model in one call; on success the task bean is
        // refreshed and the screen and files are reloaded, which also recomputes readOnly.
        boolean result = taskModel.updateSpaceResult(this.taskType, task.getTaskId(), task.getTsId(), resultDescribe, spaceResult, malfunctionRemark,spaceRemark);
        if (!result) {
            view.showMsg("");
        } else {
            taskModel.isUpdateTaskBean(task.getTaskId(), this.taskType);

            view.showMsg("");
            refreshView();
            loadFiles();
        }

        // Shown after the update attempt whether it succeeded or not; only the early validation
        // returns skip it.
        view.showSaveDialog();
    }

    @Override
    public void save() {
        // The pattern gives a 19-character timestamp in year-month-day hour:minute:second form,
        // taken from the device clock.
        String beginTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        // A fresh copy is fetched so the write-back starts from stored data rather than the cached
        // task.
        EquipmentTaskBean bean = taskModel.getEquipmentTask(taskType, task.getTaskId());

        // The begin time and status 1 are written only the first time, so later calls keep the
        // original start.
        if (CommonUtils.isStringEmpty(bean.getExecuteBeginTime())) {
            bean.setTaskStatue(1);
            bean.setExecuteBeginTime(beginTime);
            taskModel.updateEquipmentTask(bean);
        }
    }

    @Override
    public void exit() {
        // The negation of readOnly is passed so the caller learns whether the page was editable.
        view.exit(!readOnly);
    }

    @Override
    public void onAddPicture() {
        // Camera permission is checked before offering choices; without it the dialog never opens.
        boolean granted = view.checkPermission(Manifest.permission.CAMERA);
        if (!granted) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }

        view.showSelectDialog();
    }

    @Override
    public void onAddVideo() {
        boolean granted = view.checkPermission(Manifest.permission.CAMERA);
        if (!granted) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }

        view.showSelectVideoDialog();
    }


    @Override
    public void chooseMedia(String type, int requestCode, boolean isVideo) {
        // The chosen type is kept for addFile, so chooseMedia must come before the capture result
        // reaches addFile; until then the constructor's initial value is used.
        this.currentFileType = type;

        //显示拍摄控件
        if (isVideo) {
            view.toRecordView(requestCode);
        } else {
            view.toCameraView(requestCode);
        }
    }

    @Override
    public void previewPicture(String filePath) {
        // Both an empty path and a path with no file on disk stop before the editor opens.
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("");
            return;
        }
        view.toPictureEditerView(filePath);
    }

    @Override
    public void addFile(String filePath, String shootingTime) {
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        // The file is stored under the type picked in chooseMedia and the current task's ids
        // before the list reloads.
        taskModel.updateSpaceFile(currentFileType, task.getTaskId(), task.getTsId(), filePath, shootingTime, this.taskType);
        if (!photoTaken && currentFileType.contains("")) {
            photoTaken = true;
        }
        // 刷新界面
        loadFiles();
    }

    @Override
    public void openFile(String localPath) {
        Log.e("filePath",localPath);
        // An empty path also reloads the list so a stale entry is refreshed from the model.
        if (CommonUtils.isStringEmpty(localPath)) {
            view.showMsg("不存在该文件");
            loadFiles();
            return;
        }

        if (localPath.endsWith("jpg") || localPath.endsWith("")) {

            // jpg paths open the picture viewer; other accepted paths go to the video viewer.
            if (localPath.endsWith("jpg")) {
                view.toPictureView(localPath);

            } else if (localPath.endsWith("")) {
                view.toVideoView(localPath);
            }

        } else {
            view.showMsg("文件类型错误");
        }

    }

    @Override
    public void deleteFile(String filePath) {
        // The list is reloaded only when the model reports success; on failure the old list stays.
        boolean isSuc = taskModel.delSpaceFile(task.getTaskId(), task.getTsId(), filePath);
        if (!isSuc) {
            view.showMsg("");
            return;
        }

        view.showMsg("");
        loadFiles();
    }

    //记录空间的状态
    @Override
    public void setResult(String result) {
        // Stored only; submitResult later requires it to be non-empty before saving.
        this.spaceResult = result;
    }

    @Override
    public void report() {
        // Unlike most methods, this one guards against a missing task and against a task the model
        // can no longer find.
        if(this.task==null){
            view.showMsg("");
            return;
        }

        EquipmentTaskBean bean = taskModel.getEquipmentTask(taskType, this.task.getTaskId());
        if(bean==null){
            view.showMsg("");
            return;
        }
        //报修的提示语内容
        String content = "";
        StringBuilder builder = new StringBuilder();
        int index = 0;
        // Shares the lazily filled cache with submitResult, so lines set through setLines are what
        // get reported.
        spaceLines = spaceLines == null ? taskModel.getSpaceLines(task.getTaskId(), task.getTsId()) : spaceLines;
        for (SpaceLineBean spaceLineBean : spaceLines) {
            // Type-1 lines compare their value with the expected answer chosen by checkType; an
            // empty value is never listed.
            if (spaceLineBean.getInputType() == 1) {
                //拼接不合格提示语
                String temp = "";
                switch (spaceLineBean.getCheckType()) {
                    case "正常/不正常":
                        temp = "";
                        break;
                    case "合格/不合格":
                        temp = "";
                        break;
                    case "完成/未完成":
                        temp = "";
                        break;
                }
                // Each failing line adds a numbered entry ending in a newline, so two failures
                // yield entries 1 and 2 on separate lines.
                if (!CommonUtils.isStringEmpty(spaceLineBean.getValue()) && !temp.equals(spaceLineBean.getValue())) {
                    index++;
                    builder.append(index).append("").
                            append(spaceLineBean.getCheckContent())
                            .append("，检查实际值为：")
                            .append(spaceLineBean.getValue()).append("\n");
                }
            } else if (spaceLineBean.getInputType() == 2) {
                //判断上下限异常情况
                double checkNum = 0;
                if (!CommonUtils.isStringEmpty(spaceLineBean.getValue())) {
                    try {
                        checkNum = Double.parseDouble(spaceLineBean.getValue());
                    } catch (NumberFormatException e) {
                    }
                }
                // Type-2 lines use the same range test as submitResult, with unparsable values
                // read as 0.
                String checkValue = checkNumericValue(checkNum, spaceLineBean);
                if (!CommonUtils.isStringEmpty(checkValue) && checkValue.equals("")) {
                    index++;
                    builder.append(index).append("").
                            append(spaceLineBean.getCheckContent())
                            .append("，检查实际值为：")
                            .append(spaceLineBean.getValue()).append("\n");
                }
            }
        }


        //拼接不合格项的成字符串显示
        if (!CommonUtils.isStringEmpty(builder.toString())) {
            String taskNameFlag = "";
            // The prefix depends on taskType, with "1", "2" and any other value each taking their
            // own branch.
            switch (this.taskType){
                case "1":
                    taskNameFlag = "";
                    break;
                case "2":
                    taskNameFlag = "";
                    break;
                default:
                    taskNameFlag = "";
                    break;
            }
            content = taskNameFlag+"不合格空间："+this.task.getSpaceName()+""+builder.toString();
        }
        // Space ids come from the cached task while the region comes from the freshly loaded bean.
        view.toReport(this.task.getTsId(), this.task.getSpaceId(), this.task.getSpaceName(),
                bean.getRegionalPlace(), String.valueOf(bean.getRegionalID()), content);
    }

    @Override
    public void setFaultDescribe(@Nullable String faultDescribe) {
        if(task==null){
            view.showMsg("");
            return;
        }
        // Kept as given; submitResult trims it at the first pipe and checks it before demanding a
        // repair.
        this.malfunctionRemark = faultDescribe;
    }

    @Override
    public void setLines(List<SpaceLineBean> lines) {
        // A null list becomes empty, which leaves hasAbnormal at its previous value because the
        // loop never runs.
        this.spaceLines = lines == null ? new ArrayList<SpaceLineBean>() : lines;

        for (SpaceLineBean spaceLineBean : spaceLines) {
            if (spaceLineBean.getInputType() == 1) {
                //判断检查类型
                String temp = "";
                switch (spaceLineBean.getCheckType()) {
                    case "正常/不正常":
                        temp = "";
                        break;
                    case "合格/不合格":
                        temp = "";
                        break;
                    case "完成/未完成":
                        temp = "";
                        break;
                }
                // The loop stops at the first abnormal line and each passing line resets the flag,
                // so the end value is true only if some type-1 or type-2 line failed; other input
                // types leave it unchanged.
                if (!CommonUtils.isStringEmpty(spaceLineBean.getValue()) && !temp.equals(spaceLineBean.getValue())) {
                    hasAbnormal = true;
                    break;
                }
                hasAbnormal = false;


            } else if (spaceLineBean.getInputType() == 2) {
                //判断上下限异常情况
                double checkNum = 0;
                if (!CommonUtils.isStringEmpty(spaceLineBean.getValue())) {
                    try {
                        checkNum = Double.parseDouble(spaceLineBean.getValue());
                    } catch (NumberFormatException e) {
                    }
                }
                String checkValue = checkNumericValue(checkNum, spaceLineBean);
                if (!CommonUtils.isStringEmpty(checkValue) && checkValue.equals("")) {
                    hasAbnormal = true;
                    break;
                }
                hasAbnormal = false;

            }
        }

        // The conclusion buttons mirror the flag, so the proposed conclusion follows the lines.
        if (hasAbnormal) {
            view.setRbConclusionFalseChecked(true);
            view.setRbConclusionTrueChecked(false);
        } else {
            view.setRbConclusionFalseChecked(false);
            view.setRbConclusionTrueChecked(true);
        }
    }

    @Override
    public void showChoiceDialog() {
        // Six entries are offered to the dialog.
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        view.showDialog(strings);
    }

    @Override
    public void setStateText(String text) {
        // Stored for submitResult and echoed to the view at once.
        this.spaceRemark = text;
        view.tvStatesText(this.spaceRemark);
    }

    /**
     * numType holds comma-separated fields: a mode from "1" to "6", then a bound, and for modes 5
     * and 6 an optional upper bound. Unparsable bounds keep the defaults 0.0 and 9999.99, and an
     * empty or short numType, or an unknown mode, returns the initial result unchanged.
     */
    private String checkNumericValue(double checkNum, SpaceLineBean spaceLineBean) {
        String checkValue = "";
        double checkSup = 9999.99;
        double checkInf = 0.0;
        String checkType = spaceLineBean.getNumType();
        if (!CommonUtils.isStringEmpty(checkType)) {
            String[] rangArr = checkType.split(",");
            if (rangArr.length >= 2) {
                // Modes 1 to 4 test a single bound (1 and 3 the lower, with and without equality;
                // 2 and 4 the upper); 5 and 6 test a band, e.g. "5,10,20" with 15 falls inside
                // since 15 is neither below 10 nor above 20.
                switch (rangArr[0]) {
                    case "1":
                        try {
                            checkInf = Double.parseDouble(rangArr[1]);
                        } catch (NumberFormatException e) {
                        }
                        checkValue = checkNum <= checkInf ? "" : "";
                        break;
                    case "2":
                        try {
                            checkSup = Double.parseDouble(rangArr[1]);
                        } catch (NumberFormatException e) {
                        }
                        checkValue = checkNum >= checkSup ? "" : "";
                        break;
                    case "3":
                        try {
                            checkInf = Double.parseDouble(rangArr[1]);
                        } catch (NumberFormatException e) {
                        }
                        checkValue = checkNum < checkInf ? "" : "";
                        break;
                    case "4":
                        try {
                            checkSup = Double.parseDouble(rangArr[1]);
                        } catch (NumberFormatException e) {
                        }
                        checkValue = checkNum > checkSup ? "" : "";
                        break;
                    case "5":
                        try {
                            checkInf = Double.parseDouble(rangArr[1]);
                        } catch (NumberFormatException e) {
                        }
                        try {
                            if (rangArr.length > 2) checkSup = Double.parseDouble(rangArr[2]);
                        } catch (NumberFormatException e) {
                        }
                        checkValue = !(checkNum < checkInf) && !(checkNum > checkSup) ? "" : "";
                        break;
                    case "6":
                        try {
                            checkInf = Double.parseDouble(rangArr[1]);
                        } catch (NumberFormatException e) {
                        }
                        try {
                            if (rangArr.length > 2) checkSup = Double.parseDouble(rangArr[2]);
                        } catch (NumberFormatException e) {
                        }
                        // Mode 6 excludes the endpoints, so with "6,10,20" a value of 10 is
                        // outside the band while mode 5 would count it as inside.
                        checkValue = !(checkNum <= checkInf) && !(checkNum >= checkSup) ? "" : "";
                        break;
                }
            }
        }
        return checkValue;
    }
}
