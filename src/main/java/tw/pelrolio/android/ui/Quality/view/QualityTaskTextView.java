/*
 * Text setters for a task summary: number, status, type, level, check way and standard, point and
 * time, plus two total and done pairs, one for the Dw count and one for point coverage.
 */
package tw.pelrolio.android.ui.Quality.view;

public interface QualityTaskTextView {
    void setTvTaskNo(String string);

    void setTvTaskStatus(String string);

    void setTvTaskType(String string);

    void setTvTaskLevel(String string);

    void setTvTaskCheckWay(String string);

    void setTvTaskCheckStandard(String string);

    void setTvTaskPoint(String string);

    void setTvTaskTime(String string);

    void setTvTaskDwCount(String string);

    void setTvTaskDwCountDone(String string);

    void setTvTaskPointCoverage(String string);

    void setTvTaskPointCoverageDone(String string);
}
