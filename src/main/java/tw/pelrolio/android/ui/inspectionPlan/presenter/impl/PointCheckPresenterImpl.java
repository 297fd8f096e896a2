/*
 * Shows and records the check results for the standards of one inspection point. setPoint prepares
 * the view and, for a non-null point, copies its scan flag and calls init. init reloads the
 * standards, totals the deduction and passes both to the view. setStandards takes the view's
 * current list and updates the select-all box. saveResult writes a result for every checked
 * standard through the DAO and then calls init again, so the totals are rebuilt from the point.
 * The standards field is shared by all of these methods and is replaced on each init or
 * setStandards call.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.contract.ObjectStandardView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.ObjectStandardPresenter;

/**
 * 参数点位生命周期方法实现类
 */
public class PointCheckPresenterImpl implements ObjectStandardPresenter {
    private ObjectStandardView view;
    private InspectionPlanDao dao;
    private List<InspectionPlanObjectStandardBean> standards;
    private InspectionPlanPointBean point;
    /**
     * Taken from the point in setPoint and passed on to setStandardList; init does not refresh it.
     */
    private boolean scanned;

    public PointCheckPresenterImpl(ObjectStandardView view) {
        this.view = view;
        dao = InspectionPlanDaoImpl.getInstance();
        scanned = false;
    }

    @Override
    public void setPoint(InspectionPlanPointBean point) {
        this.point = point;
        view.initRecyclerView();
        view.initListener();
        view.initDrawables();
        if (this.point == null) {
            // For a null point the view shows an error and is asked to exit after a delay, and
            // init is not run.
            view.showMsg("数据异常");
            view.delayExit(1000);
        } else {
            scanned = this.point.isScan();
            init();
        }
    }

    @Override
    public void init() {
        if (point != null) {
            // Select-all is reset on every reload, including the one after saveResult.
            view.setSelectAllChecked(false);
            standards = point.loadInspectionPlanObjectStandardList();
            if (standards == null) {
                standards = new ArrayList<>();
            }
            // A standard adds its full standard score only when its score is below the standard
            // score and its result is "不正常". For example, standard scores 5 and 3 with scores 0
            // and 3 give 5 if the first is abnormal; the second is skipped because 3 is not below
            // 3.
            float score = 0;
            for (InspectionPlanObjectStandardBean standard : standards) {
                if (standard != null) {
                    if (standard.getScore() < standard.getStandardScore()) {
                        if (standard.getCheckResult().equals("不正常")) {
                            score += standard.getStandardScore();
                        }
                    }
                }
            }
            // The format gives two decimals and at least one integer digit, so 5 shows as "扣分:
            // 5.00" and 0 as "扣分: 0.00".
            view.setPointText("扣分: " + new DecimalFormat("##0.00").format(score));
            view.setStandardList(standards, scanned);
        }
    }

    @Override
    public void setStandards(List<InspectionPlanObjectStandardBean> standards) {
        if (standards == null) {
            standards = new ArrayList<>();
        }
        this.standards = standards;
        // Null entries are skipped, so an empty or all-null list leaves complete true and checks
        // the select-all box.
        boolean complete = true;
        for (InspectionPlanObjectStandardBean standard : standards) {
            if (standard != null) {
                if (!standard.isChecked()) {
                    complete = false;
                    break;
                }
            }
        }
        view.setSelectAllChecked(complete);
    }

    @Override
    public void saveResult(boolean isNormal) {
        List<InspectionPlanObjectStandardBean> selection = new ArrayList<>();
        if (standards == null) {
            standards = new ArrayList<>();
        }
        // Only checked standards are saved; when none is checked the user is prompted and nothing
        // is written.
        for (InspectionPlanObjectStandardBean standard : standards) {
            if (standard.isChecked()) {
                selection.add(standard);
            }
        }
        if (selection.size() == 0) {
            view.showMsg("请选择巡查对象");
        } else {
            for (InspectionPlanObjectStandardBean standard : selection) {
                // isNormal saves the full standard score as "正常". Otherwise 0 is saved as "不正常",
                // and init then counts that standard as a deduction.
                dao.saveStandardResult(standard.getTaskId(),
                        standard.getPointId(),
                        standard.getObjId(),
                        standard.getSysStandId(),
                        isNormal ? standard.getStandardScore() : 0,
                        isNormal ? "正常" : "不正常");
            }
            init();
        }
    }

    @Override
    public boolean isScanned() {
        return scanned;
    }
}
