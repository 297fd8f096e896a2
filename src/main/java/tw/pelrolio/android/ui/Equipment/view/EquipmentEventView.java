package tw.pelrolio.android.ui.Equipment.view;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentEventTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * View contract for recording an equipment event. It redeclares BaseView's showMsg.
 */
public interface EquipmentEventView extends BaseView {
    void setEventTypeList(List<EquipmentEventTypeBean> beans);

    void getEventType();

    @Override
    void showMsg(String paramString);

    void setTvEventType(String name);

    void initActionBar();

    void initSetOncliclsner();

    /**
     * Takes four values only. EquipmentCommitView.getCommit also takes the state, the note and
     * the submission time.
     */
    void getCommit(String equipmentId, String eventType, String beginTime, String endTime);

    void exit();
}
