/*
 * Presenter for one equipment inspection screen: init reads the equipment from the intent and sets
 * up the view, setLines checks the entered line values against their rules, and submitResult
 * validates and saves them. Photo paths are kept as one comma-separated string on the equipment,
 * and each add or delete rewrites that string through the DAO and reloads the grid. Once the task
 * is finished in the DAO, photo changes are refused and the menu and note field are turned off.
 * The abnormal flag set by setLines, the result from setResult, status and bsbh are shared state
 * that submitResult reads, so those calls must come before it.
 */
package tw.pelrolio.android.ui.Equipment.presenter;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.impl.EquipmentDaoImpl;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentLineView;
import tw.pelrolio.android.ui.Equipment.view.EquipmentDetailView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 名称：PollingPresenterImpl(巡检详情界面接口实现)
 */
public class PollingPresenterImpl implements EquipmentLineView {
    /**
     * Starts as the equipment's own value in init and is replaced by setFaultDescribe; an empty
     * value is one of the conditions that blocks submitting abnormal lines.
     */
    private String bsbh;
    /**
     * 工艺线路是否存在异常
     */
    private boolean abnormal;
    private List<EquipmentLineBean> lines;

    /**
     * Read from the intent's "Type" extra (default 1) and only used to choose which prompt
     * submitResult shows.
     */
    private int type = 1;
    private EquipmentDetailView view;
    private EquipmentBean bean;

    private EquipmentDao dataManager;
    /**
     * The conclusion picked with the radio buttons, stored as the polling result.
     */
    private String result;
    /**
     * The equipment state sent with the saved result; it comes from showStates, onStateLoadFailed
     * or setStateText.
     */
    private String status;

    /**
     * 电梯维保界面构造函数
     *
     * @param view EquipmentDetailView接口的实现类
     */
    public PollingPresenterImpl(EquipmentDetailView view) {
        this.view = view;

        dataManager = EquipmentDaoImpl.getInstance();

        result = "";
        status = "";
        abnormal = false;
    }

    /**
     * 描述：初始化巡检详情界面
     *
     * @param intent
     */
    @Override
    public void init(Intent intent) {
        // A missing "ElevatorBean" extra ends the screen at once, and no later step runs.
        bean = (EquipmentBean) intent.getSerializableExtra("ElevatorBean");

        type = intent.getIntExtra("Type", 1);

        if (bean == null) {
            view.showMsg("");
            view.exit(false);
            return;
        }

        // Read after the null check, because bsbh depends on bean.
        bsbh = bean.getBSBH();

        view.initActionBar();
        view.initListener();
        view.initMenuTools();
        view.initRecyclerView();
        //界面头部的电梯编号
        view.setTvEquipmentNumText("" + (CommonUtils.isStringEmpty(bean.getEquipmentNO()) ? ""
                : bean.getEquipmentNO()));

        // A finished task makes the screen read-only: the menu is hidden and the note field is
        // disabled.
        if (dataManager.isFinished(bean.getTaskId(), EquipmentMaintenance.class)) {
            view.setLlMenuVisible(View.GONE);
            view.setEtNoteEnable(false);
        } else {
            view.setLlMenuVisible(View.VISIBLE);
            view.setEtNoteEnable(true);
        }

        // The lines shown here are the ones submitResult falls back to when setLines was never
        // called.
        List<EquipmentLineBean> equipmentLines = bean.getEquipmentLines();

        if (CommonUtils.isListEmpty(equipmentLines)) {
            view.showMsg("没有任何工艺线路");
            view.exit(false);
        }

        view.setEquipmentLineList(equipmentLines);
        if (!CommonUtils.isStringEmpty(bean.getPollingNote())) {
            view.setEtNoteText(bean.getPollingNote());
        }
        if (!CommonUtils.isStringEmpty(bean.getPollingResult())) {
            if ("".equals(bean.getPollingResult())) {
                view.setRbTrueSelected(true);
                view.setRbFalseSelected(false);
            } else if ("".equals(bean.getPollingResult())) {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(true);
            } else {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(false);
            }
        }
        // Asks the view to load the equipment state; the result comes back through showStates or
        // onStateLoadFailed.
        view.getEquimentState(bean.getEquiId());
    }

