package tw.pelrolio.android.ui.EquipmentNew.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;

public interface EquipmentTaskPresenter {

    void loadTasks();
    void initIntent(Intent intent);
    void onRefresh();
    void onAdd();
    void onQuery(String keyword);
    void onTabSelect(int position);
    void onClear();
    void onSave();
    void setChecked(String taskId, boolean checked);
    void onPageChange(int position);
    void onFinish();
    void onTaskClick(EquipmentTaskBean data, int position);
    void onTaskEdit(EquipmentTaskBean data, int position);
    void onTaskDelete(EquipmentTaskBean data, int position);


}
