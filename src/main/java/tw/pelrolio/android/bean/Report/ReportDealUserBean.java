/*
 * Holds one user entry made of five Strings (UserCode, UserName, RoleName, CommID and
 * IncidentCount) and implements Parcelable. The Parcel constructor reads those five values in the
 * same order writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportDealUserBean implements Parcelable {
    private String UserCode;
    private String UserName;
    private String RoleName;
    private String CommID;
    /**
     * Kept as a String rather than a number, so callers needing arithmetic must parse it. It may
     * also be null if null was passed in.
     */
    private String IncidentCount;

    /**
     * Takes the values in field order. Unlike ReportDealDetailBean, this class can be built
     * directly without a Parcel.
     */
    public ReportDealUserBean(String userCode, String userName, String roleName, String commID, String incidentCount) {
        UserCode = userCode;
        UserName = userName;
        RoleName = roleName;
        CommID = commID;
        IncidentCount = incidentCount;
    }

    /**
     * Reads the fields in writeToParcel's order. Because every field is a String, swapping two
     * reads would silently swap those values without raising any error.
     */
    protected ReportDealUserBean(Parcel in) {
        UserCode = in.readString();
        UserName = in.readString();
        RoleName = in.readString();
        CommID = in.readString();
        IncidentCount = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR and uses it to rebuild instances and
     * arrays.
     */
    public static final Creator<ReportDealUserBean> CREATOR = new Creator<ReportDealUserBean>() {
        @Override
        public ReportDealUserBean createFromParcel(Parcel in) {
            return new ReportDealUserBean(in);
        }

        @Override
        public ReportDealUserBean[] newArray(int size) {
            return new ReportDealUserBean[size];
        }
    };

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(String incidentCount) {
        IncidentCount = incidentCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only Strings are written, with no file descriptors among them.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(UserCode);
        parcel.writeString(UserName);
        parcel.writeString(RoleName);
        parcel.writeString(CommID);
        parcel.writeString(IncidentCount);
    }
}
