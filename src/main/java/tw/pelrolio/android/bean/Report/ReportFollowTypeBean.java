/*
 * Holds one follow-up method as a dictionary entry: a display name and its code, each a plain
 * string with a getter and setter and no validation.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 记录跟进事件的跟进方式
 */
public class ReportFollowTypeBean {

    private String DictionaryName;
    private String DictionaryCode;

    public String getDictionaryName() {
        return DictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        DictionaryName = dictionaryName;
    }

    public String getDictionaryCode() {
        return DictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        DictionaryCode = dictionaryCode;
    }
}
