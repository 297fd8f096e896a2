/*
 * Presenter for the form that records a quality check-in for one task. One QualityCheckIn object
 * is built up across calls. `init` sets the task id and an optional preselected point and loads
 * the task's QualityCheck. Each select method asks the view for a list, and the matching show
 * method copies the chosen ids and names into the record. `saveCheckIn` validates, fills or clears
 * the rectification fields, removes earlier check-ins of the task, saves and flags the task as
 * changed. `init` must run before the other calls because they dereference `check` and `taskId`
 * without null checks.
 */
package tw.pelrolio.android.ui.Quality.checkin.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppPreferences;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.CheckDetailView;
import tw.pelrolio.android.ui.Quality.view.QualityTaskEditView;
import tw.pelrolio.android.util.CommonUtils;

public class QualityCheckInEditPresenter implements CheckDetailView {
    private QualityTaskEditView view;
    /**
     * Created once in the constructor, mutated by each show/set call, and persisted by
     * `saveCheckIn`.
     */
    private QualityCheckIn checkIn;
    private QualityDao dataManager;
    private UserDao userManager;

    private QualityCheck check;
    private String taskId;//工单id
    /**
     * Currently chosen points; handed back to the view by `selectPoints` so the list can show the
     * current choice.
     */
    private List<QualityDetailPoint> pointList;//关联部位集合

    public QualityCheckInEditPresenter(QualityTaskEditView view) {
        this.view = view;
        checkIn = new QualityCheckIn();
        dataManager = QualityDataManager.getInstance();
        userManager = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra("TaskId");
        // The list is only created when null, so a second `init` appends to the existing points.
        if (pointList == null) {
            pointList = new ArrayList<>();
        }
        String pointId = intent.getStringExtra("PointId");
        // When the Intent names a point that exists for the task, it becomes the initial
        // selection. Its id goes into the record and its name is shown with the re-select suffix.
        if (!CommonUtils.isStringEmpty(pointId)) {
            QualityDetailPoint detailPoint = dataManager.findDetailPoint(taskId, pointId);
            if (detailPoint != null) {
                String pointName = detailPoint.getPointName();
                checkIn.setPointIds(detailPoint.getPointId());
                if (CommonUtils.isStringEmpty(pointName)) {
                    pointName = "";
                } else {
                    pointName += "(点击可重新选择)";
                }
                view.setTvContentPointText(pointName);

                pointList.add(detailPoint);
            }
        }

        checkIn.setTaskId(taskId);
        check = dataManager.findQualityCheck(taskId);

        view.initActionBar();
        String coerceHint;
        // An `isCoerce` value of 1 also makes the note and remark required in `saveCheckIn`.
        if (check.getIsCoerce() == 1) {
            coerceHint = "";
        } else {
            coerceHint = "";
        }
        view.setEtContentSampleTextHint("" + coerceHint + "");
        view.setEtContentCheckTextHint("" + coerceHint + "");
        view.setTvContentTypeTextHint("");
        view.setTvContentPointTextHint("");
        view.setEtContentAdviceTextHint("请填写整改意见");
        view.setTvContentPersonTextHint("");
        view.setEtContentTermTextHint("请填写整改期限(单位:小时)(必填)");
        view.setTvContentPenaltyPersonTextHint("");

        // The penalty field defaults to the detail task's point value, which is the upper bound
        // later enforced in `saveCheckIn`. A point of "10" shows as "10.0" in the hint, because
        // `parseFloat` reformats it. A non-numeric point throws NumberFormatException here.
        QualityDetailTask detailTask = check.getDetailTask();
        if (detailTask == null) {
            view.setEtContentPenaltyText("0");
            view.setEtContentPenaltyTextHint("扣罚分数应该小于等于0" + coerceHint + "");
        } else {
            view.setEtContentPenaltyText(detailTask.getPoint());
            view.setEtContentPenaltyTextHint("扣罚分数应该小于等于" + Float.parseFloat(detailTask.getPoint()) + coerceHint + "");
        }
    }


    @Override
    public void setCheckResult(String checkResult) {
        checkIn.setCheckResult(checkResult);
        // A null argument throws NullPointerException. Only a result equal to the literal shows
        // the extra rectification views.
        if (checkResult.equals("")) {
            view.setMoreViewVisible(View.VISIBLE);
        } else {
            view.setMoreViewVisible(View.GONE);
        }
    }

    @Override
    public void selectProblem() {
        // Problems offered are filtered by the task's professional name.
        view.showProblemList(dataManager.listProblems(check.getProfessionalName()));
    }

