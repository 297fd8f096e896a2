package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;

public interface SpaceLinePresenter {

    void onReset();
    void setLines(List<SpaceLineBean> data);
    void onQuery(String state);
    void showChoiceDialog();

    void onAddPicture();
    void onAddVideo();
    void previewPicture(String type);
    void chooseMedia(String type, int position, boolean isShowMenu);
    void addFile(String filePath, String type);
    void deleteFile(String file);

    void openFile(String url);
    void save();
    void exit();
    void report();
    void setFaultDescribe(@Nullable String faultDescribe);
    void setResult(String result);
    void setStateText(String stateText);
    void openPage(String page, Bundle bundle);
}
