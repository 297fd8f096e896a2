package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * 描述:设备任务操作界面
 */
public interface EquipmentDetailView {

    void initListener();

    void initRecyclerView();

    void toRecordView(int requestCode);

    void showSelectDialog();

    void showSelectCamera();

    void showSelectVideoDialog();

    void setLlMenuVisible(int visible);

    void toCameraView(int requestCode);

    void toPictureEditerView(String filePath, String pointName);

    void toPictureView(String filePath);

    void toVideoView(String path);

    void initActionBar(String title);

    /**
     * Eight Strings in a fixed order: equipment task id, equipment id, equipment name, regional
     * place, regional id, report text, task name flag and task id; since all share one type, a
     * swapped argument still compiles.
     */
    void toReport(String taskEquiID, String equiID, String equiIdName, String regionalPlace, String regionalId,
                  String planContent, String taskNameFlag, String taskId);

    void setTvEquipmentNumText(String number);

    void tvStatesText(String text);

    /**
     * The same isRefresh flag is also taken by setEquipmentLineList.
     */
    void setFileList(List<FileTypeBean> list, boolean isRefresh);

    void setEquipmentLineList(List<EquipmentLineBean> list, boolean isRefresh);

    void showSaveDialog();

    void setRbConclusionTrueChecked(boolean b);

    void setRbConclusionFalseChecked(boolean b);

    void setRbTrueSelected(boolean b);

    void setRbFalseSelected(boolean b);

    void setEtNoteEnable(boolean b);

    void setEtNoteText(String content);

    void showDialog(List<String> states);

    /**
     * Answers synchronously, so the caller can branch on the result at once.
     */
    boolean checkPermission(String permission);

    void saveOk();

    void exit(boolean isModify);

    void showMsg(String msg);
}
