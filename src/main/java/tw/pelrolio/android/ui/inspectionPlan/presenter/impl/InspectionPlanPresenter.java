/*
 * Drives the inspection-plan point screen: it loads a plan's points, orders them for display and
 * handles scanning, photos, incident reports and completion for each point, passing each outcome
 * to the PlanPointView. setPlan must run first; it loads the user and calls init, which builds the
 * ordered list. scanPoint, toCamera and reportIncident record the chosen point in currentPoint,
 * which later calls such as onPointScanResult, addFile, saveIncident and toReport read. Scans are
 * written through the plan DAO, and the first successful scan on a plan in state 0 also marks the
 * plan as started.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.util.Log;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanFileBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanPointView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointOperatePresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class InspectionPlanPresenter implements PointOperatePresenter {

    private PlanPointView view;
    private InspectionPlanBean planBean;
    private UserInfo userInfo;
    private InspectionPlanDao taskService;
    private UserDao sessionManager;
    /**
     * The point that the last scanPoint, toCamera or reportIncident call acted on. It is replaced
     * by later calls, never cleared, so it stays set between screens.
     */
    private InspectionPlanPointBean currentPoint;
    /**
     * Scanned points shown at the top of the list. init replaces it with the plan's scan list and
     * then adds any scanned point whose pointId is not there yet.
     */
    private List<InspectionPlanPointBean> scannedPoints;
    /**
     * Passed as the first argument of loadInspectionPlanPointList in init, where onScanResult
     * passes the scanned content in the same position.
     */
    private String taskId;
    /**
     * Comma-joined object names of the abnormal items, built by reportIncident.
     */
    private String abnormalNames;
    /**
     * Comma-joined paths of the current point's jpg files, rebuilt by each reportIncident call and
     * read by toReport.
     */
    private String photoPaths;

    /**
     * Only stores the view, gets the DAO singletons and starts an empty scanned list; no view call
     * is made until setPlan.
     */
    public InspectionPlanPresenter(PlanPointView view) {
        this.view = view;

        // 获取巡检任务数据服务
        taskService = tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl.getInstance();

        // 获取用户数据服务
        sessionManager = tw.pelrolio.android.dao.impl.UserDaoImpl.getInstance();

        // 已扫描点位
        scannedPoints = new ArrayList<>();
    }

    @Override
    public void setPlan(InspectionPlanBean plan) {

        // The view's list and listeners are set up before the data checks, so they exist even when
        // the screen exits on bad data.
        this.planBean = plan;

        // 创建点位列表
        view.initRecyclerView();

        // 设置扫描和清除按钮
        view.initListener();

        // 获取用户信息
        userInfo = sessionManager.findUserInfo();

        // A missing plan or no stored user both end the screen: the message is shown and delayExit
        // is called with 1000 instead of loading points.
        if (planBean == null || userInfo == null) {
            // 显示消息
            view.showMsg("数据异常");
            view.delayExit(1000);
        } else {
            init();
        }
    }

    @Override
    public void init() {

        // Rebuilds the whole display list on each call, which is why completePoint and
        // saveIncident call it again. With more than one point, the list is sorted, scanned points
        // are pulled out and put in front, newest scan first; with one point or none it is shown
        // exactly as loaded.
        if (planBean != null) {

            // 获取所有点位任务
            List<InspectionPlanPointBean> points = planBean.loadInspectionPlanPointList(taskId, false);

            // 获取已扫描点位任务
            scannedPoints = planBean.updateInspectionPlanPointScanList();
            Log.e("查看数据001", points.size()+":::"+scannedPoints.size());

            // 对点位进行排序
            if (points.size() > 1) {

                /** 按照巡检点名称进行排序 */
                Collections.sort(points, new Comparator() {

                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareByName((InspectionPlanPointBean) lhs,
                                (InspectionPlanPointBean) rhs);
                    }

                    // Orders by simple name with the Chinese collator; empty names compare as ""
                    // and null beans go first. Collections.sort is stable, so this first pass only
                    // settles the order among points the two later passes treat as equal, making
                    // the name the last tie-breaker.
                    int compareByName(InspectionPlanPointBean lhs,
                                      InspectionPlanPointBean rhs) {

                        int result = 0;

                        if (lhs == null && rhs == null) {
                            result = 0;
                        } else if (rhs == null) {
                            result = 1;
                        } else if (lhs == null) {
                            result = -1;
                        } else {

                            String pointNameA = lhs.getPointSimpleName();
                            String pointNameB = rhs.getPointSimpleName();

                            if (CommonUtils.isStringEmpty(pointNameA)) {
                                pointNameA = "";
                            }

                            if (CommonUtils.isStringEmpty(pointNameB)) {
                                pointNameB = "";
                            }

                            result = Collator.getInstance(Locale.CHINA).compare(
                                    pointNameA, pointNameB);

                        }
                        return result;
                    }
                });

                /** 按照巡检点顺序进行排序 */
                Collections.sort(points, new Comparator() {

                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareBySort((InspectionPlanPointBean) lhs,
                                (InspectionPlanPointBean) rhs);
                    }

                    // Subtracts lhs from rhs, so a larger sort value comes first: sort values 5,
                    // 2, 9 end as 9, 5, 2. Points with equal sort keep the name order from the
                    // previous pass.
                    int compareBySort(InspectionPlanPointBean lhs,
                                      InspectionPlanPointBean rhs) {

                        int result = 0;

                        if (lhs == null) {
                            result = -1;
                        } else if (rhs == null) {
                            result = 1;
                        } else {

                            int sortA = rhs.getSort();
                            int sortB = lhs.getSort();

                            result = sortA - sortB;

                        }

                        return result;
                    }
                });


                // 对必巡点进行排序
                Collections.sort(points, new Comparator() {

                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareByMustCheck((InspectionPlanPointBean) lhs,
                                (InspectionPlanPointBean) rhs);
                    }

                    // Also reversed, so a higher isMustCheck value comes first and becomes the
                    // primary key. Example: A(must 1, sort 2), B(must 0, sort 5), C(must 1, sort
                    // 3) end as C, A, B.
                    int compareByMustCheck(InspectionPlanPointBean lhs,
                                           InspectionPlanPointBean rhs) {

                        int result = 0;

                        if (lhs == null) {
                            result = -1;
                        } else if (rhs == null) {
                            result = 1;
                        } else {

                            int isMustA = rhs.getIsMustCheck();
                            int isMustB = lhs.getIsMustCheck();

                            result = isMustA - isMustB;

                        }

                        return result;
                    }
                });

                // 将已扫描的点位筛选出来
                for (int i = 0; i < points.size(); i++) {
                    // Scanned points leave the main list so they can be placed in front later. A
                    // point whose pointId is already in scannedPoints is removed but not added
                    // twice.
                    if (points.get(i).isScan()) {
                        if (isNotInList(points.get(i), scannedPoints)) {
                            scannedPoints.add(points.get(i));
                        }

                        // Stepping i back after the removal makes the loop check the element that
                        // shifted into slot i; without it every point right after a scanned one
                        // would be skipped.
                        points.remove(i);
                        i--;
                    }
                }


                // 对已扫描点位按扫描时间倒序排序
                if (scannedPoints.size() > 1) {
                    Comparator comparator = new Comparator() {
                        @Override
                        public int compare(Object lhs, Object rhs) {

                            return compareByScanTime((InspectionPlanPointBean) lhs,
                                    (InspectionPlanPointBean) rhs);
                        }

                        // Newest scan first: a larger parsed millisecond value returns -1. Times
                        // are read with the same pattern updatePointScan is given when a scan is
                        // stored.
                        int compareByScanTime(InspectionPlanPointBean lhs,
                                              InspectionPlanPointBean rhs) {

                            long scanTimeA = DateUtils.parseToMillis(lhs.getScanTime(),
                                    "yyyy-MM-dd HH:mm:ss");
                            long scanTimeB = DateUtils.parseToMillis(rhs.getScanTime(),
                                    "yyyy-MM-dd HH:mm:ss");

                            if (scanTimeA > scanTimeB) {
                                return -1;
                            } else if (scanTimeA < scanTimeB) {
                                return 1;
                            }
                            return 0;
                        }
                    };
                    Collections.sort(scannedPoints, comparator);

                    // The scanned points, already in time order, are inserted ahead of all
                    // unscanned ones.
                    points.addAll(0, scannedPoints);
                }


                // 只有一个已扫描点位
                if (scannedPoints.size() == 1) {
                    // A single scanned point needs no time sort, so it is simply put at the top.
                    points.add(0, scannedPoints.get(0));
                }
            }

            // 将点位放在列表中显示
            view.setPointList(points);
        }
    }

    @Override
    public void openPoint(InspectionPlanPointBean point) {

        if (point != null) {

            view.showPointDetail(point.getTaskId(), point.getPointId());

        }
    }

    @Override
    public void scanPoint(InspectionPlanPointBean point) {
        if (point != null) {
            // An already scanned point is refused here. Otherwise the point is kept in
            // currentPoint so onPointScanResult can compare the scanned code with its pointId, and
            // the scanner opens with operation code 2.
            if (point.isScan()) {
                view.showMsg("该点位已经扫描过,无需再次扫描");
            } else {
                currentPoint = point;
                view.toScanView(2);
            }
        }
    }

    @Override
    public void onScanResult(String content, boolean isBarCode) {

        // 任务有效期验证
        long endTime = DateUtils.parseToMillis(planBean.getEndTime(), "yyyy-MM-dd");
        //当前系统时间
        String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        // Today's date is formatted and parsed back so both values sit at the start of a day; the
        // plan is rejected only after its end day, and a plan ending today still passes.
        long nowTimeLong = DateUtils.parseToMillis(nowTime, "yyyy-MM-dd");

        if (endTime < nowTimeLong) {
            view.showMsg("已逾期，请获取有效任务");
            return;
        }

        // 通过content查询未完成的巡检点
        List<InspectionPlanPointBean> allPoint = planBean.loadInspectionPlanPointList(content, false);

        // Only the first match is used. An already scanned match just opens its detail without
        // writing a new scan time.
        if (allPoint != null && allPoint.size() > 0) {

            if (allPoint.get(0).isScan()) {
                view.showPointDetail(allPoint.get(0).getTaskId(), allPoint.get(0).getPointId());
            } else {
                // Stores the current time and the user's code and name as the scan record for the
                // matched point.
                boolean ret = taskService.updatePointScan(allPoint.get(0).getTaskId(), allPoint.get(0).getPointId(), DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName());
                if (!ret) {
                    view.showMsg("扫描失败,请重试");
                } else {

                    // The first successful scan moves the plan from state 0 to 1 and stores the
                    // current time through updatePlanBeginTime.
                    if (planBean.getPlanState() == 0) {
                        taskService.updatePlanState(planBean.getTaskId(), 1);
                        taskService.updatePlanBeginTime(planBean.getTaskId(), DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                    }
                    view.showMsg("扫描成功");
                    view.showPointDetail(allPoint.get(0).getTaskId(), allPoint.get(0).getPointId());
                }
            }

        } else {
            // With no match, the content is looked up again with true to tell a point whose task
            // is already finished apart from a wrong place or an overdue plan.
            allPoint = planBean.loadInspectionPlanPointList(content, true);

            if (allPoint != null && allPoint.size() > 0) {
                view.showMsg("扫描失败,该点位任务已完成");
            } else {
                view.showMsg("扫描失败,请检查是否已到达对应的点位或是否逾期");
            }
        }
    }

    @Override
    public void onPointScanResult(String content) {

        // currentPoint is set by scanPoint. Without it there is no point to check the scan
        // against.
        if (currentPoint == null) {
            view.showMsg("数据异常");
            return;
        }

        // 任务有效期验证
        long endTime = DateUtils.parseToMillis(planBean.getEndTime(), "yyyy-MM-dd");
        //当前系统时间
        String nowTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        long nowTimeLong = DateUtils.parseToMillis(nowTime, "yyyy-MM-dd");

        if (endTime < nowTimeLong) {
            view.showMsg("已逾期，请获取有效任务");
            return;
        }

        // 校验扫描内容是否与当前点位匹配
        if (currentPoint.getPointId().equals(content)) {
            boolean ret = taskService.updatePointScan(currentPoint.getTaskId(), currentPoint.getPointId(), DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), userInfo.getUserCode(), userInfo.getUserName());
            if (!ret) {
                view.showMsg("扫描失败,请重试");
                return;
            }
            if (planBean.getPlanState() == 0) {
                taskService.updatePlanState(planBean.getTaskId(), 1);
                taskService.updatePlanBeginTime(planBean.getTaskId(), DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
            }
            view.showMsg("扫描成功");
        } else {
            view.showMsg("扫描失败,点位二维码不匹配");
        }
    }

    @Override
    public void toCamera(InspectionPlanPointBean point) {

        if (point != null) {
            if (!point.isScan()) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }

            // currentPoint is set before the permission check, so it changes even when the camera
            // does not open; the camera view is opened with operation code 3.
            currentPoint = point;

            if (!view.checkPermission("android.permission.CAMERA")) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
                return;
            }

            view.toCameraView(3);
        }
    }

    @Override
    public void onImageTaken(String imagePath) {
        // An empty path and a missing file give the same failure message; only a file that exists
        // goes on to the picture editor.
        if (CommonUtils.isStringEmpty(imagePath)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(imagePath);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditerView(imagePath);
            }
        }
    }

    @Override
    public void addFile(String fileName) {
        if (CommonUtils.isStringEmpty(fileName)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(fileName);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // currentPoint must have been set first by scanPoint, toCamera or reportIncident.
                boolean result = taskService.addPlanFile(currentPoint.getTaskId(), currentPoint.getPointId(), fileName);

                // Only the message depends on the DAO result; the point list is not reloaded here.
                if (!result) {
                    view.showMsg("添加失败,请重试");
                } else {
                    view.showMsg("添加成功");
                }
            }
        }
    }

    @Override
    public void reportIncident(InspectionPlanPointBean point) {

        if (point != null) {
            if (!point.isScan()) {
                view.showMsg("请先扫描点位后才能进行操作");
                return;
            }

            currentPoint = point;

            // Reporting is allowed only for a registered point. photoPaths is reset first so paths
            // from an earlier point do not carry over.
            if (currentPoint.isRegist()) {
                photoPaths = "";

                // 拼接点位的jpg照片路径
                List<InspectionPlanFileBean> pointFiles = point.loadInspectionPlanFileList();

                if (pointFiles != null) {
                    for (InspectionPlanFileBean pointFile : pointFiles) {
                        String path = pointFile.getFilePath();

                        // endsWith is case-sensitive, so a path ending in "JPG" is not added.
                        if (!CommonUtils.isStringEmpty(path) && path.endsWith("jpg")) {
                            photoPaths = photoPaths + path + ",";
                        }
                    }
                }

                // Drops the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg". photoPaths
                // is later sent by toReport.
                if (!CommonUtils.isStringEmpty(photoPaths)) {
                    photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                }

                // 获取对象异常项等
                String sysStandIds = "";
                List<InspectionPlanObjectStandardBean> list = point.loadInspectionPlanObjectStandardList();

                if (list == null) {
                    list = new ArrayList<>();
                }

                // 校验异常项个数
                abnormalNames = "";

                int countUnqualified = 0;

                // Only items whose checkResult is exactly "不正常" count; null entries are skipped.
                for (InspectionPlanObjectStandardBean objectStandard : list) {

                    if (objectStandard != null) {
                        if (objectStandard.getCheckResult().equals("不正常")) {
                            countUnqualified++;

                            // At most 5 abnormal items are handled. A sixth one stops processing
                            // and shows the too-many-unqualified dialog instead.
                            if (countUnqualified > 5) {
                                view.showTooManyUnqualified();
                                return;
                            }

                            sysStandIds = sysStandIds + objectStandard.getSysStandId() + ",";
                            abnormalNames = abnormalNames + objectStandard.getObjName() + ",";
                        }
                    }
                }

                // With no abnormal item the report screen opens directly with an empty
                // description. Otherwise the trailing commas are cut, e.g. ids "s1,s2," become
                // "s1,s2", and the ids and names go to the view.
                if (CommonUtils.isStringEmpty(sysStandIds)) {
                    toReport("");
                } else {
                    sysStandIds = sysStandIds.substring(0, sysStandIds.length() - 1);
                    abnormalNames = abnormalNames.substring(0,
                            abnormalNames.length() - 1);

                    view.loadStandardInfo(sysStandIds, abnormalNames);
                }
            } else {
                view.showMsg("必须先全部登记完成才能进行报事");
            }
        }
    }

    @Override
    public void completePoint(InspectionPlanPointBean point) {

        // The checks run in order and the first one that fails gives the message: scanned, has a
        // file, registered, and, if any item is unqualified, at least one saved incident.
        if (!point.isScan()) {
            view.showMsg("请先扫描点位后才能进行操作");
        } else if (!point.hasFile()) {
            view.showMsg("没有进行拍照处理");
        } else if (!point.isRegist()) {
            view.showMsg("请对点位进行登记");
        } else {
            List<InspectionPlanIncidentBean> list = point.loadInspectionPlanIncidentList();

            if (point.hasUnQualified() && (list == null || list.size() <= 0)) {
                view.showMsg("还有不合项请进行处理");
            } else {
                // init runs before refreshPoints, so the view redraws from the newly ordered list
                // in which this point is marked complete.
                point.complete();

                init();
                view.refreshPoints();
                planBean.isUpdatePlanBean();
            }
        }
    }

    @Override
    public void toScan(int operation) {
        // Passes the operation code straight to the view without checking it.
        view.toScanView(operation);
    }

    @Override
    public void saveIncident(InspectionPlanIncidentBean incidentBean) {

        if (incidentBean != null) {
            // The incident is tied to currentPoint, so scanPoint, toCamera or reportIncident must
            // have run first.
            incidentBean.setTaskId(currentPoint.getTaskId());
            // After the incident is saved through currentPoint, init reloads the list so the new
            // incident is reflected.
            incidentBean.setPointId(currentPoint.getPointId());
            currentPoint.saveInspectionPlanIncidentBean(incidentBean);

            // 重新加载任务
            init();
        }
    }

    /**
     * reportIncident calls this with "" when no item is abnormal; the region id and place come
     * from currentPoint.
     */
    @Override
    public void toReport(String description) {
        // photoPaths holds the value built by the last reportIncident call.
        view.toReportView(currentPoint.getRegionalID(), currentPoint.getRegionalPlace(), photoPaths, description);
    }

    @Override
    public void showPointInfo(InspectionPlanPointBean point) {
        view.showPointInfo(point);
    }

    /**
     * 判断点位是否在列表中
     *
     * @return true 没有在列表中
     */
    private boolean isNotInList(InspectionPlanPointBean point, List<InspectionPlanPointBean> points) {
        // A null list counts as empty, so the point is reported as not in it. Points match by
        // pointId only, not by object identity.
        if (points == null)
            points = new ArrayList<>();
        for (InspectionPlanPointBean temp : points) {
            if (temp.getPointId().equals(point.getPointId())) {
                return false;
            }
        }

        return true;
    }
}
