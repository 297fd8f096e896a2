package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * View contract for a report edit form: selections, public areas, deal users, text fields and
 * submit or finish actions.
 */
public interface ReportEditView {
    void refreshPictureList();

    void openCamera(int requestCode);

    void handleIntent(Intent intent);

    void setReportMode(String mode);

    /**
     * All four arguments are Strings, urgency included, while openCamera and openAlbum take an int.
     * Callers must convert the urgency to text before passing it.
     */
    void submit(String content, String urgency, String phone, String appointTime);

    void showPublicAreas(List<ReportPublicAreaBean> publicAreaBeanList);

    void showPublicArea(ReportPublicAreaBean publicAreaBean);

    void showReportType(JhReportTypeBean reportTypeBean);

    void selectType();

    void openAlbum(int requestCode);

    void openPicture(String path);

    /**
     * Two list callbacks share one element type: showDealUserChoices for the list to pick from,
     * onDealUsersSelected for the picked users.
     */
    void showDealUserChoices(List<ReportDealUserBean> dealUserBeen);

    void loadDispatchNum();

    void onDealUsersSelected(List<ReportDealUserBean> dealUserBeen);

    void deleteImage(String path);

    void selectDealUser();

    void editPicture(String path);

    void loadPublicAreas();

    void addImage(String path);

    void selectCamera();

    void submitContent(String images);

    void onSubmitSuccess(String result);

    void showDispatchNum(String dispatchNumText);
}
