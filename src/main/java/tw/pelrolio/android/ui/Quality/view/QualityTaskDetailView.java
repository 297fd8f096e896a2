/*
 * Callbacks for a read-only task detail screen: one text setter per task field, from type and term
 * through penalty, people, check, advice and conclusion, plus showing or hiding a delete button,
 * messages and exit.
 */
package tw.pelrolio.android.ui.Quality.view;

public interface QualityTaskDetailView {
    void initActionBar();

    void setTvTaskType(String string);

    void setTvTaskTerm(String string);

    void setTvTaskPoints(String string);

    void setTvTaskSampleText(String string);

    void setTvTaskPenalty(String string);

    void setTvTaskPenaltyPerson(String string);

    void setTvTaskPerson(String string);

    void setTvTaskCheck(String string);

    void setTvTaskAdvice(String string);

    void setTvTaskConclusion(String string);

    void setBtnDelVisible(int status);

    void showMsg(String msg);

    void exit();
}