    @Override
    public void showProblem(Problem problem) {
        if (problem == null) {
            view.showMsg("");
        } else {
            checkIn.setProblemType(problem.getProblemId());
            view.setTvContentTypeText(problem.getProblemType() + "(点击可重新选择)");

            String period;
            // With the quality preference off, the period comes from the chosen problem; with it
            // on, it comes from the task's rectify hours. It is stored now, but a term typed on
            // the form replaces it in `saveCheckIn`.
            if (!AppPreferences.getInstance().isQualityEnabled()) {
                period = problem.getRectificationPeriod();
            } else {
                //获取整改期限
                period = check.getRectifyHours();
            }
            view.setEtContentTermText(period);
            view.setEtContentTermTextHint("" + period + "" + period + "");
            checkIn.setRectificationPeriod(period);
        }
    }

    @Override
    public void selectPoints() {
        //跳转部位关联
        view.showPointList(check.getDetailDetailPoints(), pointList);
    }

    @Override
    public void showPoints(List<QualityDetailPoint> detailPoints) {
        // `pointList` takes the argument before null is replaced, so a null selection leaves
        // `pointList` null for the next `selectPoints`. Null entries are skipped, but separators
        // follow the index, so [A, null] gives names "A," and a trailing comma in ids.
        pointList = detailPoints;
        if (detailPoints == null) {
            detailPoints = new ArrayList<>();
        }
        String names = "";
        String ids = "";
        for (int i = 0; i < detailPoints.size(); i++) {
            QualityDetailPoint detailPoint = detailPoints.get(i);
            if (detailPoint != null) {
                names += detailPoint.getPointName();
                ids += detailPoint.getPointId();
                if (i != detailPoints.size() - 1) {
                    names += ",";
                    ids += ",";
                }
            }
        }
        checkIn.setPointIds(ids);
        if (CommonUtils.isStringEmpty(names)) {
            names = "";
        } else {
            names += "(点击可重新选择)";
        }
        view.setTvContentPointText(names);
    }

    @Override
    public void selectPerson(boolean isPenalty) {
        // Without stored user info every person is listed. Otherwise the list comes from
        // `findPersons` with the user's code.
        UserInfo info = userManager.findUserInfo();
        if (info == null) {
            view.showPersonList(userManager.listPersons(), isPenalty);
        } else {
            view.showPersonList(userManager.findPersons(info.getUserCode()), isPenalty);
        }
    }

    @Override
    public void showPerson(Person person, boolean isPenalty) {
        // The flag picks which pair is filled: the rectifier id and name, or the penalized
        // person's id and name. A null person throws NullPointerException.
        if (!isPenalty) {
            checkIn.setAbarPId(person.getUserCode());
            checkIn.setAbarPIdName(person.getUserName());
            view.setTvContentPersonText(person.getUserName() + "(点击可重新选择)");
        } else {
            checkIn.setReducePId(person.getUserCode());
            checkIn.setReducePIdName(person.getUserName());
            view.setTvContentPenaltyPersonText(person.getUserName() + "(点击可重新选择)");
        }
    }

