/*
 * Carries one record of string codes, names and flags plus three int fields, and implements
 * Parcelable so Android can pass it between components. writeToParcel flattens the fields in a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so the two must always change together. The public no-argument constructor leaves
 * every String null and every int 0 for callers that fill the bean through setters.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表类报修：故障大类列表信息--JhReportTypeBean
 *
 */

public class JhReportTypeBean implements Parcelable {
    private String CorpTypeID;
    private String TypeCode;
    private String TypeName;
    private String IsTreeRoot;
    private String IsEnabled;
    private String PrentTypeCode;
    private String TypeID;
    private String RatedWorkHour;
    private String KPIRatio;
    private String TypeMemo;
    private String ReserveHint;
    private String FullTypeName;
    /**
     * IsTousu, DealLimit and DealLimit2 are ints, unlike the string flags above, so a never-set
     * value reads as 0 rather than null; they also travel last in the Parcel.
     */
    private int IsTousu;
    private int DealLimit;
    private int DealLimit2;

    /**
     * Needed alongside the Parcel constructor, because declaring any constructor removes Java's
     * implicit default one; without it, code that does new JhReportTypeBean() and then calls
     * setters would not compile.
     */
    public JhReportTypeBean() {
    }

    /**
     * Rebuilds an instance by reading twelve strings and then three ints by position, since a
     * Parcel stores no field names. If writeToParcel wrote IsTousu before TypeName while this kept
     * its order, TypeName would receive the int's bytes and every later read would be shifted onto
     * the wrong data.
     */
    protected JhReportTypeBean(Parcel in) {
        CorpTypeID = in.readString();
        TypeCode = in.readString();
        TypeName = in.readString();
        IsTreeRoot = in.readString();
        IsEnabled = in.readString();
        PrentTypeCode = in.readString();
        TypeID = in.readString();
        RatedWorkHour = in.readString();
        KPIRatio = in.readString();
        TypeMemo = in.readString();
        ReserveHint = in.readString();
        FullTypeName = in.readString();
        IsTousu = in.readInt();
        DealLimit = in.readInt();
        DealLimit2 = in.readInt();
    }

    public int getIsTousu() {
        return IsTousu;
    }

    public void setIsTousu(int isTousu) {
        IsTousu = isTousu;
    }

    public int getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(int dealLimit) {
        DealLimit = dealLimit;
    }

    public int getDealLimit2() {
        return DealLimit2;
    }

    public void setDealLimit2(int dealLimit2) {
        DealLimit2 = dealLimit2;
    }

    /**
     * Android looks for this public static field named CREATOR to unparcel the class.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<JhReportTypeBean> CREATOR = new Creator<JhReportTypeBean>() {
        @Override
        public JhReportTypeBean createFromParcel(Parcel in) {
            return new JhReportTypeBean(in);
        }

        @Override
        public JhReportTypeBean[] newArray(int size) {
            return new JhReportTypeBean[size];
        }
    };

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String CorpTypeID) {
        this.CorpTypeID = CorpTypeID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String TypeCode) {
        this.TypeCode = TypeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getIsTreeRoot() {
        return IsTreeRoot;
    }

    public void setIsTreeRoot(String IsTreeRoot) {
        this.IsTreeRoot = IsTreeRoot;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String IsEnabled) {
        this.IsEnabled = IsEnabled;
    }

    public String getPrentTypeCode() {
        return PrentTypeCode;
    }

    public void setPrentTypeCode(String PrentTypeCode) {
        this.PrentTypeCode = PrentTypeCode;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public String getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(String RatedWorkHour) {
        this.RatedWorkHour = RatedWorkHour;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    public void setKPIRatio(String KPIRatio) {
        this.KPIRatio = KPIRatio;
    }

    public String getTypeMemo() {
        return TypeMemo;
    }

    public void setTypeMemo(String TypeMemo) {
        this.TypeMemo = TypeMemo;
    }

    public String getReserveHint() {
        return ReserveHint;
    }

    public void setReserveHint(String ReserveHint) {
        this.ReserveHint = ReserveHint;
    }

    public String getFullTypeName() {
        return FullTypeName;
    }

    public void setFullTypeName(String FullTypeName) {
        this.FullTypeName = FullTypeName;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
     * never reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them; the flags argument
     * is ignored. A null string is written by writeString as a null marker and comes back as null
     * on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CorpTypeID);
        dest.writeString(TypeCode);
        dest.writeString(TypeName);
        dest.writeString(IsTreeRoot);
        dest.writeString(IsEnabled);
        dest.writeString(PrentTypeCode);
        dest.writeString(TypeID);
        dest.writeString(RatedWorkHour);
        dest.writeString(KPIRatio);
        dest.writeString(TypeMemo);
        dest.writeString(ReserveHint);
        dest.writeString(FullTypeName);
        dest.writeInt(IsTousu);
        dest.writeInt(DealLimit);
        dest.writeInt(DealLimit2);
    }

    /**
     * Builds a debug string of all fifteen fields. Strings appear in single quotes, so a null
     * field prints as 'null' and an empty one as ''; the three ints print bare.
     */
    @Override
    public String toString() {
        return "JhReportTypeBean{" +
                "CorpTypeID='" + CorpTypeID + '\'' +
                ", TypeCode='" + TypeCode + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", IsTreeRoot='" + IsTreeRoot + '\'' +
                ", IsEnabled='" + IsEnabled + '\'' +
                ", PrentTypeCode='" + PrentTypeCode + '\'' +
                ", TypeID='" + TypeID + '\'' +
                ", RatedWorkHour='" + RatedWorkHour + '\'' +
                ", KPIRatio='" + KPIRatio + '\'' +
                ", TypeMemo='" + TypeMemo + '\'' +
                ", ReserveHint='" + ReserveHint + '\'' +
                ", FullTypeName='" + FullTypeName + '\'' +
                ", IsTousu=" + IsTousu +
                ", DealLimit=" + DealLimit +
                ", DealLimit2=" + DealLimit2 +
                '}';
    }
}
