/*
 * Carries one set of property-management resource figures: unit, community, house, building and
 * household counts; building, managed and fee areas; room counts by fee and occupancy state with
 * their rates; and parking-space totals. Every field is reached only through its getter and setter
 * pair, which copy the value in or out with no checks or calculation, so an unset field reads as 0
 * or 0.0.
 */
package tw.pelrolio.android.bean.theme;

/**
 * No rule ties the figures together: payArea plus unPayArea is not checked against manageArea, and
 * stayInRate is not computed from stayInRoomCount, so whoever fills the object decides whether
 * they agree.
 */
public class ResourceTheme {

    private int CorpCount;  //单位管理数量
    private int CommCount;  //社区数量
    private int HousePrivateCount;    //私宅数量
    private int HousePublicCount; //公宅数量
    private int BuildCount; //楼栋数量
    private int HouseCount; //户数
    /**
     * Areas are doubles while every count is an int, so only the areas and the four rates can hold
     * fractions; a count such as 2.5 cannot be stored.
     */
    private double buildArea;   //建筑面积
    private double manageArea;  //管理面积
    private double payArea; //已交费面积
    private double unPayArea;   //未交费面积
    private int manageRoomCount;    //管理数
    private int payRoomCount;   //已交费数
    private int unPayRoomCount; //未交费数
    private int stayInRoomCount;    //已入住房间数
    private int decorateRoomCount;  //正在装修房间数
    private int leaseRoomCount; //出租房间数
    private int vacancyRoomCount;   //空置房间数
    private double decorateRate;    //装修占比
    private double stayInRate;  //入住率
    private double leaseRate;   //出租率
    private double vacancyRate; //空置率
    /**
     * parkCount is stored on its own, so usedParkCount plus unusedParkCount need not equal it; for
     * example, 100, 60 and 30 are all accepted as set.
     */
    private int parkCount;  //停车位总数
    private int usedParkCount;  //已使用车位数
    private int unusedParkCount;    //未使用车位数

    public int getCorpCount() {
        return CorpCount;
    }

    /**
     * The capitalised field needs no this. because the parameter corpCount differs in case; a
     * parameter named CorpCount would shadow it, and the assignment would leave the field
     * unchanged.
     */
    public void setCorpCount(int corpCount) {
        CorpCount = corpCount;
    }

    public int getCommCount() {
        return CommCount;
    }

    public void setCommCount(int commCount) {
        CommCount = commCount;
    }

    public int getHousePrivateCount() {
        return HousePrivateCount;
    }

    public void setHousePrivateCount(int housePrivateCount) {
        HousePrivateCount = housePrivateCount;
    }

    public int getHousePublicCount() {
        return HousePublicCount;
    }

    public void setHousePublicCount(int housePublicCount) {
        HousePublicCount = housePublicCount;
    }

    public int getBuildCount() {
        return BuildCount;
    }

    public void setBuildCount(int buildCount) {
        BuildCount = buildCount;
    }

    public int getHouseCount() {
        return HouseCount;
    }

    public void setHouseCount(int houseCount) {
        HouseCount = houseCount;
    }

    public double getBuildArea() {
        return buildArea;
    }

    /**
     * From buildArea on, field and parameter share one name, so this. is required; without it the
     * parameter is assigned to itself and the field keeps its old value.
     */
    public void setBuildArea(double buildArea) {
        this.buildArea = buildArea;
    }

    public double getManageArea() {
        return manageArea;
    }

    public void setManageArea(double manageArea) {
        this.manageArea = manageArea;
    }

    public double getPayArea() {
        return payArea;
    }

    public void setPayArea(double payArea) {
        this.payArea = payArea;
    }

    public double getUnPayArea() {
        return unPayArea;
    }

    public void setUnPayArea(double unPayArea) {
        this.unPayArea = unPayArea;
    }

    public int getManageRoomCount() {
        return manageRoomCount;
    }

    public void setManageRoomCount(int manageRoomCount) {
        this.manageRoomCount = manageRoomCount;
    }

    public int getPayRoomCount() {
        return payRoomCount;
    }

    public void setPayRoomCount(int payRoomCount) {
        this.payRoomCount = payRoomCount;
    }

    public int getUnPayRoomCount() {
        return unPayRoomCount;
    }

    public void setUnPayRoomCount(int unPayRoomCount) {
        this.unPayRoomCount = unPayRoomCount;
    }

    public int getStayInRoomCount() {
        return stayInRoomCount;
    }

    public void setStayInRoomCount(int stayInRoomCount) {
        this.stayInRoomCount = stayInRoomCount;
    }

    public int getDecorateRoomCount() {
        return decorateRoomCount;
    }

    public void setDecorateRoomCount(int decorateRoomCount) {
        this.decorateRoomCount = decorateRoomCount;
    }

    public int getLeaseRoomCount() {
        return leaseRoomCount;
    }

    public void setLeaseRoomCount(int leaseRoomCount) {
        this.leaseRoomCount = leaseRoomCount;
    }

    public int getVacancyRoomCount() {
        return vacancyRoomCount;
    }

    public void setVacancyRoomCount(int vacancyRoomCount) {
        this.vacancyRoomCount = vacancyRoomCount;
    }

    public double getDecorateRate() {
        return decorateRate;
    }

    /**
     * Any double is stored as given, including negative values or NaN, since no setter limits the
     * range of a rate.
     */
    public void setDecorateRate(double decorateRate) {
        this.decorateRate = decorateRate;
    }

    public double getStayInRate() {
        return stayInRate;
    }

    public void setStayInRate(double stayInRate) {
        this.stayInRate = stayInRate;
    }

    public double getLeaseRate() {
        return leaseRate;
    }

    public void setLeaseRate(double leaseRate) {
        this.leaseRate = leaseRate;
    }

    public double getVacancyRate() {
        return vacancyRate;
    }

    public void setVacancyRate(double vacancyRate) {
        this.vacancyRate = vacancyRate;
    }

    public int getParkCount() {
        return parkCount;
    }

    public void setParkCount(int parkCount) {
        this.parkCount = parkCount;
    }

    public int getUsedParkCount() {
        return usedParkCount;
    }

    public void setUsedParkCount(int usedParkCount) {
        this.usedParkCount = usedParkCount;
    }

    public int getUnusedParkCount() {
        return unusedParkCount;
    }

    public void setUnusedParkCount(int unusedParkCount) {
        this.unusedParkCount = unusedParkCount;
    }
}
