/*
 * Holds one fee standard setting: its ids, name, formula, amount, validity dates, late-fee
 * settings, rounding, and the related cost item and account data. Each field has a plain getter
 * and setter with no validation. The nested StanFormulaEnum lists formula types with integer codes
 * and prints each one as its code. The StanFormula field itself is a string that this class never
 * checks against the enum. Unset String fields read as null, and numeric fields read as 0.
 */
package tw.pelrolio.android.bean.Report;

public class ReportFeeStandardSettingBean {

    // 收费标准的枚举
    public enum StanFormulaEnum {
        /**
         * Each constant carries a numeric code: Fixed through BuildAreaOnly use 1 to 13, and the
         * quarter constants use 20 to 24, so codes 14 to 19 match no constant.
         */
        Fixed(1),
        BuildArea(2),
        ParkArea(3),
        Dosage(4),
        InteriorArea(5),
        PriceAmount(6),
        PriceDays(7),
        ManageFees(8),
        GardenArea(9),
        PropertyArea(10),
        BuildAreaAmount(11),
        BuildAreaDay(12),
        BuildAreaOnly(13),
        /**
         * This constant and the next four, codes 20 to 24, are the quarter types.
         */
        QuarterFixed(20), // 以下是季度类型
        //1：每日金额  2：计费用量（建筑面积） 3：计费用量（车位面积） 4：计费用量（实际用量）5：计费用量（室内面积）6：单价*数量 7：日单价*实际天数
        QuarterBuildArea(21),
        QuarterInteriorArea(22),
        QuarterGardenArea(23),
        QuarterParkArea(24);

        /**
         * Enum constructors are implicitly private, so codes are fixed where the constants are
         * declared. Two constants given the same code would not be rejected.
         */
        StanFormulaEnum(int type) {
            this.type = type;
        }

        /**
         * The code has no getter; toString is the only way it leaves the enum.
         */
        private int type;

        /**
         * Returns the code instead of the name: BuildArea gives "2" and QuarterFixed gives "20".
         * name() still returns the constant name, and Enum.valueOf matches names, so valueOf("2")
         * throws IllegalArgumentException instead of finding BuildArea.
         */
        @Override
        public String toString() {
            return String.valueOf(type);
        }
    }

    /**
     * 收费标准id
     */
    private String StanID;
    /**
     * 项目id
     */
    private int CommID;
    /**
     * 费项id
     */
    private String CostID;
    /**
     * 标准标识
     */
    private String StanSign;
    /**
     * 标准名称
     */
    private String StanName;
    /**
     * 标准说明
     */
    private String StanExplain;
    /**
     * 计算公式
     */
    private String StanFormula;
    /**
     * 标准规定
     */
    private double StanAmount;
    /**
     * 标准生效日期
     */
    private String StanStartDate;
    /**
     * 标准生效结束日期
     */
    private String StanEndDate;
    /**
     * 是否条件
     */
    private int IsCondition;
    /**
     * 条件字段
     */
    private String ConditionField;
    /**
     * 滞纳率
     */
    private double DelinRates;
    /**
     * 滞纳增量
     */
    private double DelinDelay;
    /**
     * 是否删除
     */
    private int IsDelete;
    /**
     * 取值范围（是否多标准）
     */
    private int IsStanRange;

    /**
     * 计费周期
     */
    private int ChargeCycle;

    /**
     * 管理费方式
     */
    private int ManageFeesStyle;

    /**
     * 默认用量
     */
    private String ManageFeesAmount;

    /**
     * 公司收费标准编码
     */
    private String CorpStanID;

    /**
     * 公司收费项目编码
     */
    private String CorpCostID;

    /**
     * 金额取舍方式
     */
    private double AmountRounded;

    /**
     * 模数
     */
    private int Modulus;

    /**
     * 滞纳天数
     */
    private String DelinDay;
    /**
     * 滞纳类型字段
     */
    private String DelinType;

    /**
     * 收费项目是否锁定
     */
    private int IsLock;

    /**
     * 是否允许修改(N、不允许 Y、允许)
     */
    private String IsCanUpdate;

    /**
     * 是否允许修改名称
     */
    private String IsCanUpdateName;

    /**
     * 费项顺序
     */
    private int CostSNum;

    /**
     * 费项名称
     */
    private String CostName;


