/*
 * Holds one inspection plan, lists its points and submits the plan once its rules are met. setPlan
 * must come first: it stores the plan and sets up the view's list and listeners, and loadPointList
 * does nothing while no plan is set. Submitting records progress state 2 with the current time
 * through the DAO, then tells the user and closes the screen.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.util.Log;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanPointListView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class PlanPresenterImpl implements PlanPresenter {
    private InspectionPlanDao repository;
    private PlanPointListView view;
    private InspectionPlanBean plan;

    public PlanPresenterImpl(PlanPointListView view)
    {
        this.view=view;
        this.repository=InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void setPlan( InspectionPlanBean plan) {
        this.plan=plan;
        view.initRecyclerView();
        view.initListener();
    }

    @Override
    public void loadPointList(){
        if(this.plan!=null){
            List<InspectionPlanPointBean> list=plan.loadInspectionPlanPointList(true);
            view.setPointList(list);
        }
    }

    @Override
    public void submitPlan(){
        List<InspectionPlanPointBean> list=plan.loadInspectionPlanPointList(false);

        // Remaining points: none may be mandatory, and the spot-check coverage must be reached
        if(!CommonUtils.isListEmpty(list)){
            // Any point in the list with isMustCheck equal to 1 ends the submission with a
            // message. When the list is empty, this check and the coverage check are both skipped.
            for(InspectionPlanPointBean po:list){
                if(1==po.getIsMustCheck()){
                    view.showMsg("还有必查点位没有操作完成！");
                    return;
                }
            }

            // The rate is scaled to percent before comparing; for example, a rate of 0.25 gives
            // 25, which is below a requirement of 30, so submission stops.
            float factCompleted=plan.selectiveRate()*100;
            float shouldCompleted=plan.getOtherPointPercentage();
            Log.e("",plan.selectiveRate()+":"+factCompleted+":"+shouldCompleted);
            if(factCompleted<shouldCompleted) {
                view.showMsg("抽查点位要求覆盖率达到"+shouldCompleted+"%,当前实际达到"+factCompleted+"%");
                return;
            }
        }

        final String strSubmitTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // Progress is written before the plan bean is updated and the user is told; the exit runs
        // one second after the message.
        repository.updatePlanProgress(plan.getTaskId(), 2,strSubmitTime);
        plan.isUpdatePlanBean();
        view.showMsg("计划已完成，请及时上传");
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }
}
