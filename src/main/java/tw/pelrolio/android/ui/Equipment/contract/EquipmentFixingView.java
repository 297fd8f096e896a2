package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;

public interface EquipmentFixingView {

    /**
     * Null means no name is selected, so implementations must accept it.
     */
    void setSelectedName(@Nullable EquipmentNameBean currentName);

    void startActivity(Intent it);

    void showProgress();

    void showNames(List<EquipmentNameBean> names);

    void showFixing(EquipmentFixingBean fixing);

    void hideProgress();

    void showFixingList(List<EquipmentFixingBean> fixings);

    void showMessage(String tip);
}
