package tw.pelrolio.android.ui.Quality.checkdetail.contract;

/**
 * Data screen contract. isEmpty is its only query of view state.
 */
public interface DataView {
    void showToast(String improvementId);

    void showEmpty();

    void setSubtitle(String filePath);

    void setTitle(String imagePath);

    void setTitleCount(int requestCode);

    void setSelectedTab(int requestCode);

    boolean isEmpty();

    void setTabIndex(int index);

    void showProgress();

    void hideProgress();
}
