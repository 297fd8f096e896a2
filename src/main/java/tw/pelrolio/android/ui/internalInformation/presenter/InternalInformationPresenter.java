/*
 * Contract for the internal information list presenter: setup, switching type, loading the first
 * or next page, handling loaded results, and turning item taps into detail views.
 */
package tw.pelrolio.android.ui.internalInformation.presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;

public interface InternalInformationPresenter {

    void init();

    void setType(int type);

    void onDataLoaded(@Nullable List<InternalInformationListBean> list);

    void onItemClick(@Nullable InternalInformationListBean informationListBean);

    void loadData();

    void loadMore();
}
