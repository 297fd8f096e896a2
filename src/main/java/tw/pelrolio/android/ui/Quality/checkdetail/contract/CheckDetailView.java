package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

/**
 * Check detail view. showTaskInfo takes the form fields in the order sample, check, advice, term,
 * penalty.
 */
public interface CheckDetailView {
    void startActivityForIntent(Intent intent);

    void showToast(String checkResult);

    void showEmpty();

    void refreshView();

    void showTaskInfo(String sample, String check, String advice, String term, String penalty);

    void showPerson(Person person, boolean isPenalty);

    void showProblem(Problem problem);

    void showPoints(List<QualityDetailPoint> points);

    void showLoading(boolean isPenalty);

    void hideProgress();
}
