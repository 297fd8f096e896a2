package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentEventTypeBean;

/**
 * View for picking an event type, with a second level shown through showSubEventTypes.
 */
public interface EquipmentEventView {

    void showEventTypes(List<EquipmentEventTypeBean> eventTypes);

    void startActivity(Intent it);

    void showDialog(String tip, String text);

    void showProgress();

    void showSubEventTypes(List<EquipmentEventTypeBean> subEventTypes);
}
