/*
 * Carries one meter-reading record as nineteen strings and implements Parcelable so it can be
 * passed between Android components. writeToParcel writes the fields in a fixed order and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. All readings,
 * amounts and flags stay text; no arithmetic or parsing happens here.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

import android.os.Parcel;
import android.os.Parcelable;

public class MeterReaderRoomBean implements Parcelable {

    private String MeterID;     //仪表ID
    private String MeterSign;   //仪表编号
    private String MeterName;   //仪表名称
    private String MeterType;   //仪表类型
    private String Ratio;       //倍率
    private String OwnerCustName;//业主名称
    private String RestID;
    private String ListDate;    //抄表日期
    /**
     * Readings, dosages, price and amount are all Strings, so nothing here checks that EndDegree
     * is at least StartDegree or that Amount matches TotalDosage times Price.
     */
    private String StartDegree; //旧表数
    private String EndDegree; //新表数
    private String Dosage;
    private String OldDosage;
    private String ExtraDosage;
    private String TotalDosage;    //总量
    private String Price;    //单价
    private String Amount;    //应收金额
    private String MeterHint;    //提示信息
    /**
     * A String, so its accepted values are not fixed by this class.
     */
    private String IsAudit;    //是否已审核
    private String IsReverse;    //是否允许反转

    /**
     * The only constructor, reading the nineteen strings positionally. Order must match
     * writeToParcel exactly: if a field were written after Ratio but not read here, OwnerCustName
     * would get that value and every later field would shift by one.
     */
    protected MeterReaderRoomBean(Parcel in) {
        MeterID = in.readString();
        MeterSign = in.readString();
        MeterName = in.readString();
        MeterType = in.readString();
        Ratio = in.readString();
        OwnerCustName = in.readString();
        RestID = in.readString();
        ListDate = in.readString();
        StartDegree = in.readString();
        EndDegree = in.readString();
        Dosage = in.readString();
        OldDosage = in.readString();
        ExtraDosage = in.readString();
        TotalDosage = in.readString();
        Price = in.readString();
        Amount = in.readString();
        MeterHint = in.readString();
        IsAudit = in.readString();
        IsReverse = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild instances from a Parcel and to make typed
     * arrays.
     */
    public static final Parcelable.Creator<MeterReaderRoomBean> CREATOR = new Parcelable.Creator<MeterReaderRoomBean>() {

        @Override
        public MeterReaderRoomBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the nineteen strings in
            // order.
            return new MeterReaderRoomBean(in);
        }

        @Override
        public MeterReaderRoomBean[] newArray(int size) {
            // Returns an array of nulls of the asked size; elements are filled in separately.
            return new MeterReaderRoomBean[size];
        }
    };

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String meterID) {
        MeterID = meterID;
    }

    public String getMeterSign() {
        return MeterSign;
    }

    public void setMeterSign(String meterSign) {
        MeterSign = meterSign;
    }

    public String getMeterName() {
        return MeterName;
    }

    public void setMeterName(String meterName) {
        MeterName = meterName;
    }

    public String getMeterType() {
        return MeterType;
    }

    public void setMeterType(String meterType) {
        MeterType = meterType;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String ratio) {
        Ratio = ratio;
    }

    public String getOwnerCustName() {
        return OwnerCustName;
    }

    public void setOwnerCustName(String ownerCustName) {
        OwnerCustName = ownerCustName;
    }

    public String getRestID() {
        return RestID;
    }

    public void setRestID(String restID) {
        RestID = restID;
    }

    public String getListDate() {
        return ListDate;
    }

    public void setListDate(String listDate) {
        ListDate = listDate;
    }

    public String getStartDegree() {
        return StartDegree;
    }

    public void setStartDegree(String startDegree) {
        StartDegree = startDegree;
    }

    public String getEndDegree() {
        return EndDegree;
    }

    public void setEndDegree(String endDegree) {
        EndDegree = endDegree;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public String getOldDosage() {
        return OldDosage;
    }

    public void setOldDosage(String oldDosage) {
        OldDosage = oldDosage;
    }

    public String getExtraDosage() {
        return ExtraDosage;
    }

    public void setExtraDosage(String extraDosage) {
        ExtraDosage = extraDosage;
    }

    public String getTotalDosage() {
        return TotalDosage;
    }

    public void setTotalDosage(String totalDosage) {
        TotalDosage = totalDosage;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMeterHint() {
        return MeterHint;
    }

    public void setMeterHint(String meterHint) {
        MeterHint = meterHint;
    }

    public String getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(String isAudit) {
        IsAudit = isAudit;
    }

    public String getIsReverse() {
        return IsReverse;
    }

    public void setIsReverse(String isReverse) {
        IsReverse = isReverse;
    }

    /**
     * Returns 0 because no file descriptors are written, only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field with writeString, which also accepts null, in the order the Parcel
     * constructor reads them; flags is not used. Any field added to the class must be written here
     * and read at the same position there, or it is lost when passed through a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MeterID);
        dest.writeString(MeterSign);
        dest.writeString(MeterName);
        dest.writeString(MeterType);
        dest.writeString(Ratio);
        dest.writeString(OwnerCustName);
        dest.writeString(RestID);
        dest.writeString(ListDate);
        dest.writeString(StartDegree);
        dest.writeString(EndDegree);
        dest.writeString(Dosage);
        dest.writeString(OldDosage);
        dest.writeString(ExtraDosage);
        dest.writeString(TotalDosage);
        dest.writeString(Price);
        dest.writeString(Amount);
        dest.writeString(MeterHint);
        dest.writeString(IsAudit);
        dest.writeString(IsReverse);
    }
}
