/*
 * Pages through rectifications for one status, starting at page 1 with 10 items per page and
 * status 0. loadList asks the view's rectificationList for the current page. onListLoaded parses a
 * JSON array into beans and either replaces the shown list or appends to it. refresh and setStatus
 * go back to page 1, and loadNextPage moves one page on.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.ReformListView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.ReformListPresenter;

public class ReformListPresenterImpl implements ReformListPresenter {
    private ReformListView view;
    private int page;
    private int pageSize;
    private int status;
    /**
     * Set by loadNextPage and cleared by refresh, and so by setStatus; every result after a
     * next-page load is appended until the next refresh.
     */
    private boolean loadingMore;

    public ReformListPresenterImpl(ReformListView view) {
        this.view=view;
        this.page=1;
        this.pageSize =10;
        this.status=0;
        loadingMore=false;
    }

    @Override
    public void init(){
        view.initActionBar();
        view.initTablayout();
        view.initRecycleView();
        view.initRefresh();
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
        refresh();
    }

    @Override
    public void openReformDetail(InspectionReformBean bean) {
        view.toInspectionReformDetailActivity(status, bean);
    }

    @Override
    public void loadList() {
        view.rectificationList(status, page, pageSize);
    }

    @Override
    public void refresh() {
        page=1;
        loadingMore=false;
        loadList();
    }

    @Override
    public void loadNextPage() {
        page++;
        loadingMore=true;
        loadList();
    }

    @Override
    public void onListLoaded(String result, int totalCount) {
        Log.e("InspectionReformresult",result);
        Gson gson=new Gson();
        List<InspectionReformBean> list=gson.fromJson(result, new TypeToken<List<InspectionReformBean>>() {}.getType());

        // Gson returns null for null or empty input, and the view then receives an empty list.
        if(null==list){
            list=new ArrayList<>();
        }

        // A refresh replaces the list, loading more appends to it
        if(!loadingMore){
            view.setList(list);
        }else {
            view.addList(list);
        }
    }

}
