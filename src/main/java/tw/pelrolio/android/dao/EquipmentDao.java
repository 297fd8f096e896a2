package tw.pelrolio.android.dao;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

/**
 * keepWeek is a boolean in the list and count queries but a String in countEquipmentPatrol,
 * countEquipmentMaintenance and listEquipment.
 */
public interface EquipmentDao {
    List<EquipmentPatrol> searchPatrol(boolean keepWeek, int checkResult, String status, boolean weekend);

    List<EquipmentPatrol> listAllPatrol();

    boolean saveMaintenanceRecord(String taskId, String equipmentId, String lineId, String value);

    boolean updatePatrolRecord(String uniqueId, String point, String wayPicUrl);

    long countEquipmentPatrol(String keepWeek);

    boolean savePatrolList(List<EquipmentPatrol> lists);

    List<EquipmentBean> listEquipment(String keepWeek);

    List<EquipmentMaintenance> listAllMaintenance();

    boolean updatePatrolRegisterState(String taskId, String pollingPerson);

    boolean updateMaintenanceNote(String note, String uniqueId, String point);

    boolean savePatrolRecord(String taskId, String equipmentId, String note, String files, String bsbh, String status);

    boolean saveMaintenanceList(List<EquipmentMaintenance> data);

    List<EquipmentPatrol> listPatrolPage(boolean keepWeek, int page);

    long countPatrol(int checkResult, boolean keepWeek, String status);

    long countAllPatrol();

    long countEquipmentMaintenance(String keepWeek);

    List<EquipmentMaintenance> listMaintenancePage(boolean keepWeek, int page);

    EquipmentPatrol findPatrol(String number);

    long countAllMaintenance();

    List<EquipmentPatrol> listPatrol(boolean keepWeek);

    List<EquipmentMaintenance> listMaintenance(boolean keepWeek);

    List<EquipmentMaintenance> searchMaintenance(boolean keepWeek, int page, String status, boolean weekend);

    long countMaintenance(int checkResult, boolean keepWeek, String status);

    EquipmentMaintenance findMaintenance(String number);

    boolean updatePatrolStatus(String status, String uniqueId);

    boolean clearMaintenance();

    boolean updateMaintenanceStatus(String checkup, String uniqueId);

    /**
     * The entity table to delete from is chosen by the Class the caller passes.
     */
    boolean deleteById(String sign, Class data);

    boolean isPatrolScanned(String id);

    boolean deleteMaintenance(String id);

    boolean updateEquipmentStatus(String status, String uniqueId);
}
