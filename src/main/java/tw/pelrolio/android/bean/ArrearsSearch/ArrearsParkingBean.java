/*
 * Holds one parking space in the arrears search: a long id plus name and position text, read and
 * written through plain accessors with no checks; unset fields stay 0 or null.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 功能：拖欠车位实体Bean
 */

public class ArrearsParkingBean {

    private long CarparkID;
    private String CarparkName;
    private String CarparkPosition;

    public long getCarparkID() {
        return CarparkID;
    }

    public void setCarparkID(long carparkID) {
        CarparkID = carparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        CarparkName = carparkName;
    }

    public String getCarparkPosition() {
        return CarparkPosition;
    }

    public void setCarparkPosition(String carparkPosition) {
        CarparkPosition = carparkPosition;
    }
}
