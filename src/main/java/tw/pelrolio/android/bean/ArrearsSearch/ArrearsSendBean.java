/*
 * Holds one sent letter record: sender, send date, letter content and a result, all Strings with
 * plain accessors and no checks, so the date is text and any field may be null.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 功能：已发催收实体Bean
 */

public class ArrearsSendBean {

    private String SendUser;
    private String SendDate;
    private String LetterContent;
    private String Result;

    public String getSendUser() {
        return SendUser;
    }

    public void setSendUser(String sendUser) {
        SendUser = sendUser;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public String getLetterContent() {
        return LetterContent;
    }

    public void setLetterContent(String letterContent) {
        LetterContent = letterContent;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
