/*
 * Holds the result of scanning one person's pass. It carries identity and contact fields, pass
 * type and room data, and a nested last in/out record. It also holds nested control settings and
 * int flags for release and warning. Both nested types are non-static inner classes, so each of
 * their instances is bound to an enclosing UserCheckScanBean. All accessors simply store or return
 * values, and the nested objects stay null until they are set.
 */
package tw.pelrolio.android.bean.Declare;

public class UserCheckScanBean {

    private String PassCardID;
    private String PersonName;
    /**
     * Gender is an int code, and the meaning of its values is not defined in this class.
     */
    private int Gender;
    private String IDNumber;
    private String Phone;
    private String Relation;
    private String PassNo;
    private String PassTypeCode;
    private String PassTypeName;
    private String RoomSign;
    private String RoomName;
    /**
     * Unset object references read as null, so callers null-check this record and Control before
     * reading their fields.
     */
    private LastInOutRecordBean LastInOutRecord;
    private ControlBean Control;
    /**
     * CanRelease and Warning are int flags with no codes defined here. Nothing links
     * WarningMessage to a nonzero Warning, so the message can be set or null independently of the
     * flag.
     */
    private int CanRelease;
    private int Warning;
    private String WarningMessage;

    public String getPassCardID() {
        return PassCardID;
    }

    public void setPassCardID(String PassCardID) {
        this.PassCardID = PassCardID;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String PersonName) {
        this.PersonName = PersonName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getRelation() {
        return Relation;
    }

    public void setRelation(String Relation) {
        this.Relation = Relation;
    }

    public String getPassNo() {
        return PassNo;
    }

    public void setPassNo(String PassNo) {
        this.PassNo = PassNo;
    }

    public String getPassTypeCode() {
        return PassTypeCode;
    }

    public void setPassTypeCode(String PassTypeCode) {
        this.PassTypeCode = PassTypeCode;
    }

    public String getPassTypeName() {
        return PassTypeName;
    }

    public void setPassTypeName(String PassTypeName) {
        this.PassTypeName = PassTypeName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public LastInOutRecordBean getLastInOutRecord() {
        return LastInOutRecord;
    }

    public void setLastInOutRecord(LastInOutRecordBean LastInOutRecord) {
        this.LastInOutRecord = LastInOutRecord;
    }

    public ControlBean getControl() {
        return Control;
    }

    /**
     * The parameter differs from the field only in letter case, so the plain assignment reaches
     * the field without this.
     */
    public void setControl(ControlBean control) {
        Control = control;
    }

    public int getCanRelease() {
        return CanRelease;
    }

    public void setCanRelease(int CanRelease) {
        this.CanRelease = CanRelease;
    }

    public int getWarning() {
        return Warning;
    }

    public void setWarning(int Warning) {
        this.Warning = Warning;
    }

    public String getWarningMessage() {
        return WarningMessage;
    }

    public void setWarningMessage(String WarningMessage) {
        this.WarningMessage = WarningMessage;
    }

    /**
     * This inner class is not static, so each instance holds a reference to an outer
     * UserCheckScanBean and must be created as outer.new LastInOutRecordBean().
     */
    public class LastInOutRecordBean {
        /**
         * ReleaseUser :
         * ReleaseTime : 2020-04-24 19:52:15
         * ActionName : 采集成功
         * InCount :
         * OutCount :
         */

        private String ReleaseUser;
        /**
         * ReleaseTime and the two counts are strings, and the sample shows the counts blank, so a
         * caller has to parse them and handle empty text before doing arithmetic.
         */
        private String ReleaseTime;
        private String ActionName;
        private String InCount;
        private String OutCount;

        public String getReleaseUser() {
            return ReleaseUser;
        }

        public void setReleaseUser(String ReleaseUser) {
            this.ReleaseUser = ReleaseUser;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }

        public void setReleaseTime(String ReleaseTime) {
            this.ReleaseTime = ReleaseTime;
        }

        public String getActionName() {
            return ActionName;
        }

        public void setActionName(String ActionName) {
            this.ActionName = ActionName;
        }

        public String getInCount() {
            return InCount;
        }

        public void setInCount(String InCount) {
            this.InCount = InCount;
        }

        public String getOutCount() {
            return OutCount;
        }

        public void setOutCount(String OutCount) {
            this.OutCount = OutCount;
        }
    }

    /**
     * Like the record class, this class is a non-static inner class and needs an enclosing
     * UserCheckScanBean instance to be created.
     */
    public class ControlBean  {

        private int InOutLimit;
        /**
         * These are plain ints with no unit, range or default other than 0 enforced here, so a
         * missing value reads the same as 0.
         */
        private int InOutWarningInterval;
        /**
         * CollectHealthData is an int flag whose codes are not defined in this class.
         */
        private int CollectHealthData;

        public int getInOutLimit() {
            return InOutLimit;
        }

        public void setInOutLimit(int inOutLimit) {
            InOutLimit = inOutLimit;
        }

        public int getInOutWarningInterval() {
            return InOutWarningInterval;
        }

        public void setInOutWarningInterval(int inOutWarningInterval) {
            InOutWarningInterval = inOutWarningInterval;
        }

        public int getCollectHealthData() {
            return CollectHealthData;
        }

        public void setCollectHealthData(int collectHealthData) {
            CollectHealthData = collectHealthData;
        }
    }
}
