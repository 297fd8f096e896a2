/*
 * Loads one task's details; the task fragment calls resume on onResume.
 */
package tw.pelrolio.android.ui.Quality.checkdetail.contract;

public interface TaskPresenter {
    void resume();

    void loadTask(String taskId);
}
