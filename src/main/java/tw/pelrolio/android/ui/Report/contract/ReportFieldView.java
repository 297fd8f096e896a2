package tw.pelrolio.android.ui.Report.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * Wide setter contract. Almost every member takes a single String or int and returns nothing.
 */
public interface ReportFieldView {
    void setTitleText(String title);

    void setSubTitleText(String text);

    void setContentText(String desc);

    void hideProgress();

    void setFileList(List<FileTypeBean> data);

    /**
     * Named showMessage, while the other Report views use showMsg.
     */
    void showMessage(String error);

    /**
     * setPairText and setBothText both take two Strings but are separate methods that may be
     * implemented differently.
     */
    void setPairText(String firstValue, String secondValue);

    /**
     * position selects which item receives the text.
     */
    void setItemText(String text, int position);

    /**
     * Paths are passed together as one array.
     */
    void uploadImages(String[] paths);

    void setEnabled(boolean enabled);

    void setVisibility(int visibility);

    void clearInput();

    void setHint(String hint);

    void setBothText(String first, String second);

    void setChecked(boolean checked);

    void setColor(int color);

    void resetForm();

    void setLabel(String label);

    void setLabels(String label1, String label2);

    void setSelected(boolean isSelected);

    void setIcon(int resId);

    void setDefaultText(String defaultText);

    void setMaxCount(int count);

    void setErrorText(String errorText);

    void setMinValue(int min);

    void setImageUrl(String url);

    void setResId(int resId);

    void setBgText(String bgText);

    void setBgColor(int bgColor);

    void setCode(String name);

    void setPhone(String phone);

    void setAddress(String address);

    void setName(String name);

    void setDate(String date);

    void setRemark(String remark);

    void setNumber(String number);

    void setStatus(String status);

    void setPath(String path);

    void setCategory(String category);

    void setOwner(String owner);

    void setLocation(String location);

    void setTime(String time);

    void setType(String typeStr);

    void setUnit(String unit);

    void setCount(String count);

    void setSource(String dispatch);

    void setDescription(String description);

    void setTag(String tag);
}
