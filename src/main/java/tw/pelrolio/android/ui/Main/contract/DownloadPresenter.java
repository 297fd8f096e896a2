/*
 * Defines the contract between the download screen and its presenter. start receives the launching
 * intent, showDownloadWork receives the server's task counts used to build the download list, and
 * handleBack decides how to leave. Each save method stores one kind of downloaded list locally.
 */
package tw.pelrolio.android.ui.Main.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanObjectStandardBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;

/**
 * Description:  任务下载P层接口
 */
public interface DownloadPresenter {
    void start(Intent intent);

    /**
     * DownloadPresenterImpl rebuilds the whole download list from this bean's counts and sets the
     * quality preference from it.
     */
    void showDownloadWork(DownloadWorkInfoBean workInfoBean);

    void handleBack();

    void savePersons(List<Person> persons);

    void saveProblems(List<Problem> problems);

    void saveQualityChecks(List<QualityCheck> qualityChecks);

    void savePatrols(List<EquipmentPatrol> equipmentPatrols);

    void saveMaintenances(List<EquipmentMaintenance> equipmentMaintenances);

    void savePlans(List<InspectionPlanBean> planBeanList);

    void savePlanStandards(List<InspectionPlanObjectStandardBean> standards);

    void saveQualityImprovements(List<QualityImprovement> improvements);
}
