/*
 * Loads a task's checkpoints; the point fragment calls resume on onResume.
 */
package tw.pelrolio.android.ui.Quality.checkdetail.contract;

public interface PointPresenter {
    void loadPoints(String checkTaskId);  // 加载检查点列表

    void resume();
}
