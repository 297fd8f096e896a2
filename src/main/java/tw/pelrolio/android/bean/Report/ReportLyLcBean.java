package tw.pelrolio.android.bean.Report;

import java.util.List;

/**
 * 类描述:领料分组 — one group of the material check-out list: a title and its materials.
 */
public class ReportLyLcBean {
    private String title;
    private List<MaterialTypeBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MaterialTypeBean> getList() {
        return list;
    }

    public void setList(List<MaterialTypeBean> list) {
        this.list = list;
    }
}
