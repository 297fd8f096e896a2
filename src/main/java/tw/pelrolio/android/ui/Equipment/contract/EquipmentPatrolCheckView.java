package tw.pelrolio.android.ui.Equipment.contract;

import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

public interface EquipmentPatrolCheckView {

    void showProgress();

    void hideProgress();

    /**
     * Positions passed to updatePatrol and removeItem are indexes into the list the view shows.
     */
    void updatePatrol(EquipmentPatrol patrol, int position);

    void removeItem(int position);

    void showPatrol(EquipmentPatrol patrol, int selected);

    void showMessage(String tip);

    void showEmpty();

    void setChecked(String field, boolean ok);

    void setCurrentTab(int index);

    void finishView();

    void refreshList();
}
