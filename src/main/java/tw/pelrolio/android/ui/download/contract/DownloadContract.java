/*
 * Pairs the download screen with its presenter. The presenter drives setup, fetching and back
 * handling through View, and the view hands fetched JSON and save requests back through Presenter.
 */
package tw.pelrolio.android.ui.download.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;

public interface DownloadContract {
    interface Presenter {
        void handleIntent(Intent intent);

        void parseTaskList(String json);

        void saveEquipmentLines(List<EquipmentLineBean> equipmentLines, String mTypeName);

        void saveSpaceLines(List<SpaceLineBean> spaceLines, String mTypeName);

        void saveEquipments(List<EquipmentBean> equipments, String mTypeName);

        void handleBack();
    }

    interface View {
        void getEquipmentPatrolTask(String ID);

        void initActionBar();

        void initRecyclerView();

        void setDownloadWork(List<DownloadBean> downloads, String mTypeName);

        /**
         * Lets the presenter pass work to the view to execute; handleIntent uses it to start the
         * clear-and-fetch step.
         */
        void run(Runnable run);

        void setNoContentVisible(int visible);

        void showExitDialog();

        boolean isDownloaded();

        void exit();
    }
}
