package tw.pelrolio.android.ui.Utils.view;

import java.util.List;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;

/**
 * Contract for the equipment task screen. setList takes raw xUtils DbModel rows, while
 * setJifangList takes parsed beans with their task type.
 */
public interface EquipmentTaskView {

    void setTitle(String title);

    void initActionBar();

    void setJifangList(List<EquipmentTaskBean> list, String taskType);

    void initRecyclerView(int type);

    /**
     * visible is a View visibility constant such as View.GONE.
     */
    void setNoContentVisible(int visible);

    void setList(List<DbModel> list);
}
