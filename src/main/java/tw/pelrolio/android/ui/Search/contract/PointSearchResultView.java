package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.PointSearchBean;

/**
 * Presenter of the quality point search: scan or type a point number, then page through its
 * standards.
 */
public interface PointSearchResultView {
    void init();

    void onScanResult(String code);

    void refresh();

    boolean hasMore();

    void loadMore();

    void showList(List<PointSearchBean> list);

    void scan(int requestCode);

    void search(String keyword);
}
