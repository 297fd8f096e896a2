/*
 * Finds an inspection plan by the task id in the launching Intent and shows its progress. It shows
 * completed mandatory points against their total, and completed spot-check points against a
 * required count derived from a percentage. When no plan is found, a message is shown and the
 * screen exits after one second.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanCheckPointView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanDetailPresenter;

public class PlanDetailPresenterImpl implements PlanDetailPresenter {
    private PlanCheckPointView view;
    private InspectionPlanDao repository;
    private String taskId;
    private InspectionPlanBean plan;

    public  PlanDetailPresenterImpl(PlanCheckPointView view)
    {
        this.view=view;
        this.repository=InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void initFromIntent(Intent intent) {
        view.initActionBar();
        view.initTabLayoutBar();
        taskId= intent.getStringExtra(InspectionPlanDetailActivity.param_inspection_plan_task_id);
        plan=repository.findPlan(taskId);
        // The view bars are set up before the lookup, so they exist even on the exit path.
        if(plan==null){
            view.showMsg("没有找到该任务");
            view.delayExit(1000);
        }else {
            showPlanInfo();
        }
    }

    @Override
    public void showPlanInfo() {
        if(plan!=null){
            view.setTvMustCheckPointText(""+plan.getCompleteMustCheckPointCount()+""+plan.getMustCheckPointCount()+")");
            // Required spot-check count, rounded up when the percentage gives a fraction
            int personProcessedCount=Math.round(plan.selective())*(plan.getOtherPointPercentage()/100)%1==0?(int)(Math.round(plan.selective())*(plan.getOtherPointPercentage()/100)):(int)(Math.round(plan.selective())*(plan.getOtherPointPercentage()/100))+1;
            // The required count above tests its product with %1. A whole product such as 3.0 is
            // cast unchanged to 3, while a fraction such as 2.1 is cast down to 2 and 1 is added,
            // giving 3.
            view.setTvOtherCheckPointText(""+plan.getCompleteOtherCheckPointCount()+""+personProcessedCount+""+Math.round(plan.selective())+")");
            // Each completed count below its requirement gets the fail color, otherwise the
            // success color; for example 3 of 5 mandatory points is shown as failing.
            if(plan.getCompleteMustCheckPointCount()<plan.getMustCheckPointCount()){
                view.setTvMustCheckPointTextColor(R.color.text_fail);
            }else{
                view.setTvMustCheckPointTextColor(R.color.text_success);
            }
            if(plan.getCompleteOtherCheckPointCount()<personProcessedCount){
                view.setTvOtherCheckPointTextColor(R.color.text_fail);
            }else{
                view.setTvOtherCheckPointTextColor(R.color.text_success);
            }
        }
    }

    @Override
    public InspectionPlanBean getPlan(){
        return plan;
    }
}
