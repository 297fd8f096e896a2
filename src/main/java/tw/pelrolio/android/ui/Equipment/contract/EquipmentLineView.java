package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;

public interface EquipmentLineView {

    void setInput(String s);

    void showDescription(@Nullable String text);

    void showLines(List<EquipmentLineBean> userLines);

    void startActivity(Intent intent);

    void finishView();

    void setHint(String s);

    void showTitle(String s);

    void showError(String s);

    void showTip(String s);

    void showWarning(String s);

    void hideProgress();

    void showEmpty();

    void showMessage(String s);

    void showStates(List<EqimentStateBean> userStates);

    void hideEmpty();

    void setSelectedIndex(int selected);

    void showProgress();
}
