/*
 * Declares what a decision support screen must do: set up its action bar and recycler view, take a
 * list of MainBean entries, show a message, and open either a web page by URL or one of eight
 * dynamic screens.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface DecisionSupportView {

    void initActionBar();

    void initRecyclerView();

    void setDecisionSupportEntity(List<MainBean> list);

    void showMsg(String msg);

    void toMyWebViewActivity(String url);

    void toQualityDynamicActivity();

    void toEquipmentDynamicActivity();

    void toPersonnelDynamicActivity();

    void toSuppliesDynamicActivity();

    void toCostDynamicActivity();

    void toChargeDynamicActivity();

    void toServiceDynamicActivity();

    void toResourceDynamicActivity();
}
