/*
 * Screen contract for an equipment event form; EquipmentEventPresenter calls getCommit only after
 * its checks pass, adding the submission time.
 */
package tw.pelrolio.android.ui.Equipment.view;

import tw.pelrolio.android.ui.Base.view.BaseView;

public interface EquipmentCommitView extends BaseView {
    @Override
    void showMsg(String msg);

    void initActionBar();

    void initSetOncliclsner();

    void getCommit(String startTime, String endTime, String state, String note, String equipmentId, String now);

    void exit();
}
