/*
 * Loads the points of one inspection plan into a PointCallback view in two passes. openPlan stores
 * the plan, clears the view's list and then runs loadPoints, so each call replaces the plan the
 * view is built from. loadPoints fetches the full point list, orders it by ascending sort value
 * and hands it to setPointList. It then fetches the list returned by
 * loadInspectionPlanPointList(true), orders it by scan time and passes it to addPointList. Both
 * sort helpers reorder the given list in place and return that same list object.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointCallback;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanOpenPresenter;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位Layout生命周期方法实现类
 */
public class PlanDetailPresenterImpl2 implements PlanOpenPresenter {
    private PointCallback view;
    /**
     * Set only by openPlan; while it is null, loadPoints does nothing.
     */
    private InspectionPlanBean plan;

    public PlanDetailPresenterImpl2(PointCallback view) {
        this.view = view;
    }

    /**
     * 设置巡查任务并加载点位
     *
     * @param plan 巡查任务Bean
     */
    @Override
    public void openPlan(InspectionPlanBean plan) {
        this.plan = plan;
        // clearList runs before the null check in loadPoints, so it takes effect even when plan is
        // null.
        view.clearList();
        loadPoints();
    }

    /**
     * 加载巡查点位
     */
    private void loadPoints() {
        if (plan != null) {
            List<InspectionPlanPointBean> listWhole = plan.loadInspectionPlanPointList();
            // A null list is replaced by an empty one so the sort can call size() and the view
            // still receives a list.
            if (listWhole == null) {
                listWhole = new ArrayList<>();
            }
            listWhole = sortByOrder(listWhole);
            view.setPointList(listWhole);
            // The second list comes from the overload taking true and is sorted separately by scan
            // time, then passed to addPointList after the full list has been set.
            List<InspectionPlanPointBean> listEffective = plan.loadInspectionPlanPointList(true);
            if (listEffective == null) {
                listEffective = new ArrayList<>();
            }
            listEffective = sortByScanTime(listEffective);
            view.addPointList(listEffective);
        }
    }

    /**
     * Sorts ascending by getSort(); for example, sort values 2, 0, 1 become 0, 1, 2. Lists with
     * fewer than two elements are returned without sorting.
     */
    private List<InspectionPlanPointBean> sortByOrder(List<InspectionPlanPointBean> list) {
        if (list.size() > 1) {
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareBySort((InspectionPlanPointBean) lhs,
                            (InspectionPlanPointBean) rhs);
                }

                public int compareBySort(InspectionPlanPointBean lhs,
                                         InspectionPlanPointBean rhs) {
                    int x1 = lhs.getSort();
                    int x2 = rhs.getSort();
                    // Compares explicitly rather than by subtraction and returns only -1, 0 or 1.
                    return ((x1 < x2) ? -1 : ((x1 > x2) ? 1 : 0));
                }

            });
        }
        return list;
    }

    private List<InspectionPlanPointBean> sortByScanTime(List<InspectionPlanPointBean> list) {
        if (list.size() > 1) {
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByScanTime((InspectionPlanPointBean) lhs,
                            (InspectionPlanPointBean) rhs);
                }

                public int compareByScanTime(InspectionPlanPointBean lhs,
                                             InspectionPlanPointBean rhs) {
                    // Null entries sort before any non-null point, and two nulls are equal.
                    if (lhs == null && rhs == null) {
                        return 0;
                    } else if (rhs == null) {
                        return 1;
                    } else if (lhs == null) {
                        return -1;
                    }
                    // A null or empty scan time counts as an empty string, which the collator
                    // places before any non-empty time, so points without a scan time come first.
                    String lhsScanTime = (CommonUtils.isStringEmpty(lhs.getScanTime()))
                            ? ""
                            : lhs.getScanTime();
                    String rhsScanTime = (CommonUtils
                            .isStringEmpty(rhs.getScanTime())) ? ""
                            : rhs.getScanTime();
                    return Collator.getInstance(Locale.CHINA).compare(
                            lhsScanTime, rhsScanTime);
                }
            });
        }
        return list;
    }
}
