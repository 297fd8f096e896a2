package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.PointSearchBean;

/**
 * View for point search results; showPage takes a count separate from the list itself.
 */
public interface PointSearchResultView {
    void init();

    void showMessage(String msg);

    void refresh();

    boolean hasMore();

    void loadMore();

    void showList(List<PointSearchBean> list);

    void showPage(int count);

    void showWarning(String msg);
}
