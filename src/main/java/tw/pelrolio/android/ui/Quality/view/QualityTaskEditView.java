/*
 * Callbacks for a screen that creates or edits a quality task. Setters fill the type, point, term,
 * penalty and person fields, and a matching set of setters gives each input its hint.
 * setMoreViewVisible toggles an extra section, and three pickers offer people, points and
 * problems. showConfirmCheckIn handles saving the record, and exit closes the screen with a flag
 * saying whether it was submitted.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

public interface QualityTaskEditView {
    void initActionBar();

    void setTvContentTypeText(String string);

    void setTvContentPointText(String string);

    void setEtContentTermText(String string);

    void setEtContentPenaltyText(String string);

    void setTvContentPenaltyPersonText(String string);

    void setTvContentPersonText(String string);

    void setTvContentPointTextHint(String string);

    void setTvContentTypeTextHint(String string);

    void setEtContentSampleTextHint(String string);

    void setEtContentTermTextHint(String string);

    void setEtContentPenaltyTextHint(String string);

    void setTvContentPenaltyPersonTextHint(String string);

    void setTvContentPersonTextHint(String string);

    void setEtContentCheckTextHint(String string);

    void setEtContentAdviceTextHint(String string);

    void setMoreViewVisible(int status);

    /**
     * With askFirst, the user confirms that the new record replaces the earlier ones before it is
     * saved; without it, the record is saved at once.
     */
    void showConfirmCheckIn(boolean askFirst);

    void showPersonList(List<Person> lstData, boolean hasSelected);

    void showPointList(List<QualityDetailPoint> lstData, List<QualityDetailPoint> lstPoints);

    void showProblemList(List<Problem> lstData);

    void showMsg(String msg);

    void exit(boolean isSubmit);
}
