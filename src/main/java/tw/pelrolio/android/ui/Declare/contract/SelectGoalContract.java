/*
 * Contract between a goal selection screen and its presenter. The view sets up its bar, list,
 * refresh and tabs and shows a string list. The presenter loads goals and purposes and reacts to
 * tab changes.
 */
package tw.pelrolio.android.ui.Declare.contract;

import java.util.List;

import tw.pelrolio.android.bean.Declare.SelectGoalBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface SelectGoalContract {
    interface View2 extends BaseView {
        void initActionBar();

        void initRecycleView();

        void initFresh();


        void initTabLayout();

        void setList(List<String> list);

        void getInOutPurpose();

        void setRlNoContentVisible(int visibility);


    }

    interface Presenter {

        void loadGoals();

        void selectTab(int position);

        void setGoals(SelectGoalBean goalBean);

        void loadPurposes();
    }

}
