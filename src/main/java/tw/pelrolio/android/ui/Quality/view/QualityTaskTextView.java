package tw.pelrolio.android.ui.Quality.view;

/**
 * Text setters for the task summary, one per field; each takes a string ready to display.
 */
public interface QualityTaskTextView {
    void setTvTaskTitle(String string);

    void setTvTaskNo(String string);

    void setTvTaskDate(String string);

    void setTvTaskPlace(String string);

    void setTvTaskOwner(String string);

    void setTvTaskMemo(String string);

    void setTvTaskKind(String string);

    void setTvTaskState(String string);

    void setTvTaskLevel(String string);

    void setTvTaskUnit(String string);

    void setTvTaskTime(String string);

    void setTvTaskRemark(String string);
}
