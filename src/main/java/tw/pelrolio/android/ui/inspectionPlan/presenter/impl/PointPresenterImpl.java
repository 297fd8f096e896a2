/*
 * Loads one plan point by the task and point ids in the launching Intent and guards its
 * completion. validateAndConfirm checks in a fixed order, scanned, then photographed, then
 * registered, and shows the first unmet requirement as a message. A point with unqualified items
 * also needs at least one reported incident before the confirmation dialog opens. completePoint
 * then updates the owning plan bean and marks the point complete.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanIncidentBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanTabView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointPresenter;

public class PointPresenterImpl implements PointPresenter {
    private PlanTabView view;
    private InspectionPlanDao repository;
    private InspectionPlanPointBean point;
    public PointPresenterImpl(PlanTabView view){
        this.view=view;
        this.repository=InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void initFromIntent( Intent intent){
        String taskId= intent.getStringExtra(InspectionObjectActivity.param_inspection_plan_task_id);
        String pointId= intent.getStringExtra(InspectionObjectActivity.param_inspection_plan_point_id);
        point=repository.findPlanPoint(taskId,pointId);

        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();

        // A missing point shows a not-found message and exits after one second; the view setup
        // above runs either way.
        if(point==null){
            view.showMsg("没有找到该任务");
            view.delayExit(1000);
        }else{
            verifyPoint();
        }

    }

    @Override
    public void verifyPoint(){
        if(point==null){
        }
    }

    @Override
    public InspectionPlanPointBean getPoint(){
        return point;
    }

    @Override
    public void validateAndConfirm(){
        if(point!=null){
            if(!point.isScan()){
                view.showMsg("请先扫描点位后才能进行操作");
            }else if(!point.hasFile()){
                view.showMsg("没有进行拍照处理");
            }else if(!point.isRegist()){
                view.showMsg("请对点位进行登记");
            }else{
                List<InspectionPlanIncidentBean> incidentBeen=point.loadInspectionPlanIncidentList();
                if(point.hasUnQualified()){
                    // A null incident list counts the same as an empty one, so the message is
                    // shown instead of the dialog.
                    if(incidentBeen==null||incidentBeen.size()<=0){
                        view.showMsg("有不合格项， 请先报事");
                    }else {
                        view.showDialog();
                    }
                }else{
                    view.showDialog();
                }
            }
        }
    }

    @Override
    public void completePoint(){
        // The plan bean is updated before the point is completed; both calls need initFromIntent
        // to have found a point.
        point.getInspectionPlanBean().isUpdatePlanBean();
        point.complete();
    }

}
