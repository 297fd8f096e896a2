/*
 * Fetches a list of examination items in pages and feeds them to the view, in the same way as the
 * other numbered list presenters but with state 2. Both refresh() and loadMore() build their
 * request through requestPage(). refresh() first sets the shared pageIndex to 1; loadMore() uses
 * it unchanged. In the reply, Gson reads the envelope and then the data as a list of
 * ExaminationBean. A non-empty page moves the counter on by one, and an empty page sets it back to
 * 1 and marks that nothing more is available.
 */
package tw.pelrolio.android.ui.OA.examination.presenter;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.OA.examination.view.ExaminationListView2;
import tw.pelrolio.android.ui.OA.presenter.ExaminationRejectPresenter;

/**
 * Pages through examination items requested with state 2, ten per page, and passes each non-empty
 * page, and an empty page on refresh, to the view.
 */
public class ExaminationListPresenter2Impl implements ExaminationRejectPresenter {
    private ExaminationListView2 view;
    /**
     * Next page number. It starts at 1, and only the reply handler and refresh() change it.
     * Example: three non-empty pages in a row leave it at 4.
     */
    private int pageIndex = 1;

    public ExaminationListPresenter2Impl(ExaminationListView2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The view sets up its list before the first page is requested as a load-more,
        // so isRefresh is false.
        view.initRecyclerView();
        loadMore();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // isRefresh true goes through to setItems, and it also lets an empty first page reach the
        // view.
        requestPage(true,pageIndex);
    }

    /**
     * 加载更多
     * */
    @Override
    public void loadMore() {
        // Uses pageIndex as it stands; a second call before the reply arrives repeats the same
        // page number.
        requestPage(false,pageIndex);
    }

    private void requestPage(boolean isRefresh,int page){
        // Requests state 2 with ten items per page and hands the call and its observer to the
        // view.
        view.request(PropertyApi.getListWithState(2, 10, page),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        parseResponse((String)o);
                    }
                    protected void parseResponse(String json){
                        Gson G1= new Gson();
                        BaseResponseBean baseBean= G1.fromJson(json,new TypeToken<BaseResponseBean>(){}.getType());
                        // When isResult() is false nothing else happens, so the list and the
                        // counter stay as they were.
                        if (baseBean.isResult()){
                            Gson G2= new Gson();
                            // The data part is converted to a string and parsed again, this time
                            // into a list of ExaminationBean.
                            List<ExaminationBean> ExaminationBeanList= G2.fromJson(baseBean.getData().toString(),new TypeToken<List<ExaminationBean>>(){}.getType());
                            if (ExaminationBeanList.size()>0){
                                pageIndex++;
                                view.setHasMore(true);
                                // Example: a load-more of page 3 that returns 4 items sets
                                // pageIndex to 4 and passes the items with refresh false.
                                view.setItems(isRefresh,ExaminationBeanList);
                            }else {
                                view.setHasMore(false);
                                // After an empty page the next request starts again from page 1.
                                pageIndex=1;
                                if (isRefresh){
                                    view.setItems(true,ExaminationBeanList);
                                }
                            }

                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Only the message is shown; the counter and the list are not touched.
                        view.display(msg);
                    }

                    @Override
                    protected void onStart() {
                        view.setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the refresh indicator and then hides progress, undoing what
                        // onStart showed.
                        view.finishRefresh();
                        view.setProgressVisible(false);
                    }

                });

    }

}
