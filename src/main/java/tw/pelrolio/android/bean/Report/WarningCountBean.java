/*
 * Holds four int counts for warnings in different unfinished stages, each zero until set, and
 * renders all four in toString.
 */
package tw.pelrolio.android.bean.Report;

/**
 * @Description: 预警数量统计
 */
public class WarningCountBean {

    /**
     * The counts are plain ints with no lower bound enforced, so a negative value from the source
     * is stored as is.
     */
    private int Count1;//未响应
    private int Count2;//未领单
    private int Count3;//未到场
    private int Count4;//未确认

    public int getCount1() {
        return Count1;
    }

    public void setCount1(int Count1) {
        this.Count1 = Count1;
    }

    public int getCount2() {
        return Count2;
    }

    public void setCount2(int Count2) {
        this.Count2 = Count2;
    }

    public int getCount3() {
        return Count3;
    }

    public void setCount3(int Count3) {
        this.Count3 = Count3;
    }

    public int getCount4() {
        return Count4;
    }

    public void setCount4(int Count4) {
        this.Count4 = Count4;
    }

    @Override
    public String toString() {
        // Builds a readable dump such as WarningCountBean{Count1=2, Count2=0, Count3=1, Count4=5}.
        // It is not a format meant to be parsed back.
        return "WarningCountBean{" +
                "Count1=" + Count1 +
                ", Count2=" + Count2 +
                ", Count3=" + Count3 +
                ", Count4=" + Count4 +
                '}';
    }
}
