/*
 * Holds one record of eight text fields named after the keys in the sample above. Counts, amounts,
 * dates and status all stay as strings, so comparing or computing with them needs parsing by the
 * caller.
 */
package tw.pelrolio.android.bean.Search;

//装饰装修
public class CustomerDecoration {
    /**ActRenoEndDate": "2017-07-22 00:00:00.0",
             "ConsUnit": "103.32",
             "RenoPermitSign": "A106-00001",
             "RuleCount": "1",
             "RoomSign": "A106",
             "CustName": "",
             "RenoStatus": "正在装修",
             "ApplyDate": "2017-06-23 00:00:00.0" */
    private String ActRenoEndDate;
    /**
     * ConsUnit looks numeric in the sample ("103.32") but is stored as text with no parsing.
     */
    private String ConsUnit;
    private String RenoPermitSign;
    /**
     * RuleCount is a count kept as text. Compared as strings, "10" sorts before "9", so numeric
     * ordering needs Integer parsing first.
     */
    private String RuleCount;
    private String RoomSign;
    private String CustName;
    /**
     * RenoStatus is free text, not a fixed set of states, so any status string is accepted.
     */
    private String RenoStatus;
    /**
     * ApplyDate and ActRenoEndDate use the same layout in the sample. Their text compares in date
     * order only while that layout holds, and nothing checks that the apply date comes first.
     */
    private String ApplyDate;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRenoPermitSign() {
        return RenoPermitSign;
    }

    public void setRenoPermitSign(String renoPermitSign) {
        RenoPermitSign = renoPermitSign;
    }

    public String getConsUnit() {
        return ConsUnit;
    }

    public void setConsUnit(String consUnit) {
        ConsUnit = consUnit;
    }

    public String getRenoStatus() {
        return RenoStatus;
    }

    public void setRenoStatus(String renoStatus) {
        RenoStatus = renoStatus;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    public String getActRenoEndDate() {
        return ActRenoEndDate;
    }

    public void setActRenoEndDate(String actRenoEndDate) {
        ActRenoEndDate = actRenoEndDate;
    }

    public String getRuleCount() {
        return RuleCount;
    }

    public void setRuleCount(String ruleCount) {
        RuleCount = ruleCount;
    }

}
