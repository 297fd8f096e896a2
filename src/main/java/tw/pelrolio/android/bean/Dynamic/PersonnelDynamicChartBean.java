package tw.pelrolio.android.bean.Dynamic;

/**
 * 类描述：   人员动态数据图表信息
 */

public class PersonnelDynamicChartBean {
    /**
     * name 类别
     */
    public String name;

    /**
     * count 类别数量
     */
    public int count;

}