    /**
     * 描述：加载gridView中的照片
     */
    @Override
    public void loadFiles() {
        //此界面有且只有一个文件分类
        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean fileType = new FileTypeBean();
        fileType.typeName = "";

        // Paths are stored comma-separated, and only entries ending in "jpg" are listed, so
        // "a.jpg,b.png" shows one photo.
        String files = bean.getFiles();
        if (!CommonUtils.isStringEmpty(files)) {
            for (String s : files.split(",")) {
                //如果是jpg文件结尾,才添加到文件列表中
                if (s.endsWith("jpg")) {
                    fileType.files.add(s);
                }
            }
        }
        //true表示允许删除图片
        boolean enable = !dataManager.isFinished(bean.getTaskId(), EquipmentMaintenance.class);
        view.setDelFileEnable(enable);
        list.add(fileType);
        // noFiles is recomputed on every load and read by submitResult; until loadFiles has run it
        // stays false, so the photo requirement is not enforced.
        noFiles = CommonUtils.isListEmpty(fileType.files);
        view.setFileList(list);
    }

    private boolean noFiles;

    /**
     * 描述：提交巡检内容
     */
    @Override
    public void submitResult(String resultDescribe) {
        // Submitting needs a conclusion from setResult; without one only a prompt is shown and
        // nothing is saved.
        if ("".equals(this.result)
                && CommonUtils.isStringEmpty(resultDescribe)) {
            switch (type) {
                case 1:
                    this.view.showMsg("");
                    break;
                case 2:
                    this.view.showMsg("");
                    break;
                default:
                    this.view.showMsg("");
                    break;
            }
        } else {
            if (CommonUtils.isStringEmpty(this.result)) {
                switch (type) {
                    case 1:
                        this.view.showMsg("");
                        break;
                    case 2:
                        this.view.showMsg("");
                        break;
                    default:
                        this.view.showMsg("");
                        break;
                }
            } else {
                // Lines given by setLines take priority, and the equipment's own lines are used
                // only when setLines was never called.
                if (lines == null) {
                    lines = bean.getEquipmentLines();
                }
                if (lines != null) {
                    for (EquipmentLineBean line : lines) {
                        // Every line must hold a value before anything is written; one empty line
                        // stops the whole submit.
                        if (CommonUtils.isStringEmpty(line.getValue())) {
                            this.view.showMsg("还有工艺线路没有填写结果");
                            return;
                        }
                    }

                    for (EquipmentLineBean line : lines) {
                        if (line != null) {
                            String value = line.getValue();
                            String taskLineId = line.getTaskLineId();
                            boolean sAbnormal = false;
                            // Input types 1 to 4 each compare the value with fixed text; other
                            // types leave sAbnormal false.
                            switch (line.getInputType()) {
                                case 1:
                                    if ("".equals(value)
                                            || "".equals(value)
                                            || "".equals(value)) {
                                        sAbnormal = true;
                                    }
                                    break;
                                case 2:
                                    sAbnormal = "".equals(value);
                                    break;
                                case 3:
                                    sAbnormal = "".equals(value);
                                    break;
                                case 4:
                                    sAbnormal = "".equals(value);
                                    break;
                            }
                            Log.e("", CommonUtils.isStringEmpty(bsbh) + "" + bsbh + ":" + (sAbnormal || line.getIsControl() == 1) + ":" + sAbnormal +
                                    ":" + (bean.getIsMend() != 1 || sAbnormal || abnormal) + ":" + (bean.getIsMend() != 1) + ":" + abnormal);
                            // Submitting stops only when no fault description (bsbh) is set, the
                            // line is abnormal or a control line, the equipment is not mended or a
                            // line is abnormal, and setLines found an abnormal value. Lines
                            // earlier in the loop have already been saved when this stops.
                            if (CommonUtils.isStringEmpty(bsbh) &&
                                    (sAbnormal || line.getIsControl() == 1) &&
                                    (bean.getIsMend() != 1
                                            || sAbnormal || abnormal) &&
                                    abnormal
                                    ) {
                                this.view.showMsg("有工艺线路异常(需要报修),请先报修");
                                return;
                            }
                            //保存每一个巡检线路的内容
                            dataManager.updateLineValue(bean.getTaskId(), bean.getEquiId(), taskLineId, value);
                        }
                    }

                    // A failed save only shows a message; the photo check and saveOk still run.
                    if (!dataManager.saveEquipmentResult(bean.getTaskId(), bean.getEquiId(), resultDescribe, result, bsbh, status)) {
                        this.view.showMsg("");
                    }

                    //除以下版本外,没有照片时需先拍照
                    switch (x.app().getString(R.string.VERSION_TYPE)) {
                        case "shidi_test":
                        case "shidi":
                        case "lichuang":
                        case "zhuguang":
                            break;
                        default:
                            // Other builds with no photo open the camera with request code 3 and
                            // return, so saveOk is not called and the line values and result stay
                            // saved.
                            if (noFiles) {
                                onAddPicture(3);
                                return;
                            }
                            break;
                    }
                    // The timestamp is only written to the log.
                    String now = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    Log.e("查看提交数据", now + status + bean.getEquiId() + now);
                    this.view.saveOk();
                } else {
                    this.view.showMsg("还有工艺线路没有填写结果(01)");
                }
            }
        }
    }

