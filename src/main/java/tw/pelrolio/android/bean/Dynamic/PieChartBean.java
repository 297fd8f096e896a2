/*
 * Pairs a title string with a float value; neither is checked.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 类描述：   动态数据图表信息
 */

public class PieChartBean {
    public String title;
    public float value;

}
