/*
 * Callbacks for a quality-check result screen. Besides setup, they expose text setters for the
 * check, rectification and approval fields, and visibility switches for the acceptance result and
 * conclusion groups. The acceptance and reduce remark inputs each get enable, background and hint
 * setters. There is also the attached file list with a toggle for deleting files, a person picker
 * that receives the approved person along with the full list, and navigation to capture screens
 * and to viewers for attached media.
 */
package tw.pelrolio.android.ui.Quality.view;

import android.graphics.drawable.Drawable;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface QualityCheckResultView {
    void initActionBar();

    void initMenuTools();

    void initRecyclerView();

    void setTvPointsText(String string);

    void setTvTaskNoText(String string);

    void setRlAcceptanceResultVisible(int status);

    void setRgConclusionVisible(int status);

    void setEtAcceptanceRemarkEnable(boolean isEnable);

    void setEtAcceptanceRemarkBg(Drawable drawable);

    void setTvConclusionText(String string);

    void setTvCheckResult(String string);

    void setEtAcceptanceRemarkHint(String string);

    /**
     * Turns the ability to remove entries from the attached file list on or off.
     */
    void setDelFileEnable(boolean isEnable);

    void setFileList(List<FileTypeBean> lstData);

    void setTvCheckRemark(String string);

    void setTvAbarNameText(String string);

    void setTvApprovedVisible(int status);

    void setEtReduceResultText(String string);

    void setTvCheckNoteText(String string);

    void setTvRectificationTimeText(String string);

    void setTvRectificationPeriodText(String string);

    void setEtReduceCheckResultText(String string);

    void setTvRectificationNoteText(String string);

    void setTvApprovedInfoText(String string);

    void setTvReduceNameText(String string);

    void setTvProblemTypeText(String string);

    void setEtReduceRemarkBg(Drawable drawable);

    void setEtReduceRemarkEnable(boolean isEnable);

    void setEtReduceRemarkHint(String string);

    void setTvReducePointText(String string);

    boolean checkPermission(String permission);

    void toCameraView(int requestCode);

    void toRecordView(int requestCode);

    void toPictureEditerView(String path);

    void showMsg(String msg);

    void exit();

    void showPersonList(List<Person> lstData, Person approvedPerson);

    /**
     * Each of these two opens a viewer for one attached video or picture, given its file path.
     */
    void toVideoView(String videoPath);

    void toPictureView(String picturePath);

}
