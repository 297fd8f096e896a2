/*
 * Carries one file record tied to a task through TaskId and TsId, holding the file's id, type,
 * name, suffix and path, photo naming and timing, and the code, name and phone number of the
 * person who took it. Every field is a String except the boxed Long dbId. Values go in through the
 * full constructor or setters and come back unchanged through getters, with no parsing or checks.
 * Implementing Serializable lets instances be written with Java serialization.
 */
package tw.pelrolio.android.bean.EquipmentNew;

import java.io.Serializable;

public class SpaceFileBean implements Serializable {
    /**
     * A boxed Long, so it reads as null until a value is supplied.
     */
    private Long dbId;

    private String FileId;
    private String TaskId;
    private String TsId;
    private String Type;
    private String FileName;
    private String Fix;
    private String FilePath;
    private String PhotoName;
    private String PhotoTime;
    private String ShootingTime;
    private String PhotoUserCode;
    private String PhotoUserName;
    private String PhotoUserMobileTel;
    private String TaskType;

    /**
     * Copies its 15 arguments into the fields in declaration order. Because every argument after
     * dbId is a String, swapping two of them, such as photoTime and shootingTime, still compiles
     * and silently stores each in the wrong field.
     */
    public SpaceFileBean(Long dbId, String fileId, String taskId, String tsId, String type, String fileName, String fix, String filePath, String photoName, String photoTime, String shootingTime, String photoUserCode, String photoUserName, String photoUserMobileTel, String taskType) {
        this.dbId = dbId;
        FileId = fileId;
        TaskId = taskId;
        TsId = tsId;
        Type = type;
        FileName = fileName;
        Fix = fix;
        FilePath = filePath;
        PhotoName = photoName;
        PhotoTime = photoTime;
        ShootingTime = shootingTime;
        PhotoUserCode = photoUserCode;
        PhotoUserName = photoUserName;
        PhotoUserMobileTel = photoUserMobileTel;
        TaskType = taskType;
    }

    /**
     * Leaves every field null, so a caller must set whatever it later reads.
     */
    public SpaceFileBean() {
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

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTsId() {
        return TsId;
    }

    public void setTsId(String tsId) {
        TsId = tsId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFix() {
        return Fix;
    }

    public void setFix(String fix) {
        Fix = fix;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getPhotoName() {
        return PhotoName;
    }

    public void setPhotoName(String photoName) {
        PhotoName = photoName;
    }

    /**
     * PhotoTime and ShootingTime are separate Strings; nothing here parses them, relates them or
     * fills one from the other.
     */
    public String getPhotoTime() {
        return PhotoTime;
    }

    public void setPhotoTime(String photoTime) {
        PhotoTime = photoTime;
    }

    public String getShootingTime() {
        return ShootingTime;
    }

    public void setShootingTime(String shootingTime) {
        ShootingTime = shootingTime;
    }

    public String getPhotoUserCode() {
        return PhotoUserCode;
    }

    public void setPhotoUserCode(String photoUserCode) {
        PhotoUserCode = photoUserCode;
    }

    public String getPhotoUserName() {
        return PhotoUserName;
    }

    public void setPhotoUserName(String photoUserName) {
        PhotoUserName = photoUserName;
    }

    public String getPhotoUserMobileTel() {
        return PhotoUserMobileTel;
    }

    public void setPhotoUserMobileTel(String photoUserMobileTel) {
        PhotoUserMobileTel = photoUserMobileTel;
    }

    /**
     * Stored as a String, unlike the int TaskType in EquipmentTaskBean, so moving a value between
     * the two needs a conversion.
     */
    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String taskType) {
        TaskType = taskType;
    }
}
