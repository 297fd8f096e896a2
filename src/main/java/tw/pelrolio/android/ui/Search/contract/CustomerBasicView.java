package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerBasic;

/**
 * View for CustomerBasic lists. It has refresh and loadMore but no hasMore.
 */
public interface CustomerBasicView {
    void init();

    void refresh();

    void loadMore();

    void showList(List<CustomerBasic> list);

    void showMessage(String msg);
}
