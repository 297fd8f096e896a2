/*
 * Screen contract for one equipment's detail page: setters for its state text, number, note, the
 * true/false and conclusion radio buttons, the file list and the line list, plus calls that open
 * the camera, picture viewer, picture editor and report screens. The edit switches (note enabled,
 * delete enabled) are separate calls, so a caller sets read-only or editable mode field by field.
 */
package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface EquipmentDetailView{
    void initActionBar();

    void tvStatesText(String text);

    void setLlMenuVisible(int visible);

    void setTvEquipmentNumText(String text);

    void getEquimentState(String equipmentId);

    void setEtNoteText(String text);

    void setRbFalseSelected(boolean flag);

    void setEtNoteEnable(boolean flag);

    void setRbTrueSelected(boolean flag);

    void setFileList(List<FileTypeBean> list);

    void setDelFileEnable(boolean flag);

    void setEquipmentLineList(List<EquipmentLineBean> list);

    void setRbConclusionTrueChecked(boolean flag);

    void setRbConclusionFalseChecked(boolean flag);

    void showMsg(String msg);

    void initRecyclerView();

    void initListener();

    void saveOk();

    void initMenuTools();

    /**
     * The action string names what to check, and the boolean result lets the caller branch before
     * acting on it.
     */
    boolean checkPermission(String action);

    void toCameraView(int requestCode);

    /**
     * Hands the task equipment id, equipment id and equipment name on to the report screen.
     */
    void toReport(String taskEquipmentId, String equipmentId, String equipmentName);

    void toPictureView(String url);

    void toPictureEditerView(String url);

    void showDialog(List<String> list);

    void exit(boolean isModify);
}
