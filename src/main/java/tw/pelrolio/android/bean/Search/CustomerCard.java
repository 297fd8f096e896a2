/*
 * Holds one card record as eight text fields spelled like the sample keys above. Dates, numbers
 * and states all stay as strings, and nothing links one field to another.
 */
package tw.pelrolio.android.bean.Search;

//客户停车卡实体类
public class CustomerCard {
    /*  "MemberName": "",
            "CardState": "定制",
            "CardDate": "2014-06-08 00:00:00.0",
            "CyRoomSign": "",
            "RelationshipName": "配偶",
            "CardNum": "42",
            "CustName": "B101(月租车)",
            "YzRoomSign": */
    private String MemberName;
    private String CardState;
    /**
     * CardDate is a timestamp kept as text, such as "2014-06-08 00:00:00.0". It is never parsed
     * here.
     */
    private String CardDate;
    /**
     * CyRoomSign and YzRoomSign are two separate room labels. Either may be empty, and the sample
     * leaves YzRoomSign without a value.
     */
    private String CyRoomSign;
    private String RelationshipName;
    /**
     * CardNum is text, not a number. A value like "042" keeps its leading zero, and "42" and "042"
     * compare as different strings.
     */
    private String CardNum;
    private String CustName;
    private String YzRoomSign;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getYzRoomSign() {
        return YzRoomSign;
    }

    public void setYzRoomSign(String yzRoomSign) {
        YzRoomSign = yzRoomSign;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getCyRoomSign() {
        return CyRoomSign;
    }

    public void setCyRoomSign(String cyRoomSign) {
        CyRoomSign = cyRoomSign;
    }

    public String getRelationshipName() {
        return RelationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        RelationshipName = relationshipName;
    }

    public String getCardDate() {
        return CardDate;
    }

    public void setCardDate(String cardDate) {
        CardDate = cardDate;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public String getCardState() {
        return CardState;
    }

    public void setCardState(String cardState) {
        CardState = cardState;
    }
}
