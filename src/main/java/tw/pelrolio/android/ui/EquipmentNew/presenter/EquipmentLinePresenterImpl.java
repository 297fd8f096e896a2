/*
 * Drives the editing screen for one equipment item of a task. init reads the EquipmentBean, type
 * and done flag from an Intent, then loads the item's lines and attachments from
 * EquipmentTaskBeanModel into EquipmentDetailView. The view feeds choices back through setResult,
 * setFaultDescribe, setStateText and setLines; setLines computes hasFailure, which submitResult
 * and the report text depend on. submitResult checks the lines and attachments, writes line values
 * and the equipment result through the model, then shows a save dialog, and save stamps the task's
 * begin time and the item's scan record. init must run first, since most methods dereference
 * equipment without a check.
 */
package tw.pelrolio.android.ui.EquipmentNew.presenter;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.EquipmentNew.contract.EquipmentLinePresenter;
import tw.pelrolio.android.ui.EquipmentNew.contract2.EquipmentDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds per-screen state between view callbacks; every user-visible outcome goes through
 * view.showMsg or another view call, and storage goes through model.
 */
public class EquipmentLinePresenterImpl implements EquipmentLinePresenter {

    private EquipmentDetailView view;
    private EquipmentTaskBeanModel model;

    /**
     * Set only by init; null before it, and then only report and setFaultDescribe guard against
     * it.
     */
    private EquipmentBean equipment;
    /**
     * Defaults to 1; only used to pick which message submitResult shows.
     */
    private int type;
    /**
     * When true the screen is read-only: init hides the menu and locks the note, the list setters
     * receive it, and exit passes its negation.
     */
    private boolean isDone = false;//是否执行完成
    /**
     * Identifies the task kind to the model and selects the label text in report.
     */
    private String taskType;
    /**
     * Starts empty; submitResult stops with a message while it is empty.
     */
    private String result;//结果
    /**
     * Stays null until setFaultDescribe; submitResult cuts it at the first "|" before saving.
     */
    private String faultDescribe;
    /**
     * Last type given to chooseMedia; previewPicture and addFile reuse it, so chooseMedia must
     * come before them.
     */
    private String mediaType = "";
    /**
     * Stored by submitResult only after the result checks pass; save copies it onto the equipment.
     */
    private String resultDescribe;//备注
    private String stateText;//状态文本

    private List<EquipmentLineBean> lines;

    /**
     * Recomputed by every loadFiles from the first (jpg) group only.
     */
    private boolean filesEmpty; //图片是否为空
    /**
     * Stays false until setLines runs; submitResult's must-report check and the conclusion radio
     * buttons depend on it.
     */
    private boolean hasFailure; //是否存在故障工艺线路
    /**
     * Only addFile sets it, and once true it stays true, so attachments that loadFiles finds from
     * earlier sessions never set it.
     */
    private boolean hasErrorFile; //是否存在故障附件

    /**
     * Starts with type 1, empty result and state text, and all three flags false.
     */
    public EquipmentLinePresenterImpl(EquipmentDetailView view) {
        this.view = view;
        this.type = 1;
        this.model = new EquipmentTaskBeanModel();
        result = "";
        stateText = "";
        hasFailure = false;
        hasErrorFile = false;
    }

