/*
 * Holds one contact entry as five text fields, each read and written through a plain getter and
 * setter pair. Nothing is validated, so a field that was never set reads back as null.
 */
package tw.pelrolio.android.bean.Search;

//联系方式
public class CommunicationInfoBean {


    /**
     * OprName
     * CommName : 小区管家
     * Mark
     * TelNum
     * Mail
     */

    private String OprName;
    /**
     * Only CommName has a sample value in the note above. OprName, Mark, TelNum and Mail are
     * listed there without one.
     */
    private String CommName;
    private String Mark;
    private String TelNum;
    private String Mail;

    public String getOprName() {
        return OprName;
    }

    public void setOprName(String oprName) {
        OprName = oprName;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public String getTelNum() {
        return TelNum;
    }

    public void setTelNum(String telNum) {
        TelNum = telNum;
    }

    public String getMail() {
        return Mail;
    }

    public void setMail(String mail) {
        Mail = mail;
    }
}
