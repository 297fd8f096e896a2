/*
 * Declares almost the same calls as EquipmentLinePresenter: attachments by path, result, fault
 * description, state text, lines, save, submit, report and exit. It differs in three ways:
 * setLines takes SpaceLineBean items, there is no init(Intent), and openPage opens a page by task
 * id and Bundle.
 */
package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;

public interface SpaceLinePresenter {

    void showChoiceDialog();
    void setLines(List<SpaceLineBean> data);
    void submitResult(String resultDescribe);
    void onAddVideo();

    void save();
    void exit();
    void previewPicture(String filePath);
    void chooseMedia(String type, int requestCode, boolean isVideo);
    void addFile(String filePath, String shootingTime);
    void deleteFile(String filePath);

    void openFile(String filePath);
    void report();
    void loadFiles();
    void onAddPicture();
    void setFaultDescribe(@Nullable String faultDescribe);
    void setResult(String result);
    void setStateText(String stateText);
    void openPage(String taskId, Bundle bundle);
}
