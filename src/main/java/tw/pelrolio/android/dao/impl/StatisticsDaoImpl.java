/*
 * Turns quality checks, equipment maintenance records or equipment patrols into statistics rows,
 * one per point or space, each holding an id, a name, an address and a count. queryStatistics
 * picks the source by category: 1 reads the quality DAO, while 2 and 3 read maintenance and patrol
 * records from the equipment DAO. Each branch first collects distinct ids from a list query, then
 * adds a "Count" column by running one search per id with the same isPending and time. The two DAO
 * references are taken once, when the singleton is built, and every call shares them.
 */
package tw.pelrolio.android.dao.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.dao.EquipmentDao;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Builds per-place statistics rows from the quality and equipment DAOs it holds.
 */
public class StatisticsDaoImpl implements tw.pelrolio.android.dao.StatisticsDao {
    private static final Object LOCK = new Object();
    /**
     * volatile makes sure a thread that sees a non-null instance also sees the repository fields
     * set in its constructor, which the unlocked first check in getInstance relies on.
     */
    private static volatile StatisticsDaoImpl instance;
    /**
     * Assigned only in the constructor; every quality query and count in queryStatistics goes
     * through this reference.
     */
    private QualityDao qualityRepository;
    private EquipmentDao equipmentRepository;

    /**
     * Both repositories come from their own getInstance calls at the moment this singleton is
     * first built.
     */
    private StatisticsDaoImpl() {
        this.qualityRepository = QualityDataManager.getInstance();
        this.equipmentRepository = EquipmentDaoImpl.getInstance();
    }

    /**
     * Double-checked locking: only the first caller, or callers racing on it, take the lock; later
     * calls return the volatile field directly.
     */
    public static StatisticsDaoImpl getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StatisticsDaoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public List<DbModel> queryStatistics(int category, int time, boolean isPending) {
        // Starts empty, so categories 1 to 3 return an empty list, not null, when the source has
        // no records.
        List<DbModel> list = new ArrayList<>();
        if (category == 1) {
            Set<String> ids = new HashSet<>();
            // isPending and time are passed through unchanged and reused in the per-point search
            // below, so both passes get the same filter arguments.
            List<QualityCheck> qualityChecks =  qualityRepository.listQualityChecks(isPending, time);
            if(!CommonUtils.isListEmpty(qualityChecks)){
                for(QualityCheck qualityCheck : qualityChecks){
                    List<QualityDetailPoint> points = qualityCheck.getDetailDetailPoints();
                    if(!CommonUtils.isListEmpty(points)){
                        for(QualityDetailPoint point : points){
                            // The set keeps one row per PointId, in first-seen order. For example,
                            // checks listing points A, B, A give two rows, A and B, with names and
                            // address taken from the first A.
                            if(ids.add(point.getPointId())){
                                DbModel dbModel = new DbModel();
                                // Category 1 rows carry PointId, PointName, Address and later
                                // Count; categories 2 and 3 use SpaceId, MacRoName, Address and
                                // Count instead.
                                dbModel.add("PointId", point.getPointId());
                                dbModel.add("PointName", point.getPointName());
                                dbModel.add("Address", point.getAddress());
                                list.add(dbModel);
                            }
                        }
                    }
                }
            }
            // Count comes from a separate search for each row's id, not from tallying the list
            // above, so it is one query per row.
            if(!CommonUtils.isListEmpty(list)){
                for(DbModel model : list){
                    String pointId = model.getString("PointId");
                    List<QualityCheck> checkList = qualityRepository.searchQualityChecks(isPending, time, pointId);
                    String count;
                    if(CommonUtils.isListEmpty(checkList)){
                        // "0" when the search returns null or an empty list.
                        count = "0";
                    } else {
                        // The count is stored as a String, for example a search returning 3 checks
                        // gives "3".
                        count = String.valueOf(checkList.size());
                    }
                    model.add("Count", count);
                }
            }
        } else if(category == 2){
            Set<String> ids = new HashSet<>();
            List<EquipmentMaintenance> maintenances = equipmentRepository.listMaintenancePage(isPending, time);
            if(!CommonUtils.isListEmpty(maintenances)){
                for(EquipmentMaintenance maintenance : maintenances){
                    // One row per SpaceId. MacRoName and Address come from the first maintenance
                    // record seen for that space.
                    if(ids.add(maintenance.getSpaceId())){
                        DbModel model = new DbModel();
                        model.add("SpaceId", maintenance.getSpaceId());
                        // The value comes from getMacRoName, and the address from getMacRoAddress
                        // is stored under the plain "Address" key shared with category 1.
                        model.add("MacRoName", maintenance.getMacRoName());
                        model.add("Address", maintenance.getMacRoAddress());
                        list.add(model);
                    }
                }
            }
            if(!CommonUtils.isListEmpty(list)){
                for(DbModel model : list){
                    String spaceId = model.getString("SpaceId");
                    // The trailing false is passed as is. The count is the size of whatever list
                    // this search returns for the space, not the number of records seen in the
                    // first pass.
                    List<EquipmentMaintenance> spaceMaintenances = equipmentRepository.searchMaintenance(isPending, time, spaceId, false);
                    String count;
                    if(CommonUtils.isListEmpty(spaceMaintenances)){
                        count = "0";
                    } else {
                        count = String.valueOf(spaceMaintenances.size());
                    }
                    model.add("Count", count);
                }
            }
        } else if(category == 3){
            Set<String> ids = new HashSet<>();
            List<EquipmentPatrol> patrols = equipmentRepository.listPatrolPage(isPending, time);
            if(!CommonUtils.isListEmpty(patrols)){
                for(EquipmentPatrol patrol : patrols){
                    // One row per SpaceId. Name and address come from the first patrol seen for
                    // that space.
                    if(ids.add(patrol.getSpaceId())){
                        DbModel model = new DbModel();
                        model.add("SpaceId", patrol.getSpaceId());
                        model.add("MacRoName", patrol.getMacRoName());
                        model.add("Address", patrol.getMacRoAddress());
                        list.add(model);
                    }
                }
            }
            if(!CommonUtils.isListEmpty(list)){
                for(DbModel model : list){
                    String spaceId = model.getString("SpaceId");
                    // Patrol counts use the same per-space search pattern as maintenance, with
                    // isPending and time from the caller.
                    List<EquipmentPatrol> spacePatrols = equipmentRepository.searchPatrol(isPending, time, spaceId, false);
                    String count;
                    if(CommonUtils.isListEmpty(spacePatrols)){
                        count = "0";
                    } else {
                        count = String.valueOf(spacePatrols.size());
                    }
                    model.add("Count", count);
                }
            }
        } else {
            // null marks an unknown category, so callers must check before iterating.
            list = null;
        }
        // Either a filled or empty list for categories 1 to 3, or null for any other category.
        return list;
    }
}
