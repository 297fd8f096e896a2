/*
 * Holds one month's wage breakdown for a person: a name and date string, base, job and monthly
 * wage, a series of deductions, an amount payable, income tax, a total and the final wage, all as
 * doubles. Each getter and setter passes its value through untouched, so the bean only carries
 * figures computed elsewhere and never sums or checks them.
 */
package tw.pelrolio.android.bean.selfExamination;

/**
 * 各月工资信息
 */

public class SalaryInfoBean {

    /**
     * Name
     */
    private String Name;

    /**
     * Date
     */
    private String Date;

    /**
     * BaseWage
     */
    private double BaseWage;

    /**
     * JobWage
     */
    private double JobWage;

    /**
     * MonthWage
     */
    private double MonthWage;


    /**
     * AbsenceDeduction
     */
    private double AbsenceDeduction;

    /**
     * PALDeduction
     */
    private double PALDeduction;

    /**
     * SLDeduction
     */
    private double SLDeduction;

    /**
     * AbsenteeismDeduction
     */
    private double AbsenteeismDeduction;

    /**
     * LADeduction
     */
    private double LADeduction;

    /**
     * MLDeduction
     */
    private double MLDeduction;

    /**
     * IIVDeduction
     */
    private double IIVDeduction;

    /**
     * DailyDeduction
     */
    private double DailyDeduction;

    /**
     * OtherDeduction
     */
    private double OtherDeduction;

    /**
     * ShouldPayWage
     */
    private double ShouldPayWage;

    /**
     * PPDeduction
     */
    private double PPDeduction;

    /**
     * MPDeduction
     */
    private double MPDeduction;

    /**
     * UIDeduction
     */
    private double UIDeduction;

    /**
     * PFPDeduction
     */
    private double PFPDeduction;

    /**
     * IncomeTax
     */
    private double IncomeTax;

    /**
     * AFSSTotal
     */
    private double AFSSTotal;

    /**
     * RealWage
     */
    private double RealWage;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Date is a plain string and is never parsed, so its format depends on whoever sets it.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * BaseWage, JobWage and MonthWage are independent; setting the first two does not change
     * MonthWage.
     */
    public double getBaseWage() {
        return BaseWage;
    }

    public void setBaseWage(double baseWage) {
        BaseWage = baseWage;
    }

    public double getJobWage() {
        return JobWage;
    }

    public void setJobWage(double jobWage) {
        JobWage = jobWage;
    }

    public double getMonthWage() {
        return MonthWage;
    }

    public void setMonthWage(double monthWage) {
        MonthWage = monthWage;
    }

    /**
     * Each deduction setter only stores its number; the sign is not checked, so a negative
     * deduction is kept as given.
     */
    public double getAbsenceDeduction() {
        return AbsenceDeduction;
    }

    public void setAbsenceDeduction(double absenceDeduction) {
        AbsenceDeduction = absenceDeduction;
    }

    public double getPALDeduction() {
        return PALDeduction;
    }

    /**
     * Where the parameter name matches the field exactly, as with PALDeduction, this. is needed so
     * the field and not the parameter receives the value; setters with a lower-case parameter can
     * assign directly.
     */
    public void setPALDeduction(double PALDeduction) {
        this.PALDeduction = PALDeduction;
    }

    public double getSLDeduction() {
        return SLDeduction;
    }

    public void setSLDeduction(double SLDeduction) {
        this.SLDeduction = SLDeduction;
    }

    public double getAbsenteeismDeduction() {
        return AbsenteeismDeduction;
    }

    public void setAbsenteeismDeduction(double absenteeismDeduction) {
        AbsenteeismDeduction = absenteeismDeduction;
    }

    public double getLADeduction() {
        return LADeduction;
    }

    public void setLADeduction(double LADeduction) {
        this.LADeduction = LADeduction;
    }

    public double getMLDeduction() {
        return MLDeduction;
    }

    public void setMLDeduction(double MLDeduction) {
        this.MLDeduction = MLDeduction;
    }

    public double getIIVDeduction() {
        return IIVDeduction;
    }

    public void setIIVDeduction(double IIVDeduction) {
        this.IIVDeduction = IIVDeduction;
    }

    public double getDailyDeduction() {
        return DailyDeduction;
    }

    public void setDailyDeduction(double dailyDeduction) {
        DailyDeduction = dailyDeduction;
    }

    public double getOtherDeduction() {
        return OtherDeduction;
    }

    public void setOtherDeduction(double otherDeduction) {
        OtherDeduction = otherDeduction;
    }

    /**
     * ShouldPayWage is stored, not computed: for example, setting MonthWage to 5000 and
     * AbsenceDeduction to 200 leaves ShouldPayWage at 0.0 until its own setter is called.
     */
    public double getShouldPayWage() {
        return ShouldPayWage;
    }

    public void setShouldPayWage(double shouldPayWage) {
        ShouldPayWage = shouldPayWage;
    }

    public double getPPDeduction() {
        return PPDeduction;
    }

    public void setPPDeduction(double PPDeduction) {
        this.PPDeduction = PPDeduction;
    }

    public double getMPDeduction() {
        return MPDeduction;
    }

    public void setMPDeduction(double MPDeduction) {
        this.MPDeduction = MPDeduction;
    }

    public double getUIDeduction() {
        return UIDeduction;
    }

    public void setUIDeduction(double UIDeduction) {
        this.UIDeduction = UIDeduction;
    }

    public double getPFPDeduction() {
        return PFPDeduction;
    }

    public void setPFPDeduction(double PFPDeduction) {
        this.PFPDeduction = PFPDeduction;
    }

    /**
     * IncomeTax and the other amounts are doubles, so sums a caller forms from them carry binary
     * rounding, such as 0.1 plus 0.2 giving 0.30000000000000004; nothing here rounds to a fixed
     * number of decimals.
     */
    public double getIncomeTax() {
        return IncomeTax;
    }

    public void setIncomeTax(double incomeTax) {
        IncomeTax = incomeTax;
    }

    public double getAFSSTotal() {
        return AFSSTotal;
    }

    public void setAFSSTotal(double AFSSTotal) {
        this.AFSSTotal = AFSSTotal;
    }

    /**
     * RealWage likewise does not change when any deduction or IncomeTax is set; it holds only what
     * setRealWage last received, or 0.0.
     */
    public double getRealWage() {
        return RealWage;
    }

    public void setRealWage(double realWage) {
        RealWage = realWage;
    }
}
