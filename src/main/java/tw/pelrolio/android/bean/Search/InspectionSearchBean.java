package tw.pelrolio.android.bean.Search;

/**
 * 描述：设备巡检查询信息
 */

public class InspectionSearchBean {
}
