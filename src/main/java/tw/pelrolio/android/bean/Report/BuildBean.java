/*
 * Groups a build name, an int count and a list of UnitBean entries. The setter keeps the list
 * reference it is given and the getter hands that same list back, so changes a caller makes to it
 * show through this object.
 */
package tw.pelrolio.android.bean.Report;

import java.util.List;

public class BuildBean {
    private String BuildName;
    private int BuildSNum;
    private List<UnitBean> Unit;

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String BuildName) {
        this.BuildName = BuildName;
    }

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int BuildSNum) {
        this.BuildSNum = BuildSNum;
    }

    public List<UnitBean> getUnit() {
        return Unit;
    }

    public void setUnit(List<UnitBean> Unit) {
        this.Unit = Unit;
    }
}
