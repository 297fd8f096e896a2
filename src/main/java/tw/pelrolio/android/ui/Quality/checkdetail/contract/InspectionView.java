package tw.pelrolio.android.ui.Quality.checkdetail.contract;

/**
 * Inspection screen contract. checkField and isLoading query the view's state; every other method
 * pushes data or state into it.
 */
public interface InspectionView {
    void showToast(String msg);

    void showEmpty();

    void refreshView();

    void setSubtitle(String title);

    void setDescription(String subtitle);

    void setTitleCount(int count);

    void setSelectedTab(int index);

    void setBadgeCount(int count);

    void setTabIndex(int index);

    void setCode(String taskCode);

    void setDate(String taskDate);

    void setRemark(String taskRemark);

    public void finishView();

    boolean checkField(String caption);

    boolean isLoading();

    void showProgress();

    void hideProgress();

    void setStatus(String status);

    void setOwner(String owner);

    void setFieldEnabled(String caption, boolean isLast);
}
