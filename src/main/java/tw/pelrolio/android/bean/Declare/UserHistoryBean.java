/*
 * One entry in a person's in/out history, holding name, release user and time, measured body
 * temperature, an abnormal flag, an action label and an abnormal count. All values are stored as
 * given, with plain accessors and no derivation between fields.
 */
package tw.pelrolio.android.bean.Declare;

public class UserHistoryBean {


    /**
     * PersonName : 张三
     * ReleaseUser :
     * ReleaseTime : 2020-03-30 08:16:15
     * BodyTemperature : 36.5
     * BodyTemperatureIsAbnormal : 0
     * ActionName : 进
     * AbnormaCount : 0
     */

    private String PersonName;
    /**
     * The sample shows ReleaseUser empty, so callers should expect blank text as well as null.
     */
    private String ReleaseUser;
    /**
     * ReleaseTime is kept as text in the sample's date-time form and is never parsed here.
     */
    private String ReleaseTime;
    /**
     * The temperature is a double and the abnormal flag is a separate int. This class never
     * derives one from the other, so the two can disagree if the source sends them that way.
     */
    private double BodyTemperature;
    private int BodyTemperatureIsAbnormal;
    private String ActionName;
    /**
     * This is an int count that reads 0 when never set, so a missing value cannot be told apart
     * from a real zero.
     */
    private int AbnormaCount;

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String PersonName) {
        this.PersonName = PersonName;
    }

    public String getReleaseUser() {
        return ReleaseUser;
    }

    public void setReleaseUser(String ReleaseUser) {
        this.ReleaseUser = ReleaseUser;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String ReleaseTime) {
        this.ReleaseTime = ReleaseTime;
    }

    public double getBodyTemperature() {
        return BodyTemperature;
    }

    public void setBodyTemperature(double BodyTemperature) {
        this.BodyTemperature = BodyTemperature;
    }

    public int getBodyTemperatureIsAbnormal() {
        return BodyTemperatureIsAbnormal;
    }

    public void setBodyTemperatureIsAbnormal(int BodyTemperatureIsAbnormal) {
        this.BodyTemperatureIsAbnormal = BodyTemperatureIsAbnormal;
    }

    public String getActionName() {
        return ActionName;
    }

    public void setActionName(String ActionName) {
        this.ActionName = ActionName;
    }

    public int getAbnormaCount() {
        return AbnormaCount;
    }

    public void setAbnormaCount(int AbnormaCount) {
        this.AbnormaCount = AbnormaCount;
    }
}
