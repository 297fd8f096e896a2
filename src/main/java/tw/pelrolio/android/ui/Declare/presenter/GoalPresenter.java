/*
 * Loads the in and out purpose lists and shows one of them according to the selected tab, keeping
 * the loaded bean so a tab switch re-filters without a new request.
 */
package tw.pelrolio.android.ui.Declare.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Declare.SelectGoalBean;
import tw.pelrolio.android.ui.Declare.contract.SelectGoalContract;

public class GoalPresenter implements SelectGoalContract.Presenter {
    /**
     * Tab selector: 0 shows out-purposes, any other value shows in-purposes.
     */
    private int purposeType;
    private SelectGoalContract.View2 view;
    private SelectGoalBean goalBean;

    public GoalPresenter(SelectGoalContract.View2 view) {
        this.view = view;
        purposeType = 0;
    }

    @Override
    public void loadGoals() {
        view.initActionBar();
        view.initRecycleView();
        view.initTabLayout();
        view.initFresh();
        loadPurposes();
    }

    @Override
    public void loadPurposes() {
        view.getInOutPurpose();
    }

    @Override
    public void selectTab(int type) {
        purposeType = type;
        updateList();
    }

    @Override
    public void setGoals(SelectGoalBean goal) {
        goalBean = goal;
        updateList();
    }

    private void updateList(){
        List list = new ArrayList<>();
        if(goalBean!=null){
            // Copies the chosen list; before setGoals has delivered a bean the list stays empty
            // and the no-content view is shown.
            list = new ArrayList<>(purposeType==0?goalBean.getOutPurpose():goalBean.getInPurpose());
        }
        view.setRlNoContentVisible(list.size()>0?View.GONE:View.VISIBLE);
        view.setList(list);
    }
}
