/*
 * Carries the details of one inspection incident and how it is being dealt with, so it can be
 * passed between Android components as a Parcel. writeToParcel writes the nineteen fields in a
 * fixed order and the Parcel constructor reads them back in that same order and with the same
 * types, which is what lets CREATOR rebuild an equal object on the receiving side. The class has
 * no other constructor, so instances come from a Parcel through CREATOR or from a subclass.
 * Getters and setters simply expose the fields.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import android.os.Parcel;
import android.os.Parcelable;

public class InspectionReformBean implements Parcelable {

    private String PointId;
    private String TaskId;
    private String PlanName;
    private String PointName;
    private String BeginTime;
    private String EndTime;
    private String IncidentID;
    private String IncidentNum;
    private String ClassName;
    private String IncidentDate;
    private String TypeName;
    /**
     * Stored as a long and must be written with writeLong and read with readLong, unlike the
     * String fields around it.
     */
    private long DealLimit;
    /**
     * One of the two int fields; its read and write positions must line up with writeInt in
     * writeToParcel.
     */
    private int EmergencyDegree;
    private String IncidentContent;
    private String RegionalPlace;
    private String DealMan;
    private int DealState;
    private String DealSituation;
    private String MainEndDate;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later value into the wrong field.
     */
    protected InspectionReformBean(Parcel in) {
        PointId = in.readString();
        TaskId = in.readString();
        PlanName = in.readString();
        PointName = in.readString();
        BeginTime = in.readString();
        EndTime = in.readString();
        IncidentID = in.readString();
        IncidentNum = in.readString();
        ClassName = in.readString();
        IncidentDate = in.readString();
        TypeName = in.readString();
        DealLimit = in.readLong();
        EmergencyDegree = in.readInt();
        IncidentContent = in.readString();
        RegionalPlace = in.readString();
        DealMan = in.readString();
        DealState = in.readInt();
        DealSituation = in.readString();
        MainEndDate = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<InspectionReformBean> CREATOR = new Creator<InspectionReformBean>() {
        @Override
        public InspectionReformBean createFromParcel(Parcel in) {
            return new InspectionReformBean(in);
        }

        @Override
        public InspectionReformBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel framework fills it.
            return new InspectionReformBean[size];
        }
    };

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String PointId) {
        this.PointId = PointId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String PlanName) {
        this.PlanName = PlanName;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String PointName) {
        this.PointName = PointName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String IncidentNum) {
        this.IncidentNum = IncidentNum;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String IncidentDate) {
        this.IncidentDate = IncidentDate;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public long getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(long DealLimit) {
        this.DealLimit = DealLimit;
    }

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int EmergencyDegree) {
        this.EmergencyDegree = EmergencyDegree;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String IncidentContent) {
        this.IncidentContent = IncidentContent;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String DealMan) {
        this.DealMan = DealMan;
    }

    public int getDealState() {
        return DealState;
    }

    public void setDealState(int DealState) {
        this.DealState = DealState;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String DealSituation) {
        this.DealSituation = DealSituation;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String MainEndDate) {
        this.MainEndDate = MainEndDate;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which is true here since every field is
        // a String, long or int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor; any change must be
        // made in both places.
        dest.writeString(PointId);
        dest.writeString(TaskId);
        dest.writeString(PlanName);
        dest.writeString(PointName);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeString(IncidentID);
        dest.writeString(IncidentNum);
        dest.writeString(ClassName);
        dest.writeString(IncidentDate);
        dest.writeString(TypeName);
        dest.writeLong(DealLimit);
        dest.writeInt(EmergencyDegree);
        dest.writeString(IncidentContent);
        dest.writeString(RegionalPlace);
        dest.writeString(DealMan);
        dest.writeInt(DealState);
        dest.writeString(DealSituation);
        dest.writeString(MainEndDate);
    }
}