    /**
     * Sets up the screen; on a missing EquipmentBean it shows a message, closes with exit(false)
     * and returns before any view setup.
     */
    @Override
    public void init(Intent intent) {
        equipment = (EquipmentBean) intent.getSerializableExtra("EquipmentBean");
        type = intent.getIntExtra("Type", 1);
        isDone = intent.getBooleanExtra("isDone", false);
        taskType = intent.getStringExtra("");
        if (equipment == null) {
            view.showMsg("");
            view.exit(false);
            return;
        }
        view.initActionBar(equipment.getEquipmentName());//设置标题
        view.initListener();              //增加监听事件
        view.initRecyclerView();             //初始化recyclerview
        // A null or empty equipment number is shown as an empty text.
        String name = CommonUtils.isStringEmpty(equipment.getEquipmentNO()) ? "" : equipment.getEquipmentNO();
        view.setTvEquipmentNumText("" + name);
        // Lines are keyed by the task id plus teId; the same pair keys files and updates elsewhere
        // in this class.
        lines = model.getLines(equipment.getTaskId(), equipment.getTeId());
        if (CommonUtils.isListEmpty(lines)) {
            view.showMsg("没有任何工艺线路");
            view.exit(false);
        }
        view.setEquipmentLineList(lines, isDone);// 设置工艺线路的列表
        // The stored note only overwrites the field when non-empty.
        if (!CommonUtils.isStringEmpty(equipment.getResultDescribe())) {
            view.setEtNoteText(equipment.getResultDescribe());   //设置备注
        }
        // The stored result decides which of the two radio buttons starts selected; a value
        // matching neither clears both.
        if (!CommonUtils.isStringEmpty(equipment.getResult())) {
            if ("".equals(equipment.getResult())) {
                view.setRbTrueSelected(true);
                view.setRbFalseSelected(false);
            } else if ("".equals(equipment.getResult())) {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(true);
            } else {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(false);
            }
        }
        // Done items get no tool menu and a locked note.
        if (isDone) {
            view.setLlMenuVisible(View.GONE);    //隐藏工具栏
            view.setEtNoteEnable(false);         //禁止编辑备注
        } else {
            view.setLlMenuVisible(View.VISIBLE); //显示菜单栏
            view.setEtNoteEnable(true);          //允许编辑备注
        }
    }

    /**
     * Rebuilds both attachment groups from the model each time, so addFile and deleteFile call it
     * to refresh the view and filesEmpty. Paths ending in jpg go to the picture-icon group; other
     * non-empty paths are tested against the second suffix for the camera-icon group. Empty paths
     * and a null list are skipped.
     */
    @Override
    public void loadFiles() {
        List<FileTypeBean> files = new ArrayList<>();
        FileTypeBean fileTypeBean1 = new FileTypeBean();
        fileTypeBean1.color = R.mipmap.picture_file;
        fileTypeBean1.typeName = "";
        fileTypeBean1.files = new ArrayList<>();
        FileTypeBean fileTypeBean2 = new FileTypeBean();
        fileTypeBean2.color = R.mipmap.camera_file;
        fileTypeBean2.typeName = "";
        fileTypeBean2.files = new ArrayList<>();
        List<EquipmentFileBean> list = model.getFiles(equipment.getTaskId(), equipment.getTeId());
        if (list != null) {
            for (EquipmentFileBean bean : list) {
                String path = bean.getFilePath();
                if (!CommonUtils.isStringEmpty(path)) {
                    if (path.endsWith("jpg")) {
                        fileTypeBean1.files.add(path);
                    } else if (path.endsWith("")) {
                        fileTypeBean2.files.add(path);
                    }
                }
            }
        }
        // Both groups are always sent, even when empty, so the view always receives two entries.
        files.add(fileTypeBean1);
        files.add(fileTypeBean2);
        // Only the picture group counts: files in the second group alone still leave filesEmpty
        // true.
        filesEmpty = CommonUtils.isListEmpty(fileTypeBean1.files);
        view.setFileList(files, isDone); //设置附件的列表
    }

