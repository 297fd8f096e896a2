/*
 * Carries one customer record of six text fields named after the keys in the sample above. Each
 * field has a getter and a setter, and no value is parsed or checked.
 */
package tw.pelrolio.android.bean.Search;

//客户预收款实体类
public class CustomerAdvance {
    /* "PrecAmount": "1250.30",
            "ParkNames": "",
            "CostName": "取暖费(物业)",
            "PrecID": "0792535B-7C88-E611-80C3-4437E6F87312",
            "Prompt": "1月份",
            "RoomSign": "A106"*/
    private String PrecAmount;
    /**
     * The sample shows ParkNames as an empty string. That is distinct from the null the field
     * holds when it was never set.
     */
    private String ParkNames;
    private String CostName;
    private String PrecID;
    private String Prompt;
    private String RoomSign;

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getParkNames() {
        return ParkNames;
    }

    public void setParkNames(String parkNames) {
        ParkNames = parkNames;
    }

    /**
     * Returns the amount as the text it was set with, for example "1250.30". Any arithmetic needs
     * the caller to parse it first.
     */
    public String getPrecAmount() {
        return PrecAmount;
    }

    public void setPrecAmount(String precAmount) {
        PrecAmount = precAmount;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String prompt) {
        Prompt = prompt;
    }

    public String getPrecID() {
        return PrecID;
    }

    public void setPrecID(String precID) {
        PrecID = precID;
    }
}
