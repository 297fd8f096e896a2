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
     * checkResult is an int while status is a String, so both filters are passed separately.
     */
    long countQualityChecks( int checkResult, boolean keepWeek, String status);

    /**
     * Accepts a null list, as the annotation allows.
     */
    List<QualityCheck> filterQualityChecks(@Nullable List<QualityCheck> checks);

    long countCheckByUser(String sign, boolean keepWeek);

    List<QualityDetailPoint> listDetailPoints(String detailId);

    long countDetailPoints(String checkItemId,String detailId);

    List<QualityImprovement> listAllImprovements();

    List<QualityCheck> listQualityChecks(boolean keepWeek, int page);

    List<QualityCheck> searchQualityChecks(boolean keepWeek, int checkResult, String status);

    List<QualityCheck> listAllChecks();

    List<Problem> listProblems(String id);

    QualityImprovement findImprovement(String id);

    Problem findProblem(String id);

    List<ToDayScanPoint> listTodayScanPoints();

    boolean updateQualityCheck(QualityCheck bean);

    QualityCheck findQualityCheck(String checkupId);

    long countAllQuality();

    List<QualityCheckIn> listCheckIns(String checkupId);

    boolean updateCheckIn(QualityCheckIn bean);

    boolean saveQualityCheck(QualityCheck qualityCheck);

    QualityDetailPoint findDetailPoint(String tno, String detailId);

    boolean updateImprovement(QualityImprovement bean);

    boolean saveCheckIn(QualityCheckIn checkIn);

    boolean saveDetailTask(QualityDetailTask task);

    boolean deleteQualityCheck(String number);

    boolean saveImprovement(QualityImprovement data);

    boolean saveQualityChecks(List<QualityCheck> data);

    /**
     * isNew and person are passed to the implementation alongside the record fields.
     */
    boolean saveCheckRecord(String checkupId, String status, String remark, String path, boolean isNew, Person person);

    boolean saveScanPoint(ToDayScanPoint point);

    long countImprovements(int isNew, boolean writing);

    List<QualityImprovement> listImprovements(boolean writing);

    List<QualityImprovement> listImprovementsPage(boolean writing, int page);

    boolean deleteCheckIn(String checkId);

    boolean saveImprovements(List<QualityImprovement> data);

    boolean saveProblems(List<Problem> data);

    boolean deleteImprovement(String number);

    boolean updateCheckStatus(String id, String chkId, String status);

    long countTodayScanPoints();

    long countCheckIns(String checkupId);

    boolean clearQualityChecks();
}
