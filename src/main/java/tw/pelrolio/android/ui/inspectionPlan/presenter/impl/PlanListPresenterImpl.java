/*
 * Lists the pending plans from the shared plan DAO and opens the detail screen of a chosen plan by
 * its task id. init sets up the view's bars and list before any loading.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.contract.PlanListView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PlanListPresenter;
import tw.pelrolio.android.util.CommonUtils;

public class PlanListPresenterImpl implements PlanListPresenter {
    private PlanListView view;
    private InspectionPlanDao repository;

    public PlanListPresenterImpl(PlanListView view) {
        this.view=view;
        this.repository=InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void loadPlanList(){
        List<InspectionPlanBean> list= repository.listPendingPlans();
        // A null result is treated as no plans, so the view always receives a list and the empty
        // placeholder shows.
        if(list==null){
            list=new ArrayList<>();
        }
        view.setRlNoContentVisible(CommonUtils.isListEmpty(list)?View.VISIBLE:View.GONE);
        view.setInspectionPlanList(list);
    }

    @Override
    public void openPlanDetail(InspectionPlanBean bean){
        // A null bean is ignored and nothing opens.
        if(null!=bean){
            view.toInspectionPlanDetail(bean.getTaskId());
        }
    }
}
