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
    void setTvReportNumText(String num);

    //设置报修日期
    void setTvReportDateText(String date);

    //设置处理状态
    void setTvReportStatusText(String status);

    //设置经办人
    void setTvDealUserText(String dealUserName);

    //设置事件描述
    void setTvRemarkText(String remark);

    //设置图片数量
    void setTvPhotoText(String count);

    //获取详情
    void loadDetail();

    //显示图片数据
    void showFileList(List<FileTypeBean> list);

    //设置图片说明
    void setPhotoCount(int photoCount);

    //显示图片
    void showPhoto(String uri);

    //设置材料数量
    void setItemCount(String t, int p);

    //添加处理记录
    void addDealRecord(String dealType, int status, String username, String time);

    //设置处理信息
    void setDealInfo(String dealType, String statusText);

    //提交登记
    void submitDeal(String itemCount, String userNeedMinute, String remark);

    //保存事件
    void saveDetail(String itemCount, String userNeedMinute, String remark, String reason, String overDueReason);

    //上传事件
    void uploadDeal(String itemCount, String userNeedMinute, String remark, int maxSize, int reportSize, String userId, String status, String caseId);

    //设置处理方式
    void setDealEnable(String dealType, String status, boolean isRushDeal);

    //判断是否可提交
    void setSubmitEnable(boolean isRushDeal);

    //显示图片浏览
    void showPhotoList(String[] files);

    //加载事件详情
    void showDealDetail(String mReportStatus, ReportDealDetailBean bean);

    //加载事件详情及类别
    void showJhDealDetail(String mReportStatus, ReportDealDetailBean bean,JhReportTypeBean typeBean);

    //初始清空输入框
    void clearInput();

    /**
     * Takes visibility as an int, like every other set...Visible method in this interface.
     */
    void setStatusVisible(int visible);

    void showReasonDialog(String str);

    void setReasonPosition(String str, int index);

    void setReasonText(String str, String text);

    void showOverDueReasonList(List<ReportOverDueReasonBean>list);

    /**
     * Every set...Enable method here takes one boolean named isOverDue, and it is the only input
     * that decides the enabled state.
     */
    void setOverDueEnable(boolean isOverDue);

    void hideDialog();

    void setTypeVisible(int visible);

    void setTypeText(String text);

    void setTypeInfo(String status, String text);

    void setTypeEnable(boolean isOverDue);

    /**
     * showLoading takes no argument, so progress comes only through setProgress as an int.
     */
    void showLoading();

    void setProgress(int progress);

    void setRemark(String remark);

    void setRemarkEnable(boolean isOverDue);

    void hideLoading();

    void setDurationVisible(int visible);

    void setDurationText(String text);

    void setDurationEnable(boolean isOverDue);

    void setAmountVisible(int visible);

    void setAmountText(String text);

    void setAmountEnable(boolean isOverDue);

    void setContactVisible(int visible);

    void setContactText(String text);

    void setContactEnable(boolean isOverDue);

    void setAddressVisible(int visible);

    void setAddressText(String text);

    void setAddressEnable(boolean isOverDue);

    void setOwnerVisible(int visible);

    void setOwnerText(String text);

    void setOwnerEnable(boolean isOverDue);

    void setLevelVisible(int visible);

    void setLevelText(String text);

    void setLevelEnable(boolean isOverDue);

    void setNoteVisible(int visible);

    void setNoteText(String text);

    void setNoteEnable(boolean isOverDue);

    void setCountText(String text);

    void setCountVisible(int visible);

    void setLimitText(String text);

    void setLimitVisible(int visible);

    /**
     * The save flag arrives as a String, not a boolean, and the result is a yes/no answer on the
     * current input.
     */
    boolean isInputValid(String isSave);

    void setCheckVisible(int visible);

    void setTvPlaceText(String text);

    void setTvCategoryText(String text);

    void setTvTimeText(String text);

    void setTvPersonText(String text);

    void setTvCodeText(String text);

    void setTvAddressText(String text);

    void setTvStatusText(String text);

    void setTvSourceText(String text);

    void setTvLevelText(String text);

    void setTvNoteText(String text);



    void setTvRecordText(String text);

    void setTvTagText(String text);
}
