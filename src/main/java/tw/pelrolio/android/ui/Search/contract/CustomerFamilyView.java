package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerFamily;

/**
 * View for CustomerFamily lists. showWarning is separate from showMessage.
 */
public interface CustomerFamilyView {

    void init();

    void showList(List<CustomerFamily> list);

    void showMessage(String msg);

    boolean hasMore();

    void showWarning(String msg);
}
