package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentEventTypeBean;

/**
 * Presenter for adding an equipment event: it loads the event types, keeps the first type of the
 * list given to selectEventType and submits it with the begin and end time.
 */
public interface EquipmentEventView {

    void showEventTypes(List<EquipmentEventTypeBean> eventTypes);

    void init(Intent intent);

    void onSubmit(String beginTime, String endTime);

    void loadEventTypes();

    void selectEventType(List<EquipmentEventTypeBean> eventTypes);
}
