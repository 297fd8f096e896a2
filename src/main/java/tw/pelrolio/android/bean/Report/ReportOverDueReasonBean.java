/*
 * Holds one dictionary entry as a display name and a code, both plain Strings set and read through
 * accessors with no validation, so a null or empty code is stored unchanged.
 */
package tw.pelrolio.android.bean.Report;

public class ReportOverDueReasonBean {
    /**
     * "DictionaryName": "过期时间",
     * "DictionaryCode": "GQ"
     */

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
