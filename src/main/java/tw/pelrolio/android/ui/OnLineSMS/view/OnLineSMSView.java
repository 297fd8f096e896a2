/*
 * Screen operations the message list presenter calls to set up tabs, refresh and list, replace or
 * append items, toggle more-loading and the empty notice, request a page and open an item's
 * details.
 */
package tw.pelrolio.android.ui.OnLineSMS.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;

public interface OnLineSMSView {

    void initActionBar();

    void initTabLayout();

    void initRefreshView();

    void initRecyclerView();

    void setOnLineSMSList(@Nullable List<OnLineSMSBean> list);

    void addOnLineSMSList(@Nullable List<OnLineSMSBean> list);

    void setLoadMore(boolean loadMore);

    void setNoContentVisible(int visible);

    void getOnLineSMSList(int type, int page, int pageSize);

    void toOnLineSMSDetail(@NonNull OnLineSMSBean bean);
}