    /**
     * The checks run in a fixed order: result and description, every line filled, each line's
     * must-report rule (writing values as it goes), the required photo, the required fault file,
     * then the result update. Each failed check shows a message and returns before the save
     * dialog.
     */
    @Override
    public void submitResult(String resultDescribe) {
        // The first two branches only choose a message by type; nothing is stored, not even
        // resultDescribe.
        if ("".equals(result) && CommonUtils.isStringEmpty(resultDescribe)) {
            switch (type) {
                case 1:
                case 2:
                    view.showMsg("");
                    break;
                default:
                    view.showMsg("");
                    break;
            }
        } else if (CommonUtils.isStringEmpty(result)) {
            switch (type) {
                case 1:
                    view.showMsg("");
                    break;
                case 2:
                    view.showMsg("");
                    break;
                default:
                    view.showMsg("");
                    break;
            }
        } else {
            this.resultDescribe = resultDescribe;
            // Falls back to the model when neither init nor setLines left a list.
            lines = lines != null ? lines : model.getLines(equipment.getTaskId(), equipment.getTeId());
            if (lines != null) {
                //判断工艺线路
                for (EquipmentLineBean line : lines) {
                    if (CommonUtils.isStringEmpty(line.getValue())){
                        view.showMsg("还有工艺线路没有填写结果");
                        return;
                    }
                }
                for (EquipmentLineBean lineBean : lines) {
                    if (lineBean != null) {
                        String value = lineBean.getValue();
                        String telId = lineBean.getTelId();
                        boolean errorLightBean = false;
                        // Input types arrive in both integer and decimal spellings, such as "2"
                        // and "2.0"; other types leave the line counted as not abnormal.
                        switch (lineBean.getInputType()) {
                            case "1":
                            case "1.0":
                                errorLightBean = "".equals(value)
                                        || "".equals(value)
                                        || "".equals(value)
                                        || "".equals(value)
                                        || "".equals(value);

                                break;
                            case "2":
                            case "2.0":
                                // An unparsable value stays 0, so checkNumber judges 0 instead,
                                // for example "abc" is checked as 0.0.
                                double number = 0;
                                Log.e("value", "value:" + value);

                                if (!CommonUtils.isStringEmpty(lineBean.getValue())) {
                                    try {
                                        number = Double.parseDouble(lineBean.getValue());
                                    } catch (NumberFormatException e) {
                                    }
                                }
                                errorLightBean = "".equals(checkNumber(number, lineBean));
                                break;
                            case "3":
                            case "3.0":
                                errorLightBean = CommonUtils.isStringEmpty(value);
                                break;
                            case "4":
                            case "4.0":
                                errorLightBean = "".equals(value);
                                break;
                        }
                        // Blocking needs all four: no fault description, this line abnormal, its
                        // mustIncidentOnMalfunction equal to 1, and hasFailure from setLines.
                        // Values of earlier lines are already written when this returns.
                        if (CommonUtils.isStringEmpty(faultDescribe) &&
                                errorLightBean &&
                                lineBean.getMustIncidentOnMalfunction() == 1 &&
                                hasFailure) {
                            view.showMsg("有工艺线路异常(需要报修),请先报修");
                            return;
                        }
                        // Each line's value is saved with its telId as soon as that line passes.
                        model.updateEquipmentLineValue(equipment.getTaskId(), equipment.getTeId(), telId, value);
                    }
                }
            } else {
                view.showMsg("还有工艺线路没有填写结果");
                return;
            }

            // Relies on filesEmpty from the last loadFiles run; the model decides whether the task
            // needs a photo.
            if (filesEmpty && model.isShouldPhoto(equipment.getTaskId())) {
                view.showMsg("");
                return;
            }

            // 存在故障工艺线路且尚未添加故障附件时提示
             if (!hasErrorFile && model.isErrorFile(equipment.getTaskId())&& hasFailure) {
                view.showMsg("");
                return;
            }

            // Keeps the text before the first pipe: "Leak|A12" becomes "Leak"; the field itself is
            // changed, so a repeated submit sends the same text.
            if (!CommonUtils.isStringEmpty(faultDescribe) && faultDescribe.contains("|")) {
                faultDescribe = faultDescribe.split("\\|")[0];
            }

            // isUpdateTaskBean runs only after a successful update; the save dialog follows in
            // both cases.
            if (!model.updateEquipmentResult(taskType, equipment.getTaskId(), equipment.getTeId(),resultDescribe, result, faultDescribe,stateText)) {
                view.showMsg("");
            } else {
                model.isUpdateTaskBean(equipment.getTaskId(), taskType);
            }
            view.showSaveDialog();
        }
    }

