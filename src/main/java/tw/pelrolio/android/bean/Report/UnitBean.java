/*
 * Holds a unit number and an int array of floors; setFloors keeps the given array reference and
 * getFloors returns that same reference, so changes made through either are seen by the bean.
 */
package tw.pelrolio.android.bean.Report;

public class UnitBean {

    private int UnitSNum;
    private int[] Floors;


    public int getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(int UnitSNum) {
        this.UnitSNum = UnitSNum;
    }

    public int[] getFloors() {
        return Floors;
    }

    public void setFloors(int[] Floors) {
        this.Floors = Floors;
    }


}
