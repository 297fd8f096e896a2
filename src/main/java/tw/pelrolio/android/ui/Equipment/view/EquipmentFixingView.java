/*
 * Screen contract for picking one equipment fixing: a searchable list with a clear button and an
 * empty view, filled through setList and setFixngList. The chosen EquipmentFixingBean goes back
 * through setResult. getEquipment and getFixing take the ids of the community and space to load.
 */
package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Equipment.EquipmentNameBean;

public interface EquipmentFixingView {
    void setList(List<EquipmentNameBean> names);

    void setTvtitleText(String title);
    /**
     * Takes the space id and the community id, which are passed straight on.
     */
    void getFixing(String spaceId, String commId);

    void setFixngList(List<EquipmentFixingBean> fixings);

    void isVisible(int visible);
    void setEdText(String value);
    void setResult(EquipmentFixingBean fixingBean);
    void showMsg(String msg);

    void setNoContent(int visibility);

    void initActionBar();

    void initRecycleview();

    void initOncliclisner();

    void hideEdtext();

    void getEquipment(String commId);

    void exti();
}
