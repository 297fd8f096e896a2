package tw.pelrolio.android.ui.Quality.checkdetail.contract;

/**
 * Inspection screen contract. checkField and isLoading query the view's state; every other method
 * pushes data or state into it.
 */
public interface InspectionView {
    void showToast(String pointId);

    void showEmpty();

    void refreshView();

    void setSubtitle(String checkId);

    void setDescription(String checkId);

    void setTitleCount(int requestCode);

    void setSelectedTab(int requestCode);

    void setBadgeCount(int requestCode);

    void setTabIndex(int tabType);

    void setCode(String imagePath);

    void setDate(String pointNo);

    void setRemark(String checkId);

    public void finishView();

    boolean checkField(String checkId);

    boolean isLoading();

    void showProgress();

    void hideProgress();

    void setStatus(String file);

    void setOwner(String checkId);

    void setFieldEnabled(String pointId, boolean isDraw);
}
