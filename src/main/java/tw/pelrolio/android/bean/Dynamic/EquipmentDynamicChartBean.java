/*
 * Holds three public float values with no logic; each starts at 0.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 类描述：   设备动态数据图表信息
 */

public class EquipmentDynamicChartBean {
    public float sb;
    public float wb;
    public float xj;

}
