/*
 * Declares local storage for two kinds of equipment task, patrols and maintenance, with parallel
 * operations for each: saving whole lists, listing by register state and date page, searching by
 * space, counting, finding one task by taskId, and updating its register and scan state. Patrol
 * results are written per task and equipment id, and maintenance tasks also take acceptance notes
 * and a status update.
 */
package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

public interface EquipmentDao {
    /**
     * Takes the same four parameters, in the same order, as searchMaintenance.
     */
    List<EquipmentPatrol> searchPatrol(boolean taskRegisterState, int datePage, String spaceId, boolean isInDateRange);

    List<EquipmentPatrol> listAllPatrol();

    boolean updateLineValue(String taskId, String equipmentId, String lineId, String value);

    boolean updateMaintenanceAcceptance(String taskId, String checkNote, String checkResult);

    long countEquipmentMaintenance(String spaceId);

    boolean savePatrolList(List<EquipmentPatrol> lists);

    List<EquipmentBean> listEquipment(String taskId);

    List<EquipmentMaintenance> listAllMaintenance();

    boolean updatePatrolRegisterState(String taskId, String pollingPerson);

    boolean updateEquipmentFiles(String taskId, String equipmentId, String files);

    /**
     * Takes six strings in a row, so callers must keep the order note, result, bsbh, status by
     * hand; a swapped call still compiles.
     */
    boolean saveEquipmentResult(String taskId, String equipmentId, String note, String result, String bsbh, String status);

    boolean saveMaintenanceList(List<EquipmentMaintenance> data);

    List<EquipmentPatrol> listPatrolPage(boolean taskRegisterState, int datePage);

    /**
     * countMaintenance takes the same type, register state and space parameters, so both task
     * kinds are counted alike.
     */
    long countPatrol(int type, boolean taskRegisterState, String spaceId);

    long countAllPatrol();

    long countEquipmentPatrol(String spaceId);

    List<EquipmentMaintenance> listMaintenancePage(boolean taskRegisterState, int datePage);

    EquipmentPatrol findPatrol(String taskId);

    long countAllMaintenance();

    List<EquipmentPatrol> listPatrol(boolean taskRegisterState);

    List<EquipmentMaintenance> listMaintenance(boolean taskRegisterState);

    List<EquipmentMaintenance> searchMaintenance(boolean taskRegisterState, int datePage, String spaceId, boolean isInDateRange);

    long countMaintenance(int type, boolean taskRegisterState, String spaceId);

    EquipmentMaintenance findMaintenance(String taskId);

    boolean updateMaintenanceRegisterState(String taskId, String pollingPerson);

    boolean clearMaintenance();

    boolean updateMaintenanceStatus(String taskId, String spaceId);

    /**
     * Only EquipmentMaintenance tasks are checked; any other Class gives false.
     */
    boolean isFinished(String taskId, Class clazz);

    boolean isPatrolScanned(String taskId);

    boolean isMaintenanceScanned(String taskId);

    boolean updatePatrolScanState(String taskId, String spaceId);
}
