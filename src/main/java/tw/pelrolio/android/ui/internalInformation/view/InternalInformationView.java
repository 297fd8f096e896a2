/*
 * Screen operations the internal information presenter calls: one-time widget setup, starting the
 * list and unread-count fetches, replacing or appending results, toggling the empty view and
 * load-more, opening a detail, and showing messages.
 */
package tw.pelrolio.android.ui.internalInformation.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;

public interface InternalInformationView {

    void initActionBar();

    void initTabLayout();

    void initRefreshView();

    void initRecyclerView();

    void getInformationList(int type, String commCode, int page, int pageSize);

    void getUnreadNewsCount(String commCode);

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    void setNoContentVisible(int visible);

    void setLoadMore(boolean isLoadMore);

    void setInformationList(@Nullable List<InternalInformationListBean> list);

    void addInformationList(@Nullable List<InternalInformationListBean> list);

    void toInformationDetail(@NonNull InternalInformationListBean bean, int type);

    void showMsg(String msg);
}
