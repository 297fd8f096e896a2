/*
 * Contract for the communication list: keyword search, refresh, loadMore paired with hasMore, and
 * showList for CommunicationInfoBean results.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

public interface CommunicationView {
    void init();

    void search(String keyword);

    void refresh();

    boolean hasMore();

    void loadMore();

    void showList(List<CommunicationInfoBean> list);
}
