/*
 * Presenter contract for the decision-support menu: set up the view, fill the list, and route a
 * tapped item.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import tw.pelrolio.android.bean.Main.MainInfoBean;

public interface DecisionSupportPresenter {

    void init();

    void loadEntity();

    void navigate(MainInfoBean mainInfoBean);

}
