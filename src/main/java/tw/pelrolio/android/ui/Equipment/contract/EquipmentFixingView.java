/*
 * Declares the calls for choosing an equipment name and a fixing entry, searching or clearing a
 * keyword, showing the resulting lists and going back; selectName accepts null.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;

public interface EquipmentFixingView {

    void selectName(@Nullable EquipmentNameBean name);

    void init(Intent intent);

    void onBack();

    void showNames(List<EquipmentNameBean> names);

    void selectFixing(EquipmentFixingBean fixing);

    void onClearSearch();

    void showFixingList(List<EquipmentFixingBean> fixings);

    void onSearch(String keyword);
}
