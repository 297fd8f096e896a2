/*
 * Presenter contract for the service screen: load starts one request whose list carries both the
 * text and the chart data.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Dynamic.ServiceDynamicBean;

public interface ServiceDynamicPresenter {

    void load();

    void onDataLoaded(List<ServiceDynamicBean> data);

}
