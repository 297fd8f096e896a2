/*
 * Callbacks that ExaminationListPresenter3Impl drives: more-available flag, progress, items with a
 * refresh flag, list setup and refresh end; request and display come through RequestView.
 */
package tw.pelrolio.android.ui.OA.examination.view;

import java.util.List;

import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.ui.Base.view.RequestView;

public interface ExaminationListView3 extends RequestView {
    void setHasMore(Boolean isMore);

    void setProgressVisible(boolean visible);

    void setItems(boolean refresh, List<ExaminationBean> list);

    void initRecyclerView();

    void finishRefresh();

}
