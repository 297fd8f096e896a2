package tw.pelrolio.android.ui.Quality.checkdetail.contract;

/**
 * Presenter contract of the improvement list. isShowingFinished is its only query.
 */
public interface DataView {
    void checkIn(String improvementId);

    void init();

    void addFile(String filePath);

    void onImageTaken(String imagePath);

    void toCamera(int requestCode);

    void toRecord(int requestCode);

    boolean isShowingFinished();

    void setTabIndex(int index);

    void toggleFinished();

    void refreshView();
}