    /**
     * 费项类别（1、收入合同 2、支出合同 3、租金合同4、试用合同）
     */
    private int CostType;

    /**
     * 费项属性（1、物业 2、租金 3、押金 4、分摊 5、其它）
     */
    private int CostGeneType;

    /**
     * 缴费日期
     */
    private int DueDate;

    /**
     * 止
     */
    private String StanEndDay;

    /**
     * 收费科目名称
     */
    private String AccountsName;

    /**
     * 收费科目标识
     */
    private String AccountsSign;

    /**
     * 保留小数位数
     */
    private int RoundingNum;

    /**
     * 是否使用银行帐号
     */
    private int IsBank;

    /**
     * 系统费项标识
     */
    private String SysCostSign;

    /**
     * 止
     */
    private String StanEndHit;

    /**
     * 费项代码
     */
    private String CostCode;

    /**
     * 计算公式名称
     */
    private String StanFormulaName;

    /**
     * 费项是否锁定名称
     */
    private String IsLockName;

    public String getStanID() {
        return StanID;
    }

    public void setStanID(String stanID) {
        StanID = stanID;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getCostID() {
        return CostID;
    }

    public void setCostID(String costID) {
        CostID = costID;
    }

    public String getStanSign() {
        return StanSign;
    }

    public void setStanSign(String stanSign) {
        StanSign = stanSign;
    }

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String stanName) {
        StanName = stanName;
    }

    public String getStanExplain() {
        return StanExplain;
    }

    public void setStanExplain(String stanExplain) {
        StanExplain = stanExplain;
    }

    /**
     * StanFormula is a string rather than the enum. Matching it to a formula type means comparing
     * it with that constant's toString, for example "2" for BuildArea.
     */
    public String getStanFormula() {
        return StanFormula;
    }

    public void setStanFormula(String stanFormula) {
        StanFormula = stanFormula;
    }

    /**
     * StanAmount is a double, so binary rounding error applies, and it reads 0.0 when unset.
     */
    public double getStanAmount() {
        return StanAmount;
    }

    public void setStanAmount(double stanAmount) {
        StanAmount = stanAmount;
    }

    /**
     * The start and end dates are strings, and nothing here checks that StanEndDate comes after
     * StanStartDate.
     */
    public String getStanStartDate() {
        return StanStartDate;
    }

    public void setStanStartDate(String stanStartDate) {
        StanStartDate = stanStartDate;
    }

    public String getStanEndDate() {
        return StanEndDate;
    }

    public void setStanEndDate(String stanEndDate) {
        StanEndDate = stanEndDate;
    }

    /**
     * IsCondition and ConditionField are set independently, so a non-zero flag can sit next to a
     * null field.
     */
    public int getIsCondition() {
        return IsCondition;
    }

    public void setIsCondition(int isCondition) {
        IsCondition = isCondition;
    }

    public String getConditionField() {
        return ConditionField;
    }

    public void setConditionField(String conditionField) {
        ConditionField = conditionField;
    }

    /**
     * DelinRates is stored exactly as given; no range is enforced, so negative or very large rates
     * are accepted.
     */
    public double getDelinRates() {
        return DelinRates;
    }

    public void setDelinRates(double delinRates) {
        DelinRates = delinRates;
    }

    public double getDelinDelay() {
        return DelinDelay;
    }

    public void setDelinDelay(double delinDelay) {
        DelinDelay = delinDelay;
    }

