package tw.pelrolio.android.bean.Dynamic;

/**
 * 类描述：   收费动态数据图表信息
 */

public class ChargeDynamicChartBean {
    /**ChargeRate1 收费率1*/
    public float ChargeRate1;
    /**ChargeRate2 收费率2*/
    public float ChargeRate2;
    //和谐提示信息
    public String Info = "";
}
