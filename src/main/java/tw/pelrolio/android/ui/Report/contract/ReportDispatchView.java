/*
 * Contract for the dispatch screen. It has loaders for dispatch users by corp type id, for a
 * dispatch number and for public areas, plus text setters for location, number, phone, time and
 * chosen users. It also covers image picking and preview, and two upload calls: one for an image
 * path array and one for the dispatch fields.
 */
package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

public interface ReportDispatchView {
    void getDispatchUser(String corpTypeId);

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

    void setDealUserList(List<ReportDealUserBean> reportDealUserBeans);

    /**
     * Takes only an int type, unlike ReportAddView.toSelectReportType, which also needs a place
     * and a note.
     */
    void toSelectReportType(int type);

    void setReportType(String type);

    void setResult(String reportId);

    void setFileList(List<FileTypeBean> fileList);

    void showMsg(String msg);

    /**
     * Paths arrive as an array here, while uploadContent takes images as one String.
     */
    void uploadImage(String[] files);

    /**
     * Thirteen parameters in fixed order. Only dealLimit, drClass and level are ints, so two
     * swapped Strings still compile.
     */
    void uploadContent(String content, String regionalId, String corpTypeId, String regionalPlace, String images, int dealLimit,
                       int drClass, int level, String userNames, String userCodes, String phone, String reserveDate,
                       String taskEquipmentId);

    void showSelectPublicArea(final List<ReportPublicAreaBean> areas);

    void toPictureEditerView(String path);

    void toPictureView(String path);

    void showSelectCamera();

    void toSelectView(int requestCode);

    void toCameraView(int requestCode);

    void setLlDispatchReportVisible(int visibility);

    void toSelectDispatchUser();
}