    /**
     * Both overloads write the same double field; this one widens, so setDelinDelay(3) stores 3.0.
     * An int argument picks this overload over the double one.
     */
    public void setDelinDelay(int delinDelay) {
        DelinDelay = delinDelay;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public int getIsStanRange() {
        return IsStanRange;
    }

    public void setIsStanRange(int isStanRange) {
        IsStanRange = isStanRange;
    }

    public int getChargeCycle() {
        return ChargeCycle;
    }

    public void setChargeCycle(int chargeCycle) {
        ChargeCycle = chargeCycle;
    }

    public int getManageFeesStyle() {
        return ManageFeesStyle;
    }

    public void setManageFeesStyle(int manageFeesStyle) {
        ManageFeesStyle = manageFeesStyle;
    }

    public String getManageFeesAmount() {
        return ManageFeesAmount;
    }

    public void setManageFeesAmount(String manageFeesAmount) {
        ManageFeesAmount = manageFeesAmount;
    }

    public String getCorpStanID() {
        return CorpStanID;
    }

    public void setCorpStanID(String corpStanID) {
        CorpStanID = corpStanID;
    }

    public String getCorpCostID() {
        return CorpCostID;
    }

    public void setCorpCostID(String corpCostID) {
        CorpCostID = corpCostID;
    }

    /**
     * AmountRounded is a double that is returned exactly as set, with no mapping to a rounding
     * mode.
     */
    public double getAmountRounded() {
        return AmountRounded;
    }

    public void setAmountRounded(double amountRounded) {
        AmountRounded = amountRounded;
    }

    /**
     * Modulus and RoundingNum are ints that default to 0. This class only stores them and applies
     * neither to StanAmount.
     */
    public int getModulus() {
        return Modulus;
    }

    public void setModulus(int modulus) {
        Modulus = modulus;
    }

    public String getDelinType() {
        return DelinType;
    }

    public void setDelinType(String delinType) {
        DelinType = delinType;
    }

    /**
     * DelinDay is a string while the other late-fee numbers are doubles, so it needs parsing
     * before any arithmetic.
     */
    public String getDelinDay() {
        return DelinDay;
    }

    public void setDelinDay(String delinDay) {
        DelinDay = delinDay;
    }

    public int getIsLock() {
        return IsLock;
    }

    public void setIsLock(int isLock) {
        IsLock = isLock;
    }

    /**
     * IsCanUpdate holds "Y" or "N", so "Y".equals(getIsCanUpdate()) tests it and returns false for
     * null.
     */
    public String getIsCanUpdate() {
        return IsCanUpdate;
    }

    public void setIsCanUpdate(String isCanUpdate) {
        IsCanUpdate = isCanUpdate;
    }

    public String getIsCanUpdateName() {
        return IsCanUpdateName;
    }

    public void setIsCanUpdateName(String isCanUpdateName) {
        IsCanUpdateName = isCanUpdateName;
    }

    public int getCostSNum() {
        return CostSNum;
    }

    public void setCostSNum(int costSNum) {
        CostSNum = costSNum;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    /**
     * CostType and CostGeneType are int codes whose meanings are listed on their fields; 0, the
     * unset value, is in neither list.
     */
    public int getCostType() {
        return CostType;
    }

    public void setCostType(int costType) {
        CostType = costType;
    }

    public int getCostGeneType() {
        return CostGeneType;
    }

    public void setCostGeneType(int costGeneType) {
        CostGeneType = costGeneType;
    }

    /**
     * DueDate is an int, not a date string, and reads 0 when unset.
     */
    public int getDueDate() {
        return DueDate;
    }

    public void setDueDate(int dueDate) {
        DueDate = dueDate;
    }

    public String getAccountsSign() {
        return AccountsSign;
    }

    public void setAccountsSign(String accountsSign) {
        AccountsSign = accountsSign;
    }

    public String getAccountsName() {
        return AccountsName;
    }

    public void setAccountsName(String accountsName) {
        AccountsName = accountsName;
    }

    public int getRoundingNum() {
        return RoundingNum;
    }

    public void setRoundingNum(int roundingNum) {
        RoundingNum = roundingNum;
    }

    public int getIsBank() {
        return IsBank;
    }

    public void setIsBank(int isBank) {
        IsBank = isBank;
    }

    public String getSysCostSign() {
        return SysCostSign;
    }

    public void setSysCostSign(String sysCostSign) {
        SysCostSign = sysCostSign;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    public String getStanEndDay() {
        return StanEndDay;
    }

    public void setStanEndDay(String stanEndDay) {
        StanEndDay = stanEndDay;
    }

    public String getStanEndHit() {
        return StanEndHit;
    }

    public void setStanEndHit(String stanEndHit) {
        StanEndHit = stanEndHit;
    }

    public String getStanFormulaName() {
        return StanFormulaName;
    }

    public void setStanFormulaName(String stanFormulaName) {
        StanFormulaName = stanFormulaName;
    }

    /**
     * IsLockName is a separate string from the int IsLock, and setIsLock does not update it.
     */
    public String getIsLockName() {
        return IsLockName;
    }

    public void setIsLockName(String isLockName) {
        IsLockName = isLockName;
    }
}