    /**
     * 描述：退出界面
     */
    @Override
    public void exit() {
        //是否禁止修改图片
        boolean finished = dataManager.isFinished(bean.getTaskId(), EquipmentMaintenance.class);
        //如果允许修改图片,就填true
        view.exit(!finished);
    }

    /**
     * 描述：选中照相
     *
     * @param requestCode
     */
    @Override
    public void onAddPicture(int requestCode) {
        //是否禁止修改图片
        boolean finished = dataManager.isFinished(bean.getTaskId(), EquipmentMaintenance.class);
        // Photos can't be added once the task is finished, and this is checked before the camera
        // permission.
        if (finished) {
            view.showMsg("不允许添加图片");
            return;
        }
        // Without camera permission the camera is not opened; the request code is passed through
        // unchanged.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        view.toCameraView(requestCode);
    }

    /**
     * 描述：拍照之后用PictureEditer编辑
     *
     * @param url
     */
    @Override
    public void previewPicture(String url) {
        // The path must be non-empty and exist on disk before the editor opens.
        if (CommonUtils.isStringEmpty(url)) {
            view.showMsg("");
        } else {
            if (!new File(url).exists()) {
                view.showMsg("");
            } else {
                view.toPictureEditerView(url);
            }
        }
    }

    /**
     * 描述：添加图片并重新加载gridview
     *
     * @param url
     */
    @Override
    public void addFile(String url) {
        if (CommonUtils.isStringEmpty(url)) {
            this.view.showMsg("添加失败,图片不存在");
        } else {
            if (!new File(url).exists()) {
                this.view.showMsg("添加失败,图片不存在");
            } else {
                // The new path is appended after a comma, so "a.jpg" plus "b.jpg" is stored as
                // "a.jpg,b.jpg"; the bean and the DAO get the same string before the grid reloads.
                String files = bean.getFiles();
                if (!CommonUtils.isStringEmpty(files)) {
                    url = files + "," + url;
                }
                bean.setFiles(url);
                dataManager.updateEquipmentFiles(bean.getTaskId(), bean.getEquiId(), url);
                loadFiles();
            }
        }
    }

    /**
     * 描述：选中图片,点击作用
     *
     * @param url
     */
    @Override
    public void openFile(String url) {
        // An empty path reloads the grid so it matches the stored list.
        if (CommonUtils.isStringEmpty(url)) {
            view.showMsg("不存在该文件");
            loadFiles();
        } else {
            // Only paths ending in "jpg" open in the picture view, which is the same rule
            // loadFiles uses.
            if (url.endsWith("jpg")) {
                view.toPictureView(url);
            } else {
                view.showMsg("文件类型错误");
            }
        }
    }

