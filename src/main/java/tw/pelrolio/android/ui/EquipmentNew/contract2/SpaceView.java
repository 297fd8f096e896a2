package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * 描述:空间信息界面
 */
public interface SpaceView {
    void toPictureEditerView(String filePath);

    /**
     * Six Strings in fixed order: space task id, space id, space name, regional place, regional id
     * and the report text. A swap still compiles.
     */
    void toReport(String tsId, String spaceId, String spaceName, String regionalPlace, String regionalId, String planContent);

    void setFileList(List<FileTypeBean> list, boolean readOnly);

    void setRbConclusionTrueChecked(boolean checked);

    void setRbTrueSelected(boolean selected);

    void toVideoView(String path);

    void setTvEquipmentNumText(String numText);

    void showLoading();

    void initListener();

    /**
     * Synchronous check, so the caller can branch on the result directly.
     */
    boolean checkPermission(String permission);

    void showMsg(String message);

    void showSaveDialog();

    void tvStatesText(String text);

    void toRecordView(int requestCode);

    void exit(boolean isModify);

    void showSelectVideoDialog();

    void showSelectDialog();

    void setRbFalseSelected(boolean selected);

    void setEtNoteEnable(boolean enable);

    void setLlMenuVisible(int visible);

    void setRbConclusionFalseChecked(boolean checked);

    void setEtNoteText(String text);

    void toPictureView(String path);

    void initRecyclerView();

    void toCameraView(int requestCode);

    /**
     * Carries the same readOnly flag as setFileList.
     */
    void setSpaceList(List<SpaceLineBean> list, boolean readOnly);

    void showDialog(List<String> states);
}
