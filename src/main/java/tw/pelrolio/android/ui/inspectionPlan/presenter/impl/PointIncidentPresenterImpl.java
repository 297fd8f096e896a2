/*
 * Drives incident reporting for one inspection point. reportIncident requires a scanned and
 * registered point. It gathers the point's jpg paths into photoPaths and the abnormal standards
 * into an id string and objNames, then either opens the report directly or hands the standard info
 * to the view. toReport sends the point's region with the stored photoPaths, so it relies on
 * reportIncident having filled that field first. loadIncidents and saveIncident read and write the
 * point's incident list. setPoint only prepares the view and stores the point, without loading
 * anything.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanFileBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.IncidentView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.IncidentPresenter;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 不正常参数点位生命周期方法实现类
 */
public class PointIncidentPresenterImpl implements IncidentPresenter {
    private IncidentView view;
    private InspectionPlanPointBean point;
    /**
     * Comma-joined object names of the abnormal standards found by the last reportIncident; these
     * are passed to loadStandardInfo.
     */
    private String objNames;
    /**
     * Comma-joined jpg paths of the point from the last reportIncident, without a trailing comma;
     * toReport reads this field.
     */
    private String photoPaths;

    public PointIncidentPresenterImpl(IncidentView view) {
        this.view = view;
    }

    @Override
    public void setPoint(InspectionPlanPointBean point) {
        this.point = point;
        view.initRecyclerView();
        view.initListener();
        if (this.point == null) {
            view.showMsg("数据异常");
            view.delayExit(1000);
        }
    }

    @Override
    public void reportIncident() {
        // With a null point nothing happens: this check fails, and the later null check skips the
        // whole body.
        if (point != null && !point.isScan()) {
            view.showMsg("请先扫描二维码");
        } else {
            if (point != null) {
                if (point.isRegist()) {
                    // Reset on each call so paths from an earlier report are not repeated.
                    photoPaths = "";
                    List<InspectionPlanFileBean> list = point.loadInspectionPlanFileList();
                    if (list != null) {
                        for (InspectionPlanFileBean file : list) {
                            String filePath = file.getFilePath();
                            if (!CommonUtils.isStringEmpty(filePath)) {
                                if (filePath.endsWith("jpg")) {
                                    photoPaths += filePath + ",";
                                }
                            }
                        }
                    }
                    // Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; an empty
                    // result stays empty.
                    if (!CommonUtils.isStringEmpty(photoPaths)) {
                        photoPaths = photoPaths.substring(0,
                                photoPaths.length() - 1);
                    }
                    // count tracks the abnormal standards seen so far, so at most five are
                    // collected into the id and name strings.
                    int count = 0;
                    StringBuilder builder = new StringBuilder();
                    List<InspectionPlanObjectStandardBean> standards = point.loadInspectionPlanObjectStandardList();
                    if (standards == null) {
                        standards = new ArrayList<>();
                    }
                    objNames = "";
                    for (InspectionPlanObjectStandardBean standard : standards) {
                        if (standard != null) {
                            if (standard.getCheckResult().equals("不正常")) {
                                // When a sixth abnormal standard is found, the too-many-unqualified
                                // dialog is shown and the method returns without any result.
                                if (++count > 5) {
                                    view.showTooManyUnqualified();
                                    return;
                                }
                                // Builds the id list; for example, abnormal standards with ids 7
                                // and 9 give "7,9," before the trim below.
                                builder.append(standard.getSysStandId()).append(
                                        ",");
                                objNames += standard.getObjName() + ",";
                            }
                        }
                    }
                    // With no abnormal standard, the report screen opens straight away with the
                    // collected photos and an empty description.
                    if (CommonUtils.isStringEmpty(builder.toString())) {
                        toReport("");
                    } else {
                        builder = new StringBuilder(builder.substring(0,
                                builder.length() - 1));
                        objNames = objNames.substring(0, objNames.length() - 1);
                        view.loadStandardInfo(builder.toString(), objNames);
                    }
                } else {
                    // A scanned point that is not registered cannot report, and only a message is
                    // shown.
                    view.showMsg("必须先全部登记完成才能进行报事");
                }
            }
        }
    }

    @Override
    public void loadIncidents() {
        if (point != null) {
            List<InspectionPlanIncidentBean> listIncidents = point.loadInspectionPlanIncidentList();
            if (listIncidents == null) {
                listIncidents = new ArrayList<>();
            }
            view.setIncidentList(listIncidents);
        }
    }

    @Override
    public void saveIncident(InspectionPlanIncidentBean incident) {
        if (incident != null) {
            // The incident is stamped with this point's task and point ids before it is saved
            // through the point; a null incident is ignored.
            incident.setTaskId(point.getTaskId());
            incident.setPointId(point.getPointId());
            point.saveInspectionPlanIncidentBean(incident);
        }
    }

    @Override
    public void toReport(String description) {
        // photoPaths holds what the last reportIncident collected and is null until that
        // registered branch has run.
        view.toReportView(point.getRegionalID(), point.getRegionalPlace(),
                photoPaths, description);
    }
}
