package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;

/**
 * setList and addList take the same element type. showNumberDialog and setResult both refer to
 * items by list position.
 */
public interface MaterialCheckOutView {
    void getIncidentMaterialCheckOutList(String clzname, String reportId, String reportStatus, int pageIndex, int pageSize);

    void initRecycleView();

    void setList(List<MaterialTypeBean> list);

    void initOnRefresh();

    void showMsg(String msg);

    void initActionBar();

    void addList(List<MaterialTypeBean> list);

    void showNumberDialog(int position);

    /**
     * The bean and the position travel together, so the position must match the bean.
     */
    void setResult(MaterialTypeBean bean, int position);

}