    /**
     * 描述：删除选中的照片
     *
     * @param url
     */
    @Override
    public void deleteFile(String url) {
        //是否禁止修改图片
        boolean finished = dataManager.isFinished(bean.getTaskId(), EquipmentMaintenance.class);
        // Deleting is refused once the task is finished, the same rule onAddPicture uses.
        if (finished) {
            this.view.showMsg("不允许删除图片");
        } else {
            String files = bean.getFiles();
            // contains is a substring test, so the loop below rebuilds the list and drops only
            // exact matches.
            if (!CommonUtils.isStringEmpty(files) && files.contains(url)) {
                String news = "";
                // Empty entries are dropped as well; "a.jpg,b.jpg,c.jpg" minus "b.jpg" builds
                // "a.jpg,c.jpg," and the trailing comma is cut below.
                for (String file : files.split(",")) {
                    if (!file.equals(url) && !CommonUtils.isStringEmpty(file)) {
                        news += file + ",";
                    }
                }
                // When nothing is left, news stays empty and an empty list is stored.
                if (!CommonUtils.isStringEmpty(news)) {
                    news = news.substring(0, news.length() - 1);
                }
                bean.setFiles(news);
                dataManager.updateEquipmentFiles(bean.getTaskId(), bean.getEquiId(), news);
                loadFiles();
            } else {
                this.view.showMsg("不存在该文件");
                loadFiles();
            }
        }
    }

    /**
     * 描述：保存检查结论
     */
    @Override
    public void setResult(String result) {
        // Stored only; submitResult checks it and saves it as the conclusion.
        this.result = result;
    }

    /**
     * 描述：跳转到报修
     */
    @Override
    public void report() {
        if (bean == null) {
            view.showMsg("");
        } else {
            // Hands the task-equipment id, equipment id and name to the repair screen.
            view.toReport(bean.getTaskEqId(), bean.getEquiId(), bean.getEquiIdName());
        }
    }

    @Override
    public void setFaultDescribe(@Nullable String desc) {
        if (bean == null) {
            view.showMsg("");
        } else {
            // The text replaces bsbh, so a non-empty description lifts the repair block in
            // submitResult.
            this.bsbh = desc;
        }
    }

