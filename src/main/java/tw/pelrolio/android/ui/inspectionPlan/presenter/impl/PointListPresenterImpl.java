/*
 * Lists the must-visit points of one inspection plan on a tabbed page. initFromIntent sets up the
 * view, reads the task id extra, looks the plan up through the DAO and calls init, or exits when
 * no plan is found. The selected tab index is kept in sortType. onPageSelected stores it and
 * reloads, and init both passes it to loadInspectionPlanMustPointList and uses it to choose the
 * ordering. Tab 0 shows all points ordered by sort value and then name, tab 1 shows only points
 * with a scan time ordered by that time, and any other index leaves the view's list untouched.
 * showPoint opens a point unless its state is 1.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanObjectView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointPagePresenter;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位List生命周期方法实现类
 */
public class PointListPresenterImpl implements PointPagePresenter {
    private PlanObjectView view;
    private InspectionPlanDao dao;
    private InspectionPlanBean plan;
    /**
     * Tab index; it starts at 0, so the first init uses the tab 0 ordering.
     */
    private int sortType = 0;

    public PointListPresenterImpl(PlanObjectView view) {
        this.view = view;
        dao = InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void initFromIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        view.initRecyclerView();
        // A missing extra gives a null id, which is passed to findPlan unchanged.
        String taskId = intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        plan = dao.findPlan(taskId);
        if (plan == null) {
            view.showMsg("没有找到该任务");
            view.delayExit(1000);
        } else {
            init();
        }
    }

    @Override
    public void init() {
        if (plan != null) {
            // sortType is passed to the loader and is also used below to choose the ordering.
            List<InspectionPlanPointBean> list = plan.loadInspectionPlanMustPointList(sortType);
            // Lists that are null or empty never reach setList, so the view keeps
            // whatever it showed last.
            if (list != null && list.size() > 0) {
                if (sortType == 0) {
                    // The list is sorted in two passes, by name first and then by sort value.
                    // Collections.sort is stable, so points with equal sort values stay in name
                    // order.
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object lhs, Object rhs) {
                            return compareByName((InspectionPlanPointBean) lhs,
                                    (InspectionPlanPointBean) rhs);
                        }

                        public int compareByName(InspectionPlanPointBean lhs,
                                                 InspectionPlanPointBean rhs) {
                            if (lhs == null && rhs == null) {
                                return 0;
                            } else if (rhs == null) {
                                return 1;
                            } else if (lhs == null) {
                                return -1;
                            }
                            String lhsName = (CommonUtils.isStringEmpty(lhs
                                    .getPointSimpleName())) ? ""
                                    : lhs.getPointSimpleName();
                            String rhsName = (CommonUtils.isStringEmpty(rhs
                                    .getPointSimpleName())) ? ""
                                    : rhs.getPointSimpleName();
                            // Names are compared with a Chinese-locale collator; null or empty
                            // simple names count as empty strings and come first.
                            return Collator.getInstance(Locale.CHINA).compare(
                                    lhsName, rhsName);
                        }

                    });
                    Collections.sort(list, new Comparator() {
                        @Override
                        public int compare(Object lhs, Object rhs) {
                            return compareBySort((InspectionPlanPointBean) lhs,
                                    (InspectionPlanPointBean) rhs);
                        }

                        public int compareBySort(InspectionPlanPointBean lhs,
                                                 InspectionPlanPointBean rhs) {
                            if (lhs == null) {
                                return -1;
                            } else if (rhs == null) {
                                return 1;
                            } else {
                                // Sorts descending by sort value. Example: points 3 "B", 1 "A", 3
                                // "C" are A, B, C after the name pass and B, C, A after this pass.
                                return rhs.getSort() - lhs.getSort();
                            }
                        }
                    });
                    view.setList(list);
                } else if (sortType == 1) {
                    // Tab 1 keeps only points whose scan time is non-empty, so unscanned points
                    // are hidden on that tab.
                    List<InspectionPlanPointBean> scannedPoints = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!CommonUtils.isStringEmpty(list.get(i).getScanTime())) {
                            scannedPoints.add(list.get(i));
                        }
                    }
                    Collections.sort(scannedPoints, new Comparator() {
                        @Override
                        public int compare(Object lhs, Object rhs) {
                            return compareByScanTime((InspectionPlanPointBean) lhs,
                                    (InspectionPlanPointBean) rhs);
                        }

                        public int compareByScanTime(InspectionPlanPointBean lhs,
                                                     InspectionPlanPointBean rhs) {
                            if (lhs == null && rhs == null) {
                                return 0;
                            } else if (rhs == null) {
                                return 1;
                            } else if (lhs == null) {
                                return -1;
                            }
                            String lhsScanTime = (CommonUtils.isStringEmpty(lhs.getScanTime()))
                                    ? ""
                                    : lhs.getScanTime();
                            String rhsScanTime = (CommonUtils
                                    .isStringEmpty(rhs.getScanTime())) ? ""
                                    : rhs.getScanTime();
                            // Scan times are compared as text with the Chinese-locale collator, so
                            // the order follows their string form.
                            return Collator.getInstance(Locale.CHINA).compare(
                                    lhsScanTime, rhsScanTime);
                        }
                    });
                    // Only the filtered list is shown. If no point has a scan time, an empty list
                    // is passed to the view, unlike the null or empty loader result, which is
                    // never passed.
                    view.setList(scannedPoints);

                }
            }
        }
    }

    /**
     * 切换页面
     */
    @Override
    public void onPageSelected(int position) {
        // The tab position becomes sortType, so positions other than 0 and 1 still load a list but
        // set nothing.
        sortType = position;
        init();
    }

    /**
     * 跳转到点位
     *
     * @param pointBean 点位
     */
    @Override
    public void showPoint(InspectionPlanPointBean pointBean) {
        // State 1 blocks navigation with a message; any other state opens the point by its task
        // and point id.
        if (pointBean.getPointState() == 1) {
            view.showMsg("该点位任务已完成");
        } else {
            view.toInspectionObjectActivity(pointBean.getTaskId(),
                    pointBean.getPointId());
        }
    }
}
