/*
 * Holds an employee's annual leave details together with approval and reward fields: name and
 * entry date, years and leave day counts, a type code, a time range, check date and user, a
 * dictionary name, a rewards mode, a base value and a salary month. Every accessor passes its
 * value straight through, and no field is derived from another.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 年假信息
 */

public class AnnualHolidayBean {


    /**
     * Name
     */
    private String Name;
    /**
     * EntryDate
     */
    private String EntryDate;
    /**
     * Years
     */
    private int Years;

    /**
     * LeaveDay
     */
    private int LeaveDay;

    /**
     * RestDay
     */
    private int RestDay;

    /**
     * BType
     */
    private String BType;

    /**
     * StartTime
     */
    private String StartTime;

    /**
     * EndTime
     */
    private String EndTime;

    /**
     * CheckDate
     */
    private String CheckDate;

    /**
     * DictionaryName
     */
    private String DictionaryName;

    /**
     * CheckUser
     */
    private String CheckUser;

    /**
     * RewardsMode
     */
    private String RewardsMode;
    /**
     * BaseValue
     */
    private double BaseValue;

    /**
     * SalaryMonth
     */
    private String SalaryMonth;


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    /**
     * Years, LeaveDay and RestDay are separate ints; setting LeaveDay does not update RestDay, so
     * callers keep any relation between them themselves.
     */
    public int getYears() {
        return Years;
    }

    public void setYears(int years) {
        Years = years;
    }

    public int getLeaveDay() {
        return LeaveDay;
    }

    public void setLeaveDay(int leaveDay) {
        LeaveDay = leaveDay;
    }

    public int getRestDay() {
        return RestDay;
    }

    public void setRestDay(int restDay) {
        RestDay = restDay;
    }

    public String getBType() {
        return BType;
    }

    /**
     * Because the parameter is named exactly like the field, this. is required; without it the
     * assignment would only overwrite the parameter.
     */
    public void setBType(String BType) {
        this.BType = BType;
    }

    /**
     * StartTime, EndTime and CheckDate are unparsed strings, so their format is whatever the
     * supplier used.
     */
    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public String getDictionaryName() {
        return DictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        DictionaryName = dictionaryName;
    }

    public String getCheckUser() {
        return CheckUser;
    }

    public void setCheckUser(String checkUser) {
        CheckUser = checkUser;
    }

    public String getRewardsMode() {
        return RewardsMode;
    }

    public void setRewardsMode(String rewardsMode) {
        RewardsMode = rewardsMode;
    }

    /**
     * BaseValue is a double kept at full binary precision; nothing here rounds it.
     */
    public double getBaseValue() {
        return BaseValue;
    }

    public void setBaseValue(double baseValue) {
        BaseValue = baseValue;
    }


    /**
     * SalaryMonth is a string like the other dates and defaults to null.
     */
    public String getSalaryMonth() {
        return SalaryMonth;
    }

    public void setSalaryMonth(String salaryMonth) {
        SalaryMonth = salaryMonth;
    }
}
