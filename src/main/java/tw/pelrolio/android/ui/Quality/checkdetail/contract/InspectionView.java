package tw.pelrolio.android.ui.Quality.checkdetail.contract;

/**
 * Presenter contract of the quality check list. canCheck and isShowingFinished are its queries;
 * every other method acts on a tap or a result of the list screen.
 */
public interface InspectionView {
    void onPointSelected(String pointId);

    void init();

    void refreshView();

    void showCaptureOptions(String checkId);

    void checkIn(String checkId);

    void toScan(int requestCode);

    void toCamera(int requestCode);

    void toRecord(int requestCode);

    void setTabIndex(int tabType);

    void onImageTaken(String imagePath);

    void onScanResult(String pointNo);

    void complete(String checkId);

    public void toScreening();

    boolean canCheck(String checkId);

    boolean isShowingFinished();

    void toggleFinished();

    void confirmComplete();

    void addFile(String file);

    void toDetail(String checkId);

    void setPointFilter(String pointId, boolean oneKeyScan);
}
