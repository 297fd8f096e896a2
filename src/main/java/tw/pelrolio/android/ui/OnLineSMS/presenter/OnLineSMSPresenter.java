/*
 * Declares the actions behind a tabbed, paged message list: first load, next-page load, tab
 * switches, arrival of a fetched page and item clicks.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;

public interface OnLineSMSPresenter {

    void init();

    void loadData();

    void loadMore();

    void onTabChanged(int index);

    void onListLoaded(@Nullable List<OnLineSMSBean> list);

    void onItemClick(@Nullable OnLineSMSBean bean);
}
