package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerArrears;

/**
 * View for CustomerArrears lists. showWarning is separate from showMessage.
 */
public interface CustomerArrearsView {
    void init();

    void showList(List<CustomerArrears> list);

    void showMessage(String msg);

    boolean hasMore();

    void showWarning(String msg);
}
