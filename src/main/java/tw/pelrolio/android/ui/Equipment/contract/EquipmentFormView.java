package tw.pelrolio.android.ui.Equipment.contract;

/**
 * Presenter of the old maintenance task list. Tasks are addressed by their task id. Only
 * isWithinWorkTime and isShowingFinished return state; all other methods return nothing.
 */
public interface EquipmentFormView {

    public void onScanResult(String spaceId);

    public void onScan(int requestCode);

    public boolean isWithinWorkTime(String taskId);

    public void onAccept(String taskId);

    public void reset();

    public void setSpaceFilter(String spaceId, boolean oneKeyScan);

    public void init();

    public boolean isShowingFinished();

    public void onOpenScan(String taskId);

    public void onSee(String taskId);

    public void onScreening();

    public void onTabSelect(int type);

    public void onComplete(String taskId);

    public void loadTasks();

    public void toggleFinished();
}
