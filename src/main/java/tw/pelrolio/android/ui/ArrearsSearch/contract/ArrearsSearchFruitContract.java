/*
 * Defines the contract for the paged arrears results screen. The presenter reads an
 * ArrearsSearchBean from the Intent and drives getArrearsList with the bean's filters plus a page
 * number and size. On each response it updates the coloured summary totals and either replaces or
 * appends rows. setCanLoadMore and setNoContentVisible let it toggle paging and the empty state.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;
import android.text.SpannableStringBuilder;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ArrearsSearchFruitContract {
    interface View2 extends BaseView{

        void initActionBar();

        void initRecycleView();

        void initReFresh();

        void getArrearsList(String custId, String custName, String roomId, String roomSign, String carparkId, String carparkName, String startDate, String endDate, int excludeUrged, int excludeLetter, int pageNo, int pageSize);

        void onFresh();

        void setList(List<ArrearsSearchFruitBean.Details> list);

        void setCanLoadMore(boolean hasMore);

        /**
         * Takes a View visibility constant such as View.VISIBLE or View.GONE.
         */
        void setNoContentVisible(int visible);

        void setTvSumNumText(SpannableStringBuilder builder);

        void setTvNumberNumText(SpannableStringBuilder builder);


        void addList(List<ArrearsSearchFruitBean.Details> list);

        void setTvTotalNumText(SpannableStringBuilder builder);

        void setTvPenaltyNumText(SpannableStringBuilder builder);

        void toArrearsDetailActivity(ArrearsSearchFruitBean.Details item, String roomIds);

        void exit();
    }

    interface Presenter{
        void loadList();

        void onRefresh();

        void onLoadMore();

        void onListLoaded(ArrearsSearchFruitBean bean);

        void onItemClick(ArrearsSearchFruitBean.Details item, String roomIds);

        void initFromIntent(Intent intent);
    }
}
