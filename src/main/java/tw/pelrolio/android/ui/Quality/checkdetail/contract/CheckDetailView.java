package tw.pelrolio.android.ui.Quality.checkdetail.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;

/**
 * Check detail view. showTaskInfo takes the header fields in the order no, date, place, owner,
 * memo.
 */
public interface CheckDetailView {
    void startActivityForIntent(Intent intent);

    void showToast(String msg);

    void showEmpty();

    void refreshView();

    void showTaskInfo(String no, String date, String place, String owner, String memo);

    void showPerson(Person person, boolean takePhoto);

    void showProblem(Problem problem);

    void showPoints(List<QualityDetailPoint> points);

    void showLoading(boolean showLoading);

    void hideProgress();
}
