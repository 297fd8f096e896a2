package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 描述:任务界面
 */
public interface EquipmentTaskView extends BaseView {
    void initActionBar(String taskType);

    void initTabLayout();

    void initListener();

    void initRecyclerView();

    void setList(List<EquipmentTaskBean> list, boolean readOnly);

    /**
     * All four counts arrive as strings, ready to display.
     */
    void initWorkCount(String dayCount, String weekCount, String moreCount, String finishCount);

    void setNoContentVisible(int visible);

    void exit();

    void toEquipmentActivity(String taskId, String taskType);

    void toScanView(int requestCode);

    void toUploadNewActivity(String typeName);

    void toDownloadNewActivity(String typeName);

    void showToolDialog();

    void setProgressVisible(boolean isShow);

    void setSpaceId(String spaceId);

    void setOtherBg(int color);

    void setMoreBg(int color);

    void setDayBg(int color);

    void setWeekBg(int color);

    /**
     * The tab type is passed along with the screening flag and the task type.
     */
    void toScreeningActivity(int tabType, boolean isScreening, String taskType);
}
