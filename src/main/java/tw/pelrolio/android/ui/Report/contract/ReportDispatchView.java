package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * Dispatch screen contract. Image paths go through uploadImage as an array, and the form fields go
 * through uploadContent.
 */
public interface ReportDispatchView {
    void getDispatchUser(String text);

    void getDispatchNum();

    void getPublicArea();

    void exit();

    void initActionBar();

    void initRecyclerView();

    void setTvLocationText(String text);

    void setTvDispatchNum(String text);

    void setEtPhone(String text);

    void setTvTime(String text);

    void setTvDispatchUserText(String text);

    void setDealUserList(List<ReportDealUserBean> userList);

    void toSelectReportType(int tag);

    void setReportType(String text);

    void setResult(String text);

    void setFileList(List<FileTypeBean> list);

    void showMsg(String msg);

    void uploadImage(String[] imgArray);

    /**
     * Thirteen parameters in fixed order. Only reportSource, serviceCycleId and serviceCycleOrder
     * are ints, so two swapped Strings still compile.
     */
    void uploadContent(String reportId, String name, String status, String equipmentCategory, String result, int reportSource,
                       int serviceCycleId, int serviceCycleOrder, String reportType, String area, String areaCode, String areaId,
                       String reportTime);

    /**
     * final only stops reassignment inside implementations and places no rule on callers.
     */
    void showSelectPublicArea(final List<ReportPublicAreaBean> d);

    void toPictureEditerView(String path);

    void toPictureView(String path);

    void showSelectCamera();

    void toSelectView(int tag);

    void toCameraView(int tag);

    void setLlDispatchReportVisible(int visibility);

    void toSelectDispatchUser();
}
