package tw.pelrolio.android.ui.Quality.checkdetail.contract;

/**
 * Data screen contract. isEmpty is its only query of view state.
 */
public interface DataView {
    void showToast(String msg);

    void showEmpty();

    void setSubtitle(String title);

    void setTitle(String title);

    void setTitleCount(int count);

    void setSelectedTab(int index);

    boolean isEmpty();

    void setTabIndex(int index);

    void showProgress();

    void hideProgress();
}
