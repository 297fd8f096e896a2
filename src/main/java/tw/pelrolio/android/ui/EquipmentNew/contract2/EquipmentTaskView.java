package tw.pelrolio.android.ui.EquipmentNew.contract2;

import java.util.List;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 描述:任务界面
 */
public interface EquipmentTaskView extends BaseView {
    void initActionBar(String title);

    void initTabLayout();

    void initListener();

    void initRecyclerView();

    void setList(List<EquipmentTaskBean> list, boolean isRefresh);

    /**
     * All three counts arrive as strings, ready to display.
     */
    void initWorkCount(String title, String all, String already, String more);

    void setNoContentVisible(int visible);

    void exit();

    /**
     * spaceId and taskId are Strings here, unlike the int spaceId in EquipmentFixingView.
     */
    void toEquipmentActivity(String spaceId, String taskId);

    void toScanView(int requestCode);

    void toUploadNewActivity(String taskId);

    void toDownloadNewActivity(String taskId);

    void showToolDialog();

    void setProgressVisible(boolean isShow);

    void setSpaceId(String spaceId);

    void setOtherBg(int line1);

    void setMoreBg(int line1);

    void setDayBg(int line);

    void setWeekBg(int line);

    /**
     * The request code is passed along with the work-count flag and the space id.
     */
    void toScreeningActivity(int requestCode, boolean isWorkCount, String spaceId);
}
