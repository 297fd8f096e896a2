/*
 * Mirrors the close send-back record, but keeps the latest close time and user alongside the reply
 * send-back details; all five values are strings stored as given.
 */
package tw.pelrolio.android.bean.Report;

/**
 * @Description: 回访单退单
 */
public class RetreatVisitBean {

    /**
     * Unset fields stay null, and the times are never parsed here. Comparing them needs a parser
     * in the caller that matches whatever format the source sends.
     */
    private String LastCloseTime;//关闭时间
    private String LastCloseUser;//关闭人
    private String ReplyGoBackReasons;//退单原因
    private String ReplyGoBackTime;//退单时间
    private String ReplyGoBackUser;//退单人

    public String getLastCloseTime() {
        return LastCloseTime;
    }

    public void setLastCloseTime(String lastCloseTime) {
        LastCloseTime = lastCloseTime;
    }

    public String getLastCloseUser() {
        return LastCloseUser;
    }

    public void setLastCloseUser(String lastCloseUser) {
        LastCloseUser = lastCloseUser;
    }

    /**
     * The reason text is returned exactly as stored, with no length limit or trimming.
     */
    public String getReplyGoBackReasons() {
        return ReplyGoBackReasons;
    }

    public void setReplyGoBackReasons(String replyGoBackReasons) {
        ReplyGoBackReasons = replyGoBackReasons;
    }

    public String getReplyGoBackTime() {
        return ReplyGoBackTime;
    }

    public void setReplyGoBackTime(String replyGoBackTime) {
        ReplyGoBackTime = replyGoBackTime;
    }

    public String getReplyGoBackUser() {
        return ReplyGoBackUser;
    }

    public void setReplyGoBackUser(String replyGoBackUser) {
        ReplyGoBackUser = replyGoBackUser;
    }
}
