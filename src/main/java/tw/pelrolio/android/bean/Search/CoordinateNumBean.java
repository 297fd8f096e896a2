/*
 * Wraps a single text field. The value is stored and returned exactly as set, and it is null until
 * the setter is called.
 */
package tw.pelrolio.android.bean.Search;

public class CoordinateNumBean {
    //"CoordinateNum":"PC2017051800078"
    private String CoordinateNum;

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }
}
