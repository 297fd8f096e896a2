/*
 * Presenter for a read-only screen that shows one saved quality check-in. `init` takes the record
 * from the launching Intent, decides whether the delete button is shown, builds ten display
 * strings and hands them all to the view at the end. `deleteCheckIn` works on the record stored by
 * `init`, so `init` must run first.
 */
package tw.pelrolio.android.ui.Quality.checkin.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.UserDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.Quality.QualityCheckInDetailActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.NavigationView;
import tw.pelrolio.android.ui.Quality.view.QualityTaskDetailView;
import tw.pelrolio.android.util.CommonUtils;

public class QualityCheckInDetailPresenter implements NavigationView {
    private QualityTaskDetailView view;
    private QualityCheckIn checkIn;
    private QualityDao dataManager;
    private UserDao userManager;

    public QualityCheckInDetailPresenter(QualityTaskDetailView view) {
        this.view = view;
        dataManager = QualityDataManager.getInstance();
        userManager = UserDaoImpl.getInstance();
    }

    @Override
    public void init(Intent intent) {
        view.initActionBar();

        // The cast throws ClassCastException if the extra under this key holds another
        // Serializable type. A missing extra gives null, which takes the branch below.
        checkIn = (QualityCheckIn) intent.getSerializableExtra(QualityCheckInDetailActivity.param);

        String sampleText, checkText, conclusionText, typeText, pointsText, adviceText, personText, termText, penaltyText, penaltyPersonText;

        // Without a record every field gets a constant and the delete button is hidden.
        if (checkIn == null) {
            sampleText = "" + "" + "";
            checkText = "" + "" + "";
            conclusionText = "" + "" + "";
            typeText = "" + "" + "";
            pointsText = "" + "" + "";
            adviceText = "" + "" + "";
            personText = "" + "" + "";
            termText = "" + "" + "";
            penaltyText = "" + "" + "";
            penaltyPersonText = "" + "" + "";
            view.setBtnDelVisible(View.GONE);
        } else {

            QualityCheck qualityCheck = dataManager.findQualityCheck(checkIn.getTaskId());
            // Delete is hidden when no QualityCheck exists for the task, or when the check reports
            // its register state. It is also hidden when the record has a non-empty id and its
            // result equals the fixed literal.
            if (qualityCheck == null || qualityCheck.isTaskRegisterState() || (!CommonUtils.isStringEmpty(checkIn.getId()) && "".equals(checkIn.getCheckResult()))) {
                view.setBtnDelVisible(View.GONE);
            } else {
                view.setBtnDelVisible(View.VISIBLE);
            }

            // Concatenating with a string turns a null getter result into the text "null", not an
            // empty field.
            sampleText = "" + checkIn.getCheckNote();
            checkText = "" + checkIn.getCheckRemark();
            conclusionText = "" + checkIn.getCheckResult();

            // For a result equal to the literal, all rectification fields get constants. Otherwise
            // each one is looked up or read from the record.
            if ("".equals(checkIn.getCheckResult()) || "".equals(checkIn.getCheckResult())) {
                typeText = "";
                pointsText = "";
                adviceText = "";
                personText = "";
                termText = "";
                penaltyText = "";
                penaltyPersonText = "";
            } else {
                Problem problem = dataManager.findProblem(checkIn.getProblemType());
                typeText = problem == null ? "" + "" : "" + problem.getProblemType();

                String pointNames = "";
                String pointIds = checkIn.getPointIds();
                // Ids are split on commas without trimming, and each id is looked up per task. The
                // separator depends on the index, not on later lookups. For ids "1,2,3" where only
                // 3 is unknown, the result is "A,B,".
                if (!CommonUtils.isStringEmpty(pointIds)) {
                    String[] ids = pointIds.split(",");
                    for (int i = 0; i < ids.length; i++) {
                        QualityDetailPoint detailPoint = dataManager.findDetailPoint(checkIn.getTaskId(), ids[i]);
                        if (detailPoint != null) {
                            if (i != ids.length - 1) {
                                pointNames += detailPoint.getPointName() + ",";
                            } else {
                                pointNames += detailPoint.getPointName();
                            }
                        }
                    }
                }
                pointsText = "" + pointNames;
                adviceText = "" + checkIn.getRectificationNote();
                personText = "" + checkIn.getAbarPIdName();
                termText = "" + checkIn.getRectificationPeriod() + "" + "";
                penaltyText = "" + checkIn.getReducePoint();
                penaltyPersonText = "" + checkIn.getReducePIdName();
            }
        }

        // Both branches set all ten strings, so every label is refreshed on each `init`.
        view.setTvTaskSampleText(sampleText);
        view.setTvTaskCheck(checkText);
        view.setTvTaskConclusion(conclusionText);
        view.setTvTaskType(typeText);
        view.setTvTaskPoints(pointsText);
        view.setTvTaskAdvice(adviceText);
        view.setTvTaskPerson(personText);
        view.setTvTaskTerm(termText);
        view.setTvTaskPenalty(penaltyText);
        view.setTvTaskPenaltyPerson(penaltyPersonText);
    }

    @Override
    public void deleteCheckIn() {
        // A null record only shows a message. If `deleteCheckIn` reports failure the screen stays
        // open, and `exit` runs only on success.
        if (checkIn == null) {
            view.showMsg("" + "");
        } else {
            if (!dataManager.deleteCheckIn(checkIn)) {
                view.showMsg("" + "");
            } else {
                view.exit();
            }
        }
    }

}