    @Override
    public void setLines(List<EquipmentLineBean> lines) {
        // A null list becomes empty, so abnormal keeps its previous value and the conclusion
        // buttons follow it.
        if (lines == null) {
            lines = new ArrayList<>();
        }
        this.lines = lines;
        // Lines are checked in order and the loop stops at the first abnormal one, so abnormal
        // reflects that line, or the last line checked if none is abnormal.
        for (EquipmentLineBean line : lines) {
            //异常合集（需要报修的保养状态），参考值、单选题判断对错
            Log.e("查看异常合集", line.getInputType() + ":" + abnormal);
            // Type 1 is abnormal when a value is entered and differs from the expected text for
            // its check type; a matching or empty value resets abnormal to false.
            if (line.getInputType() == 1) {
                String checkType = line.getCheckType() == 1 ? "" :
                        line.getCheckType() == 2 ? "" :
                                line.getCheckType() == 3 ? "" : "";
                if (!CommonUtils.isStringEmpty(line.getValue())
                        && !checkType.equals(line.getValue())
                        ) {
                    abnormal = true;
                    break;
                } else {
                    abnormal = false;
                    continue;
                }
            } else if (line.getInputType() == 2) {
                if (CommonUtils.isStringEmpty(line.getValue())) {
                    continue;
                }
                // An unparseable value counts as 0, so "abc" against a rule of "1|5" is abnormal.
                double number;
                try {
                    number = Double.parseDouble(line.getValue());
                } catch (NumberFormatException e) {
                    number = 0D;
                }
                String referenceValue = line.getReferenceValue();
                Log.e("查看异常合集001", referenceValue + ":" + abnormal);
                if (CommonUtils.isStringEmpty(referenceValue)) {
                    continue;
                }
                // The reference value has the form "code|limit", for example "4|80"; anything
                // without exactly two parts is skipped.
                String[] split = referenceValue.split("\\|");
                if (split.length != 2) {
                    continue;

                }
                // Code 1 needs a value above the limit, 2 below it, 3 at least the limit and 4 at
                // most the limit. An unparseable limit falls back to 0 for the lower bounds and
                // 9999.99 for the upper ones.
                switch (split[0]) {
                    case "1":

                        double greaterThan = 0D;
                        try {
                            greaterThan = Double.parseDouble(split[1]);
                        } catch (NumberFormatException e) {
                        }
                    // With "1|5", a value of 5 is abnormal and 5.1 is normal.
                    if (number <= greaterThan //大于多少才为正常
                            ) {
                        abnormal = true;
                    } else {
                        abnormal = false;
                    }
                    break;
                    case "2":
                        double lessThan = 9999.99;

                        try {
                            lessThan = Double.parseDouble(split[1]);
                        } catch (NumberFormatException e) {
                        }
                        if (number >= lessThan) {
                            abnormal = true;
                        } else {
                            abnormal = false;
                        }
                        break;
                case "3":
                    double notLessThan = 0D;

                    try {
                        notLessThan = Double.parseDouble(split[1]);
                    } catch (NumberFormatException e) {
                    }
                    Log.e("查看异常合集003",number+":"+notLessThan);
                    if (number < notLessThan) {//不能小于多少
                        abnormal = true;
                    } else {
                        abnormal = false;
                    }
                    break;
                case "4":
                    double notGreaterThan = 9999.99;

                    try {
                        notGreaterThan = Double.parseDouble(split[1]);
                    } catch (NumberFormatException e) {
                    }
                    if (number > notGreaterThan) {//不能大于多少
                        abnormal = true;
                    } else {
                        abnormal = false;
                    }
                    break;
                case "5":
                    // Code 5 is an inclusive range "min,max": "5|10,20" accepts 10 through 20, so
                    // 25 is abnormal. A missing max falls back to 9999.99.
                    String[] rangeLimits = split[1].split(",");
                    double rangeMin = 0D;
                    try {
                        rangeMin = Double.parseDouble(rangeLimits[0]);
                    } catch (NumberFormatException e) {
                    }
                    double rangeMax = 9999.99;
                    try {
                        if (rangeLimits.length > 1) rangeMax = Double.parseDouble(rangeLimits[1]);
                    } catch (NumberFormatException e) {
                    }
                    if (number > rangeMax || number < rangeMin) {//不能大于多少或小于多少
                        abnormal = true;
                    } else {
                        abnormal = false;
                    }
                    break;
                case "6":
                    // Code 6 moves each limit 0.01 inward and then rejects values on or beyond
                    // them.
                    String[] openLimits = split[1].split(",");
                    String openLimitsText = openLimits[0]+""+(openLimits.length > 1 ? openLimits[1] : "");
                    double openMin = 0D;
                    try {
                        openMin = Double.parseDouble(openLimits[0])+0.01;
                    } catch (NumberFormatException e) {
                    }
                    double openMax = 9999.99;
                    try {
                        if (openLimits.length > 1) openMax = Double.parseDouble(openLimits[1])-0.01;
                    } catch (NumberFormatException e) {
                    }
                    // With "6|10,20", openMin is 10.01 and openMax 19.99, so 15 is normal and
                    // 10.01 or 19.99 is abnormal.
                    if (number >= openMax || number <= openMin) {//不能大于等于多少或者小于等于多少
                        abnormal = true;
                    } else {
                        abnormal = false;
                    }
                    break;
            }
            // Stops at the first abnormal numeric line, the same as the break used for type 1.
            if (abnormal) {
                break;
            }
            }
        }
        // The conclusion buttons are set from the final flag, so the "false" conclusion is checked
        // whenever any line stopped the loop.
        if (abnormal) {
            view.setRbConclusionFalseChecked(true);
            view.setRbConclusionTrueChecked(false);
        } else {
            view.setRbConclusionFalseChecked(false);
            view.setRbConclusionTrueChecked(true);
        }
    }


    @Override
    public void showStates(List<EqimentStateBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first state in the list is used; an empty list keeps and shows the current
        // status.
        if (list.size() > 0) {
            EqimentStateBean eqimentStateBean = list.get(0);
            if(eqimentStateBean!=null){
                status = eqimentStateBean.getEquipmentStatus();
                view.tvStatesText(eqimentStateBean.getEquipmentStatus());
            }
        } else {
            view.tvStatesText(status);
        }
    }

    @Override
    public void onStateLoadFailed() {
        // Used as a fallback: the equipment's stored status is shown only when it is non-empty;
        // otherwise the current status is left as it is.
        if (!CommonUtils.isStringEmpty(bean.getEquipmentStatus())) {
            status = bean.getEquipmentStatus();
            view.tvStatesText(bean.getEquipmentStatus());
        }
    }

    @Override
    public void showChoiceDialog() {
        // A fixed list of six options is passed to the view; the option the user picks comes back
        // through setStateText.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        view.showDialog(list);
    }

    @Override
    public void setStateText(String s) {
        // Replaces any status set by showStates or onStateLoadFailed, and the new value is sent
        // with the next submit.
        status = s;
        view.tvStatesText(status);
    }

}
