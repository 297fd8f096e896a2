package tw.pelrolio.android.bean.Report;

public class ReportRobSingleBean {

    public int type;//免单 付单业务
    public String roomSign;
    public String reportType;//预约类型 若为空是无预约
    public String num;//预约消耗的数量
}
