package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

/**
 * Presenter contract of the check-in form. saveCheckIn takes the form fields in the order sample,
 * check, advice, term, penalty.
 */
public interface CheckDetailView {
    void init(Intent intent);

    void setCheckResult(String checkResult);

    void selectProblem();

    void checkIn();

    void saveCheckIn(String sample, String check, String advice, String term, String penalty);

    void showPerson(Person person, boolean isPenalty);

    void showProblem(Problem problem);

    void showPoints(List<QualityDetailPoint> points);

    void selectPerson(boolean isPenalty);

    void selectPoints();
}
