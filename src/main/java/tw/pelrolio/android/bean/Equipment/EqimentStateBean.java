/*
 * Carries one equipment state record, plus the equipment's name and number, as private String
 * fields with getter and setter pairs. Times, flags and the community id are all kept as text, so
 * this class parses and checks nothing. It keeps no rule between fields, for example that
 * BeginTime comes before EndTime. Every field is null until its setter runs.
 */
package tw.pelrolio.android.bean.Equipment;

/**
 * Id	guid		false	记录Id
 * EquipmentId	guid		false	设备ID
 * BeginTime	datetime		false	开始时间
 * EndTime	datetime		false	结束时间
 * EquipmentStatus	varchar	20	true	设备故障状态
 * Remark	varchar	255	true	备注
 * AddPid	guid		false	创建人
 * AddTime	datetime		false	创建时间
 * OperationPid	guid		true	最后修改人
 * OperationTime	datetime		true	最后修改时间
 * IsDelete	int		false	是否删除1否，0是
 * CommID	int		true	小区ID
 * Express	varchar	255	true	扩展信息
 */

public class EqimentStateBean {

    /**
     * EquipmentName and EquipmentNO sit apart from the other fields but are held and accessed the
     * same way.
     */
    private String EquipmentName;

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public void setEquipmentNO(String equipmentNO) {
        EquipmentNO = equipmentNO;
    }

    private String EquipmentNO;
    private String Id;
    private String EquipmentId;
    /**
     * Start and end times are raw strings. Comparing or sorting them needs parsing elsewhere.
     */
    private String BeginTime;
    private String EndTime;
    private String EquipmentStatus;
    private String Remark;
    private String AddPid;
    private String AddTime;
    private String OperationPid;
    private String OperationTime;
    /**
     * Kept as text rather than int, so callers must compare it against string values such as "0"
     * or "1".
     */
    private String IsDelete;
    /**
     * The community id is a String here, although the table note lists it as int.
     */
    private String CommID;
    private String Express;

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        EquipmentStatus = equipmentStatus;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        EquipmentId = equipmentId;
    }

    public String getAddPid() {
        return AddPid;
    }

    public void setAddPid(String addPid) {
        AddPid = addPid;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getOperationPid() {
        return OperationPid;
    }

    public void setOperationPid(String operationPid) {
        OperationPid = operationPid;
    }

    public String getOperationTime() {
        return OperationTime;
    }

    public void setOperationTime(String operationTime) {
        OperationTime = operationTime;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }
}
