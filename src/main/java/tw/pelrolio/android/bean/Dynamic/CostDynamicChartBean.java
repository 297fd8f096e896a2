/*
 * Holds twenty-four public int counts, one for each month of last year and of this year, declared
 * month by month; each is 0 until set.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 类描述：   费用动态数据图表信息
 */

public class CostDynamicChartBean {
    /**
     * Each last-year field is followed by the same month's this-year field.
     */
    public int 去年一月;
    public int 今年一月;
    public int 去年二月;
    public int 今年二月;
    public int 去年三月;
    public int 今年三月;
    public int 去年四月;
    public int 今年四月;
    public int 去年五月;
    public int 今年五月;
    public int 去年六月;
    public int 今年六月;
    public int 去年七月;
    public int 今年七月;
    public int 去年八月;
    public int 今年八月;
    public int 去年九月;
    public int 今年九月;
    public int 去年十月;
    public int 今年十月;
    public int 去年十一月;
    public int 今年十一月;
    public int 去年十二月;
    public int 今年十二月;
}
