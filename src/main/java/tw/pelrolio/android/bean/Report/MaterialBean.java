/*
 * Holds one material record as nine String fields: identifiers, warehouse and originator names,
 * checkout type, receipt sign and date, an incident id and a state, each with a getter and setter.
 * Nothing is parsed or validated, so any date handling or state comparison belongs to the callers.
 * Unlike MaterialTypeBean, it implements neither Parcelable nor Serializable, so it cannot be
 * passed through an Android Parcel as this class stands.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 表类------MaterialBean
 *
 */

public class MaterialBean {
    private String Id;
    private String WareHouseId;
    private String OriginatorName;
    private String WareHouseName;
    private String CheckOutType;
    private String ReceiptSign;
    /**
     * ReceiptDate stays unparsed text; its format is whatever the code calling setReceiptDate
     * supplies.
     */
    private String ReceiptDate;
    private String IncidentID;
    private String State;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getWareHouseId() {
        return WareHouseId;
    }

    public void setWareHouseId(String WareHouseId) {
        this.WareHouseId = WareHouseId;
    }

    public String getOriginatorName() {
        return OriginatorName;
    }

    public void setOriginatorName(String OriginatorName) {
        this.OriginatorName = OriginatorName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String WareHouseName) {
        this.WareHouseName = WareHouseName;
    }

    public String getCheckOutType() {
        return CheckOutType;
    }

    public void setCheckOutType(String CheckOutType) {
        this.CheckOutType = CheckOutType;
    }

    public String getReceiptSign() {
        return ReceiptSign;
    }

    public void setReceiptSign(String ReceiptSign) {
        this.ReceiptSign = ReceiptSign;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String ReceiptDate) {
        this.ReceiptDate = ReceiptDate;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }
}
