/*
 * Holds what the owner lookup screen shows for one owner: a name, phone, room number, amount owed,
 * note and complaint counts, and a community value kept as an int. The constructor sets all seven
 * fields at once, and setters can change them later without any validation.
 */
package tw.pelrolio.android.bean.Search;

//业主查询页面
public class UserQuery {
    private String usernames;//业主名称
    /**
     * Kept as a long, so leading zeros in a number are not stored and the value must fit in 64
     * bits.
     */
    private long phone;//电话号码
    private int number;//房间号
    /**
     * Kept as a double, so amounts are binary floating point values and may not be exact to the
     * cent.
     */
    private double arrearage;//欠费信息
    private int postit;//便通信息
    private int complaint;//投诉信息
    private int commname;//小区名
    /**
     * Arguments are assigned in the order given, and the last three ints are postit, complaint and
     * commname, so passing them in another order still compiles.
     */
    public UserQuery(String usernames, long phone, int number, double arrearage,
                     int postit,int complaint,int commname) {
        this.usernames=usernames;
        this.phone=phone;
        this.number=number;
        this.arrearage=arrearage;
        this.postit=postit;
        this.complaint=complaint;
        this.commname=commname;
    }
    public String getUsernames() {
        return usernames;
    }
    public void setUsernames(String usernames) {
        this.usernames = usernames;
    }
    public long getPhone() {
        return phone;
    }
    public void setPhone(long phone) {
        this.phone = phone;
    }
    public int getNumber() {
        return number;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public double getArrearage() {
        return arrearage;
    }
    public void setArrearage(double arrearage) {
        this.arrearage = arrearage;
    }
    public int getPostit() {
        return postit;
    }
    public void setPostit(int postit) {
        this.postit = postit;
    }
    public int getComplaint() {
        return complaint;
    }
    public void setComplaint(int complaint) {
        this.complaint = complaint;
    }
    public int getCommname() {
        return commname;
    }
    public void setCommname(int commname) {
        this.commname = commname;
    }

}
