/*
 * Holds the data for one file attached to an equipment record: String identifiers, a name, path
 * and Fix value, two photo times, and the photographing user's code, name and phone. It does
 * nothing beyond storing and returning values. It is the element type of EquipmentBean's Files
 * list and has its own TaskId, EquipmentId and TaskType fields, which use the same names as the
 * fields in that class. Because it is Serializable, it can be written out along with an
 * EquipmentBean that holds it.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;

public class EquipmentFileBean implements Serializable {

    /**
     * Boxed Long that is null after the no-argument constructor; it is the only field here that is
     * not a String.
     */
    private Long dbId;
    private String FileId;
    private String TaskId;
    private String EquipmentId;
    private String Type;
    private String FileName;
    private String Fix;
    private String FilePath;
    private String PhotoName;
    /**
     * PhotoTime and ShootingTime are separate free-form Strings; nothing here parses them or keeps
     * one consistent with the other.
     */
    private String PhotoTime;
    private String ShootingTime;
    private String PhotoUserCode;
    private String PhotoUserName;
    private String PhotoUserMobileTel;
    private String TaskType;

    /**
     * Fourteen String parameters follow the Long, in an order that differs from the accessors
     * below: TaskType comes last here, though its accessors come first. A swap such as FileName
     * with FilePath compiles and goes unnoticed.
     */
    public EquipmentFileBean(Long dbId,String FileId,String TaskId,String EquipmentId,String Type, String FileName, String Fix, String FilePath, String PhotoName, String PhotoTime,String ShootingTime,String PhotoUserCode,String PhotoUserName,String PhotoUserMobileTel, String TaskType) {
        this.dbId = dbId;
        this.FileId = FileId;
        this.TaskId = TaskId;
        this.EquipmentId = EquipmentId;
        this.Type = Type;
        this.FileName = FileName;
        this.Fix = Fix;
        this.FilePath = FilePath;
        this.PhotoName = PhotoName;
        this.PhotoTime = PhotoTime;
        this.ShootingTime = ShootingTime;
        this.PhotoUserCode = PhotoUserCode;
        this.PhotoUserName = PhotoUserName;
        this.PhotoUserMobileTel = PhotoUserMobileTel;
        this.TaskType = TaskType;
    }
    /**
     * Leaves every field null, for code that fills the bean through setters.
     */
    public EquipmentFileBean(){}
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String TaskType) {
        this.TaskType = TaskType;
    }
    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFix() {
        return Fix;
    }

    public void setFix(String Fix) {
        this.Fix = Fix;
    }

    public String getFilePath() {
        return FilePath;
    }

    /**
     * Takes the path as given, with no check that it names an existing file.
     */
    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getPhotoName() {
        return PhotoName;
    }

    public void setPhotoName(String PhotoName) {
        this.PhotoName = PhotoName;
    }

    public String getPhotoTime() {
        return PhotoTime;
    }

    public void setPhotoTime(String PhotoTime) {
        this.PhotoTime = PhotoTime;
    }

    public String getShootingTime() {
        return ShootingTime;
    }

    public void setShootingTime(String ShootingTime) {
        this.ShootingTime = ShootingTime;
    }

    public String getPhotoUserCode() {
        return PhotoUserCode;
    }

    public void setPhotoUserCode(String PhotoUserCode) {
        this.PhotoUserCode = PhotoUserCode;
    }

    public String getPhotoUserName() {
        return PhotoUserName;
    }

    public void setPhotoUserName(String PhotoUserName) {
        this.PhotoUserName = PhotoUserName;
    }

    public String getPhotoUserMobileTel() {
        return PhotoUserMobileTel;
    }

    public void setPhotoUserMobileTel(String PhotoUserMobileTel) {
        this.PhotoUserMobileTel = PhotoUserMobileTel;
    }
}
