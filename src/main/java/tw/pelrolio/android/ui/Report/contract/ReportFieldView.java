package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * Wide setter contract. Almost every member takes a single String or int and returns nothing.
 */
public interface ReportFieldView {
    void setTitleText(String title);

    void setSubTitleText(String closeSituation);

    void setContentText(String closeTime);

    void hideProgress();

    void setFileList(List<FileTypeBean> groups);

    /**
     * Named showMessage, while the other Report views use showMsg.
     */
    void showMessage(String message);

    /**
     * setPairText and setBothText both take two Strings but are separate methods that may be
     * implemented differently.
     */
    void setPairText(String commId, String incidentId);

    /**
     * level is the number of stars shown after the incident number.
     */
    void setItemText(String incidentNum, int level);

    /**
     * Paths are passed together as one array.
     */
    void uploadImages(String[] phones);

    void setEnabled(boolean enable);

    void setVisibility(int visibility);

    void clearInput();

    void setHint(String commName);

    void setBothText(String commId, String incidentId);

    void setChecked(boolean enabled);

    void setColor(int visibility);

    void resetForm();

    void setLabel(String complaintText);

    void setLabels(String commId, String incidentId);

    void setSelected(boolean enabled);

    void setIcon(int backgroundRes);

    void setDefaultText(String incidentSource);

    void setMaxCount(int backgroundRes);

    void setErrorText(String incidentContent);

    void setMinValue(int backgroundRes);

    void setImageUrl(String duty);

    void setResId(int visibility);

    void setBgText(String bigTypeName);

    void setBgColor(int visibility);

    void setCode(String roomSign);

    void setPhone(String regionalPlace);

    void setAddress(String incidentMan);

    void setName(String phone);

    void setDate(String reserveDate);

    void setRemark(String dealLimit);

    void setNumber(String dispDate);

    void setStatus(String receivingDate);

    void setPath(String arriveDate);

    void setCategory(String dealMan);

    void setOwner(String assistant);

    void setLocation(String fineTypeName);

    void setTime(String dealSituation);

    void setType(String overdueReason);

    void setUnit(String signatoryImg);

    void setCount(String phone);

    void setSource(String phone);

    void setDescription(String phone);

    void setTag(String closeUserName);
}
