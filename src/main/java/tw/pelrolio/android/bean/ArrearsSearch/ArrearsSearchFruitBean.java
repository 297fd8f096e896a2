/*
 * Holds an arrears search result as totals plus a list of Details, each with customer fields,
 * counts, amounts and a list of Rooms. Unlike ArrearsDetailBean, Details and Rooms here are inner,
 * non-static classes, so each instance is tied to an enclosing ArrearsSearchFruitBean and is built
 * as outer.new Details(). Room ids are Strings in Rooms but longs in
 * ArrearsDetailBean.DetailsBean, so matching rooms across the two needs a conversion.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

/**
 * 功能： 拖欠管理查询
 */

public class ArrearsSearchFruitBean {

    /**
     * The room count and the two sums are stored as given; nothing checks them against the Details
     * list.
     */
    private long ArrearageRoomCount;
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;
    /**
     * The field and its element type share the name Details; Java keeps type and field names
     * apart, so List<Details> still means the inner class.
     */
    private List<Details> Details;

    public long getArrearageRoomCount() {
        return ArrearageRoomCount;
    }

    public void setArrearageRoomCount(long arrearageRoomCount) {
        ArrearageRoomCount = arrearageRoomCount;
    }

    public double getDebtsAmountCount() {
        return DebtsAmountCount;
    }

    public void setDebtsAmountCount(double debtsAmountCount) {
        DebtsAmountCount = debtsAmountCount;
    }

    public double getDebtsLateAmountCount() {
        return DebtsLateAmountCount;
    }

    public void setDebtsLateAmountCount(double debtsLateAmountCount) {
        DebtsLateAmountCount = debtsLateAmountCount;
    }

    public List<Details> getDetails() {
        return Details;
    }

    public void setDetails(List<Details> details) {
        Details = details;
    }

    /**
     * Non-static, so creating a Rooms needs an enclosing instance, as in result.new Rooms(); a
     * static context cannot call new Rooms() alone.
     */
    public class Rooms {
        private String RoomID;
        private String RoomSign;
        private String RoomName;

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
    }

    /**
     * Also non-static and tied to an enclosing result object; holds one customer's counts,
     * amounts, contact fields and room list.
     */
    public class Details {

        private long RoomCount;
        private double DebtsTotalAmount;
        private String CustName;
        private long CustID;
        private String MobilePhone;
        private long ArrearageNum;
        /**
         * Counts here are longs while ArrearsDetailBean uses an int ArrearageNum, so copying that
         * value there needs a narrowing cast.
         */
        private long MaxFeesAging;
        private double PrecBalance;
        private long IncidentCount;
        private long ComplainCount;
        /**
         * Named like the Rooms type it holds; null until setRooms, and getRooms returns this same
         * list, so edits through it reach the bean.
         */
        private List<Rooms> Rooms;

        public long getRoomCount() {
            return RoomCount;
        }

        public void setRoomCount(long roomCount) {
            RoomCount = roomCount;
        }

        public long getCustID() {
            return CustID;
        }

        public void setCustID(long custID) {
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

        public long getArrearageNum() {
            return ArrearageNum;
        }

        public void setArrearageNum(long arrearageNum) {
            ArrearageNum = arrearageNum;
        }

        public long getMaxFeesAging() {
            return MaxFeesAging;
        }

        public void setMaxFeesAging(long maxFeesAging) {
            MaxFeesAging = maxFeesAging;
        }

        public double getDebtsTotalAmount() {
            return DebtsTotalAmount;
        }

        public void setDebtsTotalAmount(double debtsTotalAmount) {
            DebtsTotalAmount = debtsTotalAmount;
        }

        public double getPrecBalance() {
            return PrecBalance;
        }

        public void setPrecBalance(double precBalance) {
            PrecBalance = precBalance;
        }

        public long getIncidentCount() {
            return IncidentCount;
        }

        public void setIncidentCount(long incidentCount) {
            IncidentCount = incidentCount;
        }

        public long getComplainCount() {
            return ComplainCount;
        }

        public void setComplainCount(long complainCount) {
            ComplainCount = complainCount;
        }

        public List<Rooms> getRooms() {
            return Rooms;
        }

        public void setRooms(List<Rooms> rooms) {
            Rooms = rooms;
        }
    }
}
