/*
 * Carries a room and its customer between Android components through Parcelable. writeToParcel
 * flattens the ten fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The only declared constructor takes a Parcel, so code
 * outside this package and its subclasses gets instances from CREATOR rather than from new.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类描述:RoomSignBean
 */
public class RoomSignBean implements Parcelable {

    private String RoomID;
    private String RoomSign;
    private String RoomName;
    private String CommId;
    private String CustID;
    private String CustName;
    private String MobilePhone;
    private String PaperCode;
    private int Sex;
    private String ContSubDate;


    /**
     * Reads must mirror writeToParcel exactly, with eight readString calls, then one readInt, then
     * a final readString, because a Parcel carries no field names. Moving or inserting a field on
     * only one side shifts every later value into the wrong field.
     */
    protected RoomSignBean(Parcel in) {
        RoomID = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        CommId = in.readString();
        CustID = in.readString();
        CustName = in.readString();
        MobilePhone = in.readString();
        PaperCode = in.readString();
        // Sex is the only int in the stream; reading it with readString instead would throw the
        // stream out of step.
        Sex = in.readInt();
        ContSubDate = in.readString();
    }
    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String commId) {
        CommId = commId;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getPaperCode() {
        return PaperCode;
    }

    public void setPaperCode(String paperCode) {
        PaperCode = paperCode;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getContSubDate() {
        return ContSubDate;
    }

    public void setContSubDate(String contSubDate) {
        ContSubDate = contSubDate;
    }


    /**
     * Android looks this static field up by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly so. newArray lets typed arrays of the bean be rebuilt.
     */
    public static final Creator<RoomSignBean> CREATOR = new Creator<RoomSignBean>() {
        @Override
        public RoomSignBean createFromParcel(Parcel in) {
            return new RoomSignBean(in);
        }

        @Override
        public RoomSignBean[] newArray(int size) {
            return new RoomSignBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the case the flag would
        // signal.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here defines the layout that the constructor reads; e.g. ContSubDate is
        // written last, after the Sex int, so it must also be read last. Null strings are accepted
        // by writeString and come back as null.
        parcel.writeString(RoomID);
        parcel.writeString(RoomSign);
        parcel.writeString(RoomName);
        parcel.writeString(CommId);
        parcel.writeString(CustID);
        parcel.writeString(CustName);
        parcel.writeString(MobilePhone);
        parcel.writeString(PaperCode);
        parcel.writeInt(Sex);
        parcel.writeString(ContSubDate);
    }
}
