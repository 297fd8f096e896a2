package tw.pelrolio.android.bean.Dynamic;

/**
 * A count per state name. An unset count reads 0 and an unset name is null.
 */
public class ResourceDynamicChartBean {
    /// <summary>
    /// 数量
    /// </summary>
    public int Counts;

    /// <summary>
    /// 状态名称
    /// </summary>
    public String StateName;
}
