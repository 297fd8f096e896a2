package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerDelegate;

/**
 * View for CustomerDelegate lists, with refresh, and with warnings separate from messages.
 */
public interface CustomerDelegateView {
    void init();

    void showList(List<CustomerDelegate> delegateList);

    void showMessage(String msg);

    void refresh();

    boolean hasMore();

    void showWarning(String msg);
}
