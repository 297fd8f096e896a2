/*
 * Declares the calls for a screen set up from an Intent: setting result, fault and state texts,
 * showing lines and states, handling a failed state load, adding, opening, previewing and deleting
 * files by path, reporting, submitting a result and exiting. setFaultDescribe accepts null.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;

public interface EquipmentLineView {

    void setResult(String result);

    void setFaultDescribe(@Nullable String faultDescribe);

    void setLines(List<EquipmentLineBean> lines);

    void init(Intent intent);

    void report();

    void deleteFile(String path);

    void openFile(String path);

    void submitResult(String resultDescribe);

    void setStateText(String stateText);

    void addFile(String path);

    void exit();

    void showChoiceDialog();

    void previewPicture(String path);

    void showStates(List<EqimentStateBean> states);

    void onStateLoadFailed();

    void onAddPicture(int requestCode);

    void loadFiles();
}
