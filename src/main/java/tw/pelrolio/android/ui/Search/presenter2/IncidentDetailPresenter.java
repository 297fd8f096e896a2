/*
 * Fills an incident detail view from one ReportDealDetailBean. setReportDealDetail keeps the id
 * and bean when both are present, then showDetail pushes the text fields and two image groups to
 * the view. Images arrive as comma-separated strings, and each group is sent as a one-element list
 * of FileTypeBean.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Search.contract.ReportDealDetailView;
import tw.pelrolio.android.ui.Search.view.ReportDealView;
import tw.pelrolio.android.util.CommonUtils;

public class IncidentDetailPresenter implements ReportDealDetailView {

    private ReportDealView view;
    private String incidentId;
    private ReportDealDetailBean detailBean;

    public IncidentDetailPresenter(ReportDealView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initView();
    }

    @Override
    public void setReportDealDetail(String incidentId, ReportDealDetailBean detailBean) {
        // An empty id or a null bean is ignored, which leaves any earlier detail on screen.
        if (CommonUtils.isStringEmpty(incidentId) || detailBean == null) {
            return;
        }
        this.incidentId = incidentId;
        this.detailBean = detailBean;
        showDetail();
    }

    private void showDetail() {

        // The guard also covers a call made before any bean has been set.
        if (detailBean == null) {
            return;
        }

        view.setCommName(detailBean.getCommName());
        view.setIncidentNum(detailBean.getIncidentNum(), detailBean.getIncidentLevel());
        view.setPhone(detailBean.getPhone());
        view.setIncidentMan(detailBean.getIncidentMan());
        view.setIncidentContent(detailBean.getIncidentContent());
        view.setReserveDate(detailBean.getReserveDate());
        // The limit is turned into text with String.valueOf before it is shown.
        view.setDealLimit(String.valueOf(detailBean.getDealLimit()));
        view.setReportDealDetailBean(detailBean);

        FileTypeBean type1 = new FileTypeBean();
        type1.typeName = "报事图片";
        type1.files = new ArrayList<>();
        // Comma-separated names are split into entries, so "a.jpg,b.jpg" gives two. An empty
        // string leaves the group with no files, but the group is still sent.
        if (!CommonUtils.isStringEmpty(detailBean.getIncidentImgs())) {
            type1.files.addAll(Arrays.asList(detailBean.getIncidentImgs().split(",")));
        }
        List<FileTypeBean> typeBeanList1 = new ArrayList<>();
        typeBeanList1.add(type1);
        view.setIncidentImages(typeBeanList1);

        FileTypeBean type2 = new FileTypeBean();
        type2.typeName = "处理图片";
        type2.files = new ArrayList<>();
        // Processing images follow the same split rule in a separate group.
        if (!CommonUtils.isStringEmpty(detailBean.getProcessIncidentImgs())) {
            type2.files.addAll(Arrays.asList(detailBean.getProcessIncidentImgs().split(",")));
        }
        List<FileTypeBean> typeBeanList2 = new ArrayList<>();
        typeBeanList2.add(type2);
        view.setProcessImages(typeBeanList2);
    }
}
