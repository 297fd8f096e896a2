package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/**
 * 事件报修详情
 */

public interface DealDetailView {
    //设置单号
    void setTvReportNumText(String receivingDate);

    //设置报修日期
    void setTvReportDateText(String reportDate);

    //设置处理状态
    void setTvReportStatusText(String reportStatus);

    //设置经办人
    void setTvDealUserText(String dealSituation);

    //设置事件描述
    void setTvRemarkText(String remark);

    //设置图片数量
    void setTvPhotoText(String count);

    //获取详情
    void loadDetail();

    //显示图片数据
    void showFileList(List<FileTypeBean> groups);

    //设置图片说明
    void setPhotoCount(int requestCode);

    //显示图片
    void showPhoto(String message);

    //设置材料数量
    void setItemCount(String reportNum, int level);

    //添加处理记录
    void addDealRecord(String place, int type, String bigTypeCode, String duty);

    //设置处理信息
    void setDealInfo(String commId, String incidentId);

    //提交登记
    void submitDeal(String commId, String corpTypeId, String incidentId);

    //保存事件
    void saveDetail(String custId, String roomId, String incidentId, String coordinateNum, String commId);

    //上传事件
    void uploadDeal(String commId, String incidentId, String incidentPlace, int drClass, int isTouSu, String bigTypeName, String corpTypeId, String duty);

    //设置处理方式
    void setDealEnable(String commId, String incidentId, boolean isOverDue);

    //判断是否可提交
    void setSubmitEnable(boolean enable);

    //显示图片浏览
    void showPhotoList(String[] phones);

    //加载事件详情
    void showDealDetail(String title, ReportDealDetailBean fixDealBean);

    //加载事件详情及类别
    void showJhDealDetail(String commId, ReportDealDetailBean detailBean,JhReportTypeBean typeBean);

    //初始清空输入框
    void clearInput();

    /**
     * Takes visibility as an int, like every other set...Visible method in this interface.
     */
    void setStatusVisible(int requestCode);

    void showReasonDialog(String msg);

    void setReasonPosition(String code, int position);

    void setReasonText(String commId, String incidentId);

    void showOverDueReasonList(List<ReportOverDueReasonBean>list);

    void setOverDueEnable(boolean enable);

    void hideDialog();

    void setTypeVisible(int backgroundRes);

    void setTypeText(String text);

    void setTypeInfo(String commId, String incidentId);

    void setTypeEnable(boolean enable);

    /**
     * showLoading takes no argument, so progress comes only through setProgress as an int.
     */
    void showLoading();

    void setProgress(int progress);

    void setRemark(String remark);

    void setRemarkEnable(boolean enable);

    void hideLoading();

    void setDurationVisible(int backgroundRes);

    void setDurationText(String bigTypeName);

    void setDurationEnable(boolean enable);

    void setAmountVisible(int backgroundRes);

    void setAmountText(String amount);

    void setAmountEnable(boolean enable);

    void setContactVisible(int backgroundRes);

    void setContactText(String content);

    void setContactEnable(boolean enable);

    void setAddressVisible(int backgroundRes);

    void setAddressText(String address);

    void setAddressEnable(boolean checked);

    void setOwnerVisible(int backgroundRes);

    void setOwnerText(String phone);

    void setOwnerEnable(boolean checked);

    void setLevelVisible(int visible);

    void setLevelText(String phone);

    void setLevelEnable(boolean checked);

    void setNoteVisible(int visibility);

    void setNoteText(String filePath);

    void setNoteEnable(boolean checked);

    void setCountText(String path);

    void setCountVisible(int visibility);

    void setLimitText(String arriveDate);

    void setLimitVisible(int visibility);

    /**
     * The save flag arrives as a String, not a boolean, and the result is a yes/no answer on the
     * current input.
     */
    boolean isInputValid(String permission);

    void setCheckVisible(int visibility);

    void setTvPlaceText(String smallTypeName);

    void setTvCategoryText(String commId);

    void setTvTimeText(String overdueReason);

    void setTvPersonText(String totalText);

    void setTvCodeText(String commId);

    void setTvAddressText(String text);

    void setTvStatusText(String text);

    void setTvSourceText(String phone);

    void setTvLevelText(String phone);

    void setTvNoteText(String signHint);



    void setTvRecordText(String path);

    void setTvTagText(String reportSource);
}
