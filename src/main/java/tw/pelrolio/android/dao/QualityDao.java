/*
 * Declares local storage for quality inspection: check tasks with their detail points and
 * check-ins, problems, improvement records and today's scanned points, each with save, find, list,
 * count or delete operations. Lists and counts are narrowed by a registered flag and an int type,
 * and progress is tracked through check-in counts, coverage and photo checks.
 */
package tw.pelrolio.android.dao;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;

public interface QualityDao {
    /**
     * type picks the date range and isRegistered the registered state; a non-empty pointNo keeps
     * only the checks that own that point.
     */
    long countQualityChecks( int type, boolean isRegistered, String pointNo);

    List<QualityCheck> filterQualityChecks(@Nullable List<QualityCheck> checks);

    long countCheckByUser(String taskId, boolean isAdd);

    List<QualityDetailPoint> listDetailPoints(String taskId);

    /**
     * pointNo comes before userNo and both are strings, so a swapped call still compiles.
     */
    long checkInOpenPoints(String pointNo,String userNo);

    List<QualityImprovement> listAllImprovements();

    /**
     * Takes isRegistered before type, the reverse of countQualityChecks; because the types differ,
     * a swapped call fails to compile rather than filtering wrongly.
     */
    List<QualityCheck> listQualityChecks(boolean isRegistered, int type);

    /**
     * Adds pointNo to the listQualityChecks parameters and keeps their leading order.
     */
    List<QualityCheck> searchQualityChecks(boolean isRegistered, int type, String pointNo);

    List<QualityCheck> listAllChecks();

    List<Problem> listProblems(String major);

    QualityImprovement findImprovement(String id);

    Problem findProblem(String problemId);

    List<ToDayScanPoint> listTodayScanPoints();

    boolean deleteQualityCheck(QualityCheck qualityCheck);

    QualityCheck findQualityCheck(String taskId);

    long countAllQuality();

    List<QualityCheckIn> listCheckIns(String taskId);

    boolean deleteCheckIn(QualityCheckIn checkIn);

    boolean saveQualityCheck(QualityCheck qualityCheck);

    QualityDetailPoint findDetailPoint(String taskId, String pointNo);

    boolean deleteImprovement(QualityImprovement improvement);

    boolean saveCheckIn(QualityCheckIn checkIn);

    boolean saveDetailTask(QualityDetailTask task);

    boolean isCoverageReached(String taskId);

    boolean saveImprovement(QualityImprovement improvement);

    boolean saveQualityChecks(List<QualityCheck> checks);

    /**
     * isAcceptance picks between recording the acceptance and recording the rectification; in
     * the rectification, a non-null person becomes the rectifier.
     */
    boolean saveCheckRecord(String abarbeitungId, String reduceRemark, String conclusion, String acceptanceResult, boolean isAcceptance, Person person);

    boolean saveScanPoint(ToDayScanPoint point);

    /**
     * type comes before isRegistered here, as in countQualityChecks, while listImprovementsPage
     * puts isRegistered first.
     */
    long countImprovements(int type, boolean isRegistered);

    List<QualityImprovement> listImprovements(boolean isRegistered);

    List<QualityImprovement> listImprovementsPage(boolean isRegistered, int type);

    boolean hasPhoto(String taskId);

    boolean saveImprovements(List<QualityImprovement> improvements);

    boolean saveProblems(List<Problem> problems);

    boolean deleteCheckIns(String taskId);

    /**
     * id, addPId and addTime are all strings, so their order must be kept by hand; a swapped call
     * compiles.
     */
    boolean updateCheckStatus(String id, String addPId, String addTime);

    long countUnregisteredImprovements();

    long countPoints(String taskId);

    boolean clearQualityChecks();
}
