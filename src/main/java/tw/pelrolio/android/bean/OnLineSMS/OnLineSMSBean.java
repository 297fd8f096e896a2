/*
 * Describes one online message as sent and received: sender and recipient codes, names and
 * departments, plus the title and send time. Every field is a String read and written without
 * checks. The class implements Serializable, so a whole message can be passed through Java
 * serialization.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

public class OnLineSMSBean implements Serializable{

    /*
    编号
     */
    private String MessageCode;

    /*
    分部
     */
    private String CutID;

    /*
    收件人员编码
     */
    private String UserCode;

    /*
    收件人员名称
     */
    private String UserName;

    /*
    收件部门
     */
    private String DepName;

    /*
    消息标题
     */
    private String MsgTitle;

    /*
    发件时间
     */
    private String SendTime;

    /*
    发件人员
     */
    private String SendMan;

    /*
    发件人员名称
     */
    private String SendManName;

    /*
    发件部门
     */
    private String SendManDepName;

    /**
     * MessageCode is the message's number kept as text, so equality checks must use equals rather
     * than ==.
     */
    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public String getCutID() {
        return CutID;
    }

    public void setCutID(String cutID) {
        CutID = cutID;
    }

    /**
     * UserCode and UserName describe the recipient but are set separately; nothing keeps them
     * consistent.
     */
    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    /**
     * SendTime is unparsed text, so ordering messages by time needs the caller to parse it.
     */
    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    /**
     * SendMan and SendManName are separate fields for the sender, each set on its own without
     * checks.
     */
    public String getSendMan() {
        return SendMan;
    }

    public void setSendMan(String sendMan) {
        SendMan = sendMan;
    }

    public String getSendManName() {
        return SendManName;
    }

    public void setSendManName(String sendManName) {
        SendManName = sendManName;
    }

    public String getSendManDepName() {
        return SendManDepName;
    }

    public void setSendManDepName(String sendManDepName) {
        SendManDepName = sendManDepName;
    }
}
