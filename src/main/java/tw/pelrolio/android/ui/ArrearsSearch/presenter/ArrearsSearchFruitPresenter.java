/*
 * Runs the paged arrears results list. initFromIntent reads the ArrearsSearchBean filters and
 * starts a refresh. onRefresh and onLoadMore adjust pageNo and the isLoadingMore flag, then
 * loadList sends the filters with the page to the view. onListLoaded reads that flag to decide
 * whether the response replaces the list or is appended, and it updates the summary figures on
 * every response.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsSearchFruitContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsSearchFruitPresenter implements ArrearsSearchFruitContract.Presenter {

    private ArrearsSearchFruitContract.View2 view;
    private ArrearsSearchBean searchBean;
    /**
     * Set by onLoadMore and cleared when the appended page arrives, so by default the next
     * response is treated as a refresh.
     */
    private boolean isLoadingMore;
    private int pageNo;
    private int pageSize;

    public ArrearsSearchFruitPresenter(ArrearsSearchFruitContract.View2 view) {
        this.view = view;
        isLoadingMore = false;
        pageNo = 1;
        pageSize = 10;
    }


    @Override
    public void initFromIntent(Intent intent) {
        // A null bean schedules exit after 1000 ms, yet setup and the initial refresh still run.
        this.searchBean = (ArrearsSearchBean) intent.getSerializableExtra("ArrearsSearchBean");
        if (searchBean == null) {
            view.showMsg("");
            view.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     view.exit();
                                 }
                             }
                    , 1000);
        }

        //初始化
        view.initActionBar();
        view.initRecycleView();
        view.initReFresh();
        view.onFresh();
    }


    @Override
    public void loadList() {
        //获取欠费信息
        view.getArrearsList(searchBean.getCustId(), searchBean.getCustName(), searchBean.getRoomID(), searchBean.getRoomSign(), searchBean.getCarparkID(), searchBean.getCarparkName(), searchBean.getFromDate(), searchBean.getToDate(), searchBean.getExcludeUrged(), searchBean.getExcludeLetter(), pageNo, pageSize);
    }

    @Override
    public void onRefresh() {
        isLoadingMore = false;
        pageNo = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        // pageNo advances before the request, so the first load-more after a refresh asks for page
        // 2.
        pageNo += 1;
        loadList();
    }

    @Override
    public void onListLoaded(ArrearsSearchFruitBean bean) {
        if (bean != null) {
            //获取数字字符串，设置颜色
            view.setTvNumberNumText(CommonUtils.buildColoredSpan(bean.getArrearageRoomCount() + "", R.color.text_yellow, 0, 1));
            view.setTvSumNumText(CommonUtils.buildColoredSpan(bean.getDebtsAmountCount() + "", R.color.text_yellow, 0, 1));
            view.setTvPenaltyNumText(CommonUtils.buildColoredSpan(bean.getDebtsLateAmountCount() + "", R.color.text_yellow, 0, 1));
            // The total is base debt plus late fees; for example, 100.0 and 5.5 display as 105.5.
            view.setTvTotalNumText(CommonUtils.buildColoredSpan((bean.getDebtsAmountCount() + bean.getDebtsLateAmountCount()) + "", R.color.text_yellow, 0, 1));
            // A full page of 10 keeps loading enabled, while a page of, say, 7 rows is taken as
            // the last page and disables it. If the result count is an exact multiple of 10, one
            // more request is still allowed and returns an empty page.
            view.setCanLoadMore(bean.getDetails().size() < pageSize ? false : true);
            //设置显示列表
            //当前为刷新，不是加载更多
            if (!isLoadingMore) {
                view.setNoContentVisible(bean.getDetails().size() == 0 ? View.VISIBLE : View.GONE);
                view.setList(bean.getDetails());
            } else {
                isLoadingMore = false;
                view.addList(bean.getDetails());
            }
        }


    }

    @Override
    public void onItemClick(ArrearsSearchFruitBean.Details item, String roomIds) {
        if (item != null) {
            view.toArrearsDetailActivity(item, roomIds);
        }
    }


}
