/*
 * Holds arrears detail as a three-level tree: totals at the top, a list of DetailsBean entries per
 * room, and under each room a list of FeesBean entries per fee. Besides the data fields, rooms
 * carry a select flag and fees a click flag, both starting false, which callers can flip to mark
 * entries; nothing here links those flags to each other or recomputes the totals from the lists.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

/**
 * 功能：拖欠详情bean
 */

public class ArrearsDetailBean {

    /**
     * The top-level count and sums are stored as given; no code here keeps them equal to what the
     * Details list holds.
     */
    private int ArrearageNum;
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;
    /**
     * Null until setDetails is called; getDetails hands back this same list, so changes made
     * through it change the bean.
     */
    private List<DetailsBean> Details;

    public int getArrearageNum() {
        return ArrearageNum;
    }

    public void setArrearageNum(int arrearageNum) {
        ArrearageNum = arrearageNum;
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

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> details) {
        Details = details;
    }


    /**
     * Static nested, so a DetailsBean can be created on its own without an ArrearsDetailBean
     * instance.
     */
    public static class DetailsBean {

        private long RoomID;
        private String RoomSign;
        private String RoomName;

        private List<FeesBean> Fees;
        /**
         * Starts false for every new room and changes only through setSelect; isSelect/setSelect
         * form a boolean property named select.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public long getRoomID() {
            return RoomID;
        }

        public void setRoomID(long roomID) {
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

        public List<FeesBean> getFees() {
            return Fees;
        }

        public void setFees(List<FeesBean> fees) {
            Fees = fees;
        }

        /**
         * Also static nested; one fee under a room, with two amounts, two int counters, text
         * fields and a freeze value.
         */
        public static class FeesBean {

            private long FeesID;
            /**
             * Amount and late amount are separate doubles; nothing here adds them together.
             */
            private double DebtsAmount;
            private double DebtsLateAmount;
            private int UrgeFeesCount;
            private int SendLetterCount;
            private String ArrearsTypeName;
            private String CostName;
            /**
             * The due date is held as text; no parsing or format check happens here.
             */
            private String FeesDueDate;
            /**
             * Kept as an int rather than a boolean, so callers compare its value themselves; it is
             * 0 until set.
             */
            private int IsFreeze;

            public int getIsFreeze() {
                return IsFreeze;
            }

            public void setIsFreeze(int isFreeze) {
                IsFreeze = isFreeze;
            }
            public boolean isClick() {
                return Click;
            }

            public void setClick(boolean click) {
                Click = click;
            }

            /**
             * Declared after its accessors, which is harmless: the false initializer still runs
             * when the object is built, so every new fee starts unclicked.
             */
            private boolean Click = false;

            public long getFeesID() {
                return FeesID;
            }

            public void setFeesID(long feesID) {
                FeesID = feesID;
            }

            public String getCostName() {
                return CostName;
            }

            public void setCostName(String costName) {
                CostName = costName;
            }

            public String getFeesDueDate() {
                return FeesDueDate;
            }

            public void setFeesDueDate(String feesDueDate) {
                FeesDueDate = feesDueDate;
            }

            public double getDebtsAmount() {
                return DebtsAmount;
            }

            public void setDebtsAmount(double debtsAmount) {
                DebtsAmount = debtsAmount;
            }

            public double getDebtsLateAmount() {
                return DebtsLateAmount;
            }

            public void setDebtsLateAmount(double debtsLateAmount) {
                DebtsLateAmount = debtsLateAmount;
            }

            public int getSendLetterCount() {
                return SendLetterCount;
            }

            public void setSendLetterCount(int sendLetterCount) {
                SendLetterCount = sendLetterCount;
            }

            public int getUrgeFeesCount() {
                return UrgeFeesCount;
            }

            public void setUrgeFeesCount(int urgeFeesCount) {
                UrgeFeesCount = urgeFeesCount;
            }

            public String getArrearsTypeName() {
                return ArrearsTypeName;
            }

            public void setArrearsTypeName(String arrearsTypeName) {
                ArrearsTypeName = arrearsTypeName;
            }
        }
    }
}
