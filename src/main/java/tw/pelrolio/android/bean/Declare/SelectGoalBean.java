/*
 * Carries two lists of purpose strings, kept apart as In and Out, behind plain accessors.
 */
package tw.pelrolio.android.bean.Declare;

import java.util.List;

public class SelectGoalBean {


    /**
     * InPurpose : ["公司","居家","拜访"]
     * OutPurpose : ["上班","上学"]
     */


    private List<String> InPurpose;
    private List<String> OutPurpose;

    /**
     * The getter hands back the stored list itself rather than a copy, so a caller's changes show
     * up in this object.
     */
    public List<String> getInPurpose() {
        return InPurpose;
    }

    public void setInPurpose(List<String> InPurpose) {
        this.InPurpose = InPurpose;
    }

    public List<String> getOutPurpose() {
        return OutPurpose;
    }

    public void setOutPurpose(List<String> OutPurpose) {
        this.OutPurpose = OutPurpose;
    }
}