    @Override
    public void saveCheckIn(String sample, String check, String advice, String term, String penalty) {
        checkIn.setCheckNote(sample);   //抽检备注
        checkIn.setCheckRemark(check);  //检查说明
        //检查结果
        if (CommonUtils.isStringEmpty(checkIn.getCheckResult())) {
            view.showMsg("");
            return;
        }

        // When `isCoerce` is 1 and the result differs from the literal, both the note and the
        // remark must be non-empty.
        if (!checkIn.getCheckResult().equals("") && this.check.getIsCoerce() == 1) {
            if (CommonUtils.isStringEmpty(sample)) {
                view.showMsg("");
                return;
            }
            if (CommonUtils.isStringEmpty(check)) {
                view.showMsg("");
                return;
            }
        }

        //--判断整改信息
        if (checkIn.getCheckResult().equals("")) {

            if (CommonUtils.isStringEmpty(checkIn.getProblemType())) {
                view.showMsg("");
                return;
            }

            checkIn.setRectificationNote(advice); //整改意见

            if (CommonUtils.isStringEmpty(checkIn.getAbarPId())) {
                view.showMsg("请选择整改人");
                return;
            }

            // A typed term overrides the period from `showProblem`. It must parse as a positive
            // int: "24" passes, "0" is rejected, and "1.5" fails to parse.
            if (!CommonUtils.isStringEmpty(term)) {
                checkIn.setRectificationPeriod(term);
            }
            if (CommonUtils.isStringEmpty(checkIn.getRectificationPeriod())) {
                view.showMsg("");
                return;
            }

            try {
                int value = Integer.parseInt(checkIn.getRectificationPeriod());
                if (value <= 0) {
                    view.showMsg("整改期限必须大于0");
                    return;
                }
            } catch (NumberFormatException ex) {
                view.showMsg("");
                return;
            }


            // An empty penalty is replaced before parsing. Total is the detail task's point, or 0
            // without a detail task, and the penalty must lie in [0, total]. With total 10, "3"
            // passes and "12" is rejected. A non-numeric point from the task is caught here too
            // and gives the same message as a bad penalty.
            if (CommonUtils.isStringEmpty(penalty)) {
                penalty = "";
            }

            QualityDetailTask task = this.check.getDetailTask();
            double reduce = 0, total = 0;
            try {
                total = task == null ? 0 : Double.parseDouble(task.getPoint());
                reduce = Double.parseDouble(penalty);

                if (reduce < 0 || reduce > total) {
                    view.showMsg("扣罚分数必须大于等于0且小于等于" + total);
                    return;
                }

            } catch (NumberFormatException ex) {
                view.showMsg("请填写正确的整改期限(大于等于0)");
                return;
            }

            checkIn.setReducePoint(penalty);

            // Only a penalty above zero requires a penalized person; zero needs none.
            if (reduce > 0 && CommonUtils.isStringEmpty(checkIn.getReducePId())) {
                view.showMsg("请选择被扣罚人");
                return;
            }
        } else {
            //清空整改信息
            checkIn.setProblemType("");
            checkIn.setPointIds("");
            checkIn.setRectificationNote("");
            checkIn.setAbarPId("");
            checkIn.setAbarPIdName("");
            checkIn.setRectificationPeriod("");
            checkIn.setReducePoint("");
            checkIn.setReducePId("");
            checkIn.setReducePIdName("");
        }

        // The loop variable shadows the field, so `this.checkIn` is the record being saved. If the
        // new result equals the literal, only older records with a different result are deleted.
        // Otherwise `deleteCheckIns` removes every record of the task, and it is called once per
        // listed record.
        List<QualityCheckIn> list = dataManager.listCheckIns(taskId);
        if (!CommonUtils.isListEmpty(list)) {
            //清理该工单之前录入的检查记录
            for (QualityCheckIn checkIn : list) {
                if ("".equals(this.checkIn.getCheckResult())) {
                    if (!"".equals(checkIn.getCheckResult())) {
                        dataManager.deleteCheckIn(checkIn);
                    }
                } else {
                    dataManager.deleteCheckIns(taskId);
                }
            }
        }

        //保存检查信息
        boolean saveSuccess = this.dataManager.saveCheckIn(checkIn);
        if (!saveSuccess) {
            view.showMsg("");
        } else {
            view.showMsg("");
            //修改工单关联的质检明细单
            QualityCheck qualityCheck = this.dataManager.findQualityCheck(taskId);
            if (qualityCheck != null) {
                qualityCheck.setChange(true);//设置为：任务被修改(提交整改录入标识)
                if (this.dataManager.saveQualityCheck(qualityCheck)) {
                    //任务状态
                    QualityDetailTask detailTask = qualityCheck.getDetailTask();
                    if (detailTask != null) {
                        detailTask.setTaskStatus("");
                        this.dataManager.saveDetailTask(detailTask);
                    }
                }
            }

            //返回上一层并刷新界面
            view.exit(true);
        }
    }


    @Override
    public void checkIn() {
        // Confirmation without restriction (false) is offered when the task has no records.
        // Otherwise the code looks for a stored record with an id whose result equals the literal.
        // If one exists, only a current result equal to the literal may continue; any other result
        // gets a refusal message. With no such record, the confirmation is shown with true.
        boolean isUpChangeState = false;
        List<QualityCheckIn> list = dataManager.listCheckIns(taskId);
        if (CommonUtils.isListEmpty(list)) {
            view.showConfirmCheckIn(false);
        } else {
            //查找已提交到服务器的记录
            for (QualityCheckIn checkIn : list) {
                if ("".equals(checkIn.getCheckResult()) && !CommonUtils.isStringEmpty(checkIn.getId())) {
                    isUpChangeState = true;
                    break;
                }
            }
            if (isUpChangeState) {
                if ("".equals(checkIn.getCheckResult())) {
                    view.showConfirmCheckIn(false);
                } else {
                    view.showMsg("服务器存在整改记录,不允许再添加\"合格\"或\"不涉及\"记录");
                }
                return;
            }
            view.showConfirmCheckIn(true);
        }
    }
}