    /**
     * On the first save of a task (no begin time yet) marks it status 1 and stamps the current
     * time as "yyyy-MM-dd HH:mm:ss".
     */
    @Override
    public void save() {
        String now = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        EquipmentTaskBean task = model.getEquipmentTask(taskType, equipment.getTaskId());
        if (CommonUtils.isStringEmpty(task.getExecuteBeginTime())) {
            task.setTaskStatue(1);
            task.setExecuteBeginTime(now);
            model.updateEquipmentTask(task);
        }

        // Only an item with no scan time yet gets the current result and resultDescribe written
        // through updateEquipmentScanTime; resultDescribe is null unless submitResult got past its
        // first checks.
        if (CommonUtils.isStringEmpty(equipment.getScanTime())) {
            equipment.setResult(result);
            equipment.setResultDescribe(resultDescribe);
            model.updateEquipmentScanTime(equipment);
        }
        view.saveOk();
    }

    /**
     * Read-only screens exit with false, editable ones with true.
     */
    @Override
    public void exit() {
        view.exit(!isDone);
    }


    /**
     * Acceptance tasks are refused first; only then is the camera permission checked before the
     * selection dialog opens.
     */
    @Override
    public void onAddPicture() {
        //验收任务不允许拍照
        if (model.isAcceptance(taskType, equipment.getTaskId(), EquipmentMaintenance.class)) {
            view.showMsg("不允许添加图片");
        } else if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.showSelectDialog();
        }
    }

    /**
     * Uses the same acceptance check, the same CAMERA permission and the same refusal message as
     * onAddPicture.
     */
    @Override
    public void onAddVideo() {
        if (model.isAcceptance(taskType, equipment.getTaskId(), EquipmentMaintenance.class)) {
            view.showMsg("不允许添加图片");
        } else if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.showSelectVideoDialog();
        }
    }

    /**
     * The parameter type shadows the int field type; only mediaType changes. For pictures the type
     * string chooses between the camera chooser and opening the camera directly.
     */
    @Override
    public void chooseMedia(String type, int requestCode, boolean isVideo) {
        mediaType = type;
        if (isVideo) {
            view.toRecordView(requestCode);
        } else {
            if (mediaType.contains("")) {
                view.showSelectCamera();
            } else {
                view.toCameraView(requestCode);
            }
        }
    }

    /**
     * Passes mediaType to the editor, so the type from the last chooseMedia applies.
     */
    @Override
    public void previewPicture(String url) {
        if (CommonUtils.isStringEmpty(url)) {
            view.showMsg("");
        } else if (!new File(url).exists()) {
            view.showMsg("");
        } else {
            view.toPictureEditerView(url, mediaType);       //图片编辑界面跳转
        }
    }

    /**
     * Stores the file under mediaType with its shooting time and taskType, then reloads the groups
     * so filesEmpty reflects the new file.
     */
    @Override
    public void addFile(String filePath, String shootingTime) {
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else if (!new File(filePath).exists()) {
            view.showMsg("添加失败,图片不存在");
        } else {
            model.updateEquipmentBeanFile(mediaType, equipment.getTaskId(), equipment.getTeId(), filePath, shootingTime, taskType);
            // hasErrorFile turns true once an added file's mediaType passes this test.
            if (!hasErrorFile){
                if (mediaType.contains("")){
                    hasErrorFile = true;
                }
            }
            loadFiles();
        }
    }

    /**
     * An empty path shows a message and reloads the list; jpg opens the picture viewer, the second
     * suffix test opens the video viewer, and anything else is reported as a wrong type.
     */
    @Override
    public void openFile(String filePath) {
        Log.e("filePath", filePath);
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("不存在该文件");
            loadFiles();
        } else if (filePath.endsWith("jpg") || filePath.endsWith("")) {
            if (filePath.endsWith("jpg")) {
                view.toPictureView(filePath);
            } else if (filePath.endsWith("")) {
                view.toVideoView(filePath);
            }
        } else {
            view.showMsg("文件类型错误");
        }
    }

    /**
     * Reloads only on success, keeping filesEmpty in step with the model.
     */
    @Override
    public void deleteFile(String filePath) {
        if (!model.delFile(equipment.getTaskId(), equipment.getTeId(), filePath)) {
            view.showMsg("");
        } else {
            view.showMsg("");
            loadFiles();
        }
    }

    @Override
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Builds numbered issue text from the abnormal lines and passes it, with the equipment ids,
     * name, the task's regional place and id, a label by taskType and the task id, to
     * view.toReport. It iterates the lines field, so init or setLines must have filled it.
     */
    @Override
    public void report() {
        if (equipment == null) {
            view.showMsg("");
        } else {
            EquipmentTaskBean tb = model.getEquipmentTask(taskType, equipment.getTaskId());
            if (tb == null) {
                view.showMsg("");
            } else {
                String issue = "";
                StringBuilder sb = new StringBuilder();
                int num = 0;

                for (EquipmentLineBean line : lines) {
                    // contains matches both spellings, "1" and "1.0"; a type holding both digits,
                    // such as "12", takes this first branch.
                    if (line.getInputType().contains("1")) {
                        // 检查类型
                        String strueFalse = "";
                        // checkType chooses the expected value; any non-empty value that differs
                        // from it is listed.
                        switch (line.getCheckType()) {

                            case "正常/不正常":
                                strueFalse = "";
                                break;
                            case "合格/不合格":
                                strueFalse = "";
                                break;
                            case "完成/未完成":
                                strueFalse = "";
                                break;
                            default:
                                strueFalse = "";
                                break;
                        }

                        //检查结果
                        if (!CommonUtils.isStringEmpty(line.getValue())
                                && !strueFalse.equals(line.getValue())) {
                            // Entries are numbered from 1 in list order; two abnormal lines give
                            // entries 1 and 2, each ending with a newline.
                            num++;
                            sb.append(num).append("").append(line.getCheckContent())
                                    .append("，检查实际值为：").append(line.getValue()).append("\n");
                        }
                    } else if (line.getInputType().contains("2")) {
                        double valueDou = 0;

                        if (!CommonUtils.isStringEmpty(line.getValue())) {
                            try {
                                valueDou = Double.parseDouble(line.getValue());
                            } catch (NumberFormatException e) {
                            }
                        }
                        // This local result shadows the field; the field is not changed here.
                        String result = checkNumber(valueDou, line);
                        if (!CommonUtils.isStringEmpty(result)) {
                            if (result.equals("")) {
                                num++;
                                sb.append(num).append("").append(line.getCheckContent())
                                        .append("，检查实际值为：").append(line.getValue()).append("\n");
                            }
                        }
                    }
                }

                // With no abnormal lines issue stays empty and toReport still opens.
                if (!CommonUtils.isStringEmpty(sb.toString())) {
                    String msg = taskType.equals("1") ? "" : taskType.equals("2") ? "" : "";
                    issue = msg + "不合格设备：" + equipment.getEquipmentName() + "" + sb.toString();
                }

                view.toReport(equipment.getTeId(), equipment.getEquipmentId(), equipment.getEquipmentName(),
                        tb.getRegionalPlace(), String.valueOf(tb.getRegionalID()), issue,
                        taskType.equals("1") ? "" : taskType.equals("2") ? "" : "", equipment.getTaskId());
            }
        }
    }

    /**
     * Accepts null; it is refused only when init never loaded an equipment item.
     */
    @Override
    public void setFaultDescribe(@Nullable String faultDescribe) {
        if (this.equipment == null) {
            view.showMsg("");
        } else {
            this.faultDescribe = faultDescribe;
        }
    }

    /**
     * Stores the list and recomputes hasFailure: the first abnormal line of input type 1 or 2 sets
     * it true and stops the loop, otherwise it ends false. Lines of other types do not touch it.
     * An empty or null list skips the loop and keeps the previous value. For example, a normal
     * type-1 line followed by an abnormal type-2 line gives true.
     */
    @Override
    public void setLines(List<EquipmentLineBean> lines) {
        lines = lines != null ? lines : new ArrayList<EquipmentLineBean>();
        this.lines = lines;
        for (EquipmentLineBean line : lines) {     //检查所有工艺线路
            if (line.getInputType().contains("1")) {
                String strueFalse = "";
                switch (line.getCheckType()) {
                    case "正常/不正常":
                        strueFalse = "";
                        break;
                    case "合格/不合格":
                        strueFalse = "";
                        break;
                    case "完成/未完成":
                        strueFalse = "";
                        break;
                    default:
                        strueFalse = "";
                        break;
                }

                if (!CommonUtils.isStringEmpty(line.getValue())
                        && !strueFalse.equals(line.getValue())) {
                    hasFailure = true;
                    break;
                } else hasFailure = false;
            } else if (line.getInputType().contains("2")) {
                double valueDou = 0;
                if (!CommonUtils.isStringEmpty(line.getValue())) {
                    try {
                        valueDou = Double.parseDouble(line.getValue());
                    } catch (NumberFormatException e) {
                    }
                }
                String result = checkNumber(valueDou, line);
                if (!CommonUtils.isStringEmpty(result) && result.equals("")) {
                    hasFailure = true;
                    break;
                } else hasFailure = false;
            }
        }

        // The conclusion radio buttons mirror hasFailure, so abnormal lines preselect the negative
        // conclusion.
        if (hasFailure) {
            view.setRbConclusionFalseChecked(true);
            view.setRbConclusionTrueChecked(false);
        } else {
            view.setRbConclusionFalseChecked(false);
            view.setRbConclusionTrueChecked(true);
        }
    }

    /**
     * Always offers six fixed options in this order.
     */
    @Override
    public void showChoiceDialog() {
        List<String> datas = new ArrayList<>();
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        datas.add("");
        view.showDialog(datas);
    }

    /**
     * The text is stored for submitResult's result update as well as shown at once.
     */
    @Override
    public void setStateText(String stateText) {
        this.stateText = stateText;
        view.tvStatesText(this.stateText);
    }

    /**
     * 按工艺线路的数值类型判断数值是否在标准范围内
     */
    private String checkNumber(double value, EquipmentLineBean equipmentLineBean) {
        // NumType reads "code,bound[,bound2]": code 1 tests value <= bound, 2 >=, 3 <, 4 >, 5
        // inclusive range, 6 exclusive range; when the test holds, the first string of that return
        // is given. An unparsable or missing bound keeps 0.0 for the lower or 9999.99 for the
        // upper. For example, "5,10,20" holds for 15 and fails for 25, and "6,10" keeps the upper
        // bound 9999.99. Fewer than two parts or an unknown code return the final string.
        double standardNumber = 9999.99;
        double standardNumber1 = 0.0;
        String checkType;

        checkType = equipmentLineBean.getNumType();
        String[] checks;
        if (!CommonUtils.isStringEmpty(checkType)) {
            checks = checkType.split(",");
            if (checks.length >= 2) {
                String type = checks[0];
                switch (type) {
                    case "1":
                        try {
                            standardNumber1 = Double.parseDouble(checks[1]);
                        } catch (NumberFormatException e) {
                        }

                        return value <= standardNumber1 ? "" : "";

                    case "2":
                        try {
                            standardNumber = Double.parseDouble(checks[1]);
                        } catch (NumberFormatException e) {

                        }
                        return value >= standardNumber ? "" : "";


                    case "3":
                        try {
                            standardNumber1 = Double.parseDouble(checks[1]);
                        } catch (NumberFormatException e) {

                        }
                        return value < standardNumber1 ? "" : "";

                    case "4":
                        try {
                            standardNumber = Double.parseDouble(checks[1]);
                        } catch (NumberFormatException e) {
                        }
                        return value > standardNumber ? "" : "";

                    case "5":
                        try {
                            standardNumber1 = Double.parseDouble(checks[1]);
                        } catch (NumberFormatException e) {
                        }
                        try {
                            if (checks.length > 2) standardNumber = Double.parseDouble(checks[2]);
                        } catch (NumberFormatException e) {
                        }
                        return !(value < standardNumber1) && !(value > standardNumber) ?
                                "" : "";

                    case "6":
                        try {
                            standardNumber1 = Double.parseDouble(checks[1]);
                        } catch (NumberFormatException e) {
                        }
                        try {
                            if (checks.length > 2) standardNumber = Double.parseDouble(checks[2]);
                        } catch (NumberFormatException e) {
                        }
                        return !(value <= standardNumber1) && !(value >= standardNumber) ?
                                "" : "";
                }

            }
        }
        return "";
    }
}
