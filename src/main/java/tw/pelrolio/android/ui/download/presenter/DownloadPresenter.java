/*
 * Drives the download screen for one task type. handleIntent sets up the view and reads the type
 * name from the intent. Through the view's run method it then clears stored tasks of that type and
 * asks the view to fetch them. When the JSON returns, parseTaskList saves the tasks in the model
 * and turns each one into a DownloadBean. Each bean's tags hold the task number plus one paged
 * download per page of equipment, equipment lines and space lines. taskType is shared state, so
 * handleIntent must run before parseTaskList; save requests and back handling go straight to the
 * model or view.
 */
package tw.pelrolio.android.ui.download.presenter;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.service.ServerApi;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.download.contract.DownloadContract;
import tw.pelrolio.android.util.CommonUtils;

public class DownloadPresenter implements DownloadContract.Presenter {

    /**
     * Model used for every local delete and save made by this presenter.
     */
    private EquipmentTaskBeanModel model;
    private DownloadContract.View view;

    /**
     * Task type name; handleIntent replaces the constructor's default with whatever the intent
     * carries.
     */
    private String taskType;

    public DownloadPresenter(DownloadContract.View view) {
        this.view = view;
        model = new EquipmentTaskBeanModel();
        taskType = "品质核查";
    }

    @Override
    public void handleIntent(Intent intent) {
        // The views are set up before the fetch, so the adapter created in initRecyclerView exists
        // when setDownloadWork is later called.
        view.initActionBar();
        view.initRecyclerView();
        taskType = intent.getStringExtra(DownloadNewActivity.mTypeName);
        // The work is passed to view.run twice, nested, and the clear-and-fetch happens in the
        // inner runnable.
        view.run( new Runnable() {
            @Override
            public void run() {
                view.run( new Runnable() {
                    @Override
                    public void run() {
                        // clear the stored tasks of this type before fetching them again
                        switch (taskType) {
                            // Each type name maps to a code: "设备巡检" to "1", "设备维保" to "2", "消防巡检"
                            // to "3". parseTaskList uses the same mapping for its download
                            // requests. Any other name matches no case, so nothing is cleared or
                            // fetched.
                            case "设备巡检":
                                model.deleteAll("1");
                                view.getEquipmentPatrolTask("1");
                                break;
                            case "设备维保":
                                model.deleteAll("2");
                                view.getEquipmentPatrolTask("2");
                                break;
                            case "消防巡检":
                                model.deleteAll("3");
                                view.getEquipmentPatrolTask("3");
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override public void parseTaskList(String json) {
        Gson gson = new Gson();
        // Only the three known type names build a list; any other value falls to default and
        // leaves the screen unchanged.
        switch (taskType) {
            case "设备巡检":
            case "设备维保":
            case "消防巡检":
                // TypeToken carries the generic List type to Gson, which a plain class literal
                // cannot express.
                List<EquipmentTaskBean> equipmentTasks = gson.fromJson(json,
                        new TypeToken<List<EquipmentTaskBean>>(){}.getType());
                // A list that CommonUtils.isListEmpty reports empty shows the no-content tip and
                // skips the rest. In that case setDownloadWork is not called and the adapter keeps
                // what it held.
                view.setNoContentVisible((CommonUtils.isListEmpty(equipmentTasks)) ?
                        View.VISIBLE : View.GONE);
                if (!CommonUtils.isListEmpty(equipmentTasks)) {
                    // The whole parsed list goes to the model before entries are built; null
                    // entries are skipped only in the loop below.
                    model.saveEquipmentTaskList(equipmentTasks);
                    List<DownloadBean> downloadBeans = new ArrayList<>();
                    for (EquipmentTaskBean eq : equipmentTasks) {
                        if (eq != null) {
                            DownloadBean downloadBean = new DownloadBean(eq.getPlanName());
                            downloadBean.tagInfoList.add(new DownloadInfoBean("任务编号：" + eq.getTaskNO(), null));
                            // one download entry per page, page count rounded up
                            if (1 == eq.getEquipmentPager()) {
                               // Paged entries are added only when the pager flag equals 1;
                               // otherwise this kind adds no tags. With count 25 and page size 10:
                               // 25/10 = 2, plus 1 for remainder 5, giving total 3. The labels
                               // read 第1~10条, 第11~20条 and 第21~25条, because 10*3 = 30 exceeds 25
                               // and is capped at the count. A count of 0 gives total 0 and no
                               // entries.
                               int total =  (eq.getEquipmentCount() / eq.getEquipmentPageSize()) +
                                       ((eq.getEquipmentCount() % eq.getEquipmentPageSize() == 0) ? 0 : 1);
                               // Pages are numbered from 1. Page i starts at item 1 + (i-1)*size,
                               // and its download request carries the page number, the page size
                               // and the type code.
                               for (int i = 1; i <= total; i++) {
                                   downloadBean.tagInfoList.add(new DownloadInfoBean("设备：" + "第" + (1 + (i - 1) * eq.getEquipmentPageSize()) + "~" +
                                           ((eq.getEquipmentPageSize() * i > eq.getEquipmentCount()) ?
                                                    eq.getEquipmentCount() : (eq.getEquipmentPageSize() * i)) + "条",
                                           ServerApi.getInstance().downloadTaskEquipmentWithPager(
                                           eq.getTaskId(), i, eq.getEquipmentPageSize(), (taskType.equals("消防巡检")) ?
                                                   "3" : (taskType.equals("设备巡检")) ? "1" : "2")));
                               }
                            }
                            // Same paging for equipment lines. For example, count 20 with size 10
                            // gives exactly 2 pages, since the remainder is 0.
                            if (1 == eq.getEquipmentLinePager()) {
                                int total =  (eq.getEquipmentLineCount() / eq.getEquipmentLinePageSize()) +
                                        ((eq.getEquipmentLineCount() % eq.getEquipmentLinePageSize() == 0) ? 0 : 1);
                                for (int i = 1; i <= total; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("设备工艺路线：" + "第" + (1 + (i - 1) * eq.getEquipmentLinePageSize()) + "~" +
                                            ((eq.getEquipmentLinePageSize() * i > eq.getEquipmentLineCount()) ?
                                                    eq.getEquipmentLineCount() : (eq.getEquipmentLinePageSize() * i)) + "条",
                                            ServerApi.getInstance().downloadTaskEquipmentLineWithPager(
                                                    eq.getTaskId(), i, eq.getEquipmentLinePageSize(), (taskType.equals("消防巡检")) ?
                                                            "3" : (taskType.equals("设备巡检")) ? "1" : "2")));
                                }
                            }
                            // Same paging again for space lines, using their own flag, count and
                            // page size.
                            if (1 == eq.getSpaceLinePager()) {
                                int total =  (eq.getSpaceLineCount() / eq.getSpaceLinePageSize()) +
                                        ((eq.getSpaceLineCount() % eq.getSpaceLinePageSize() == 0) ? 0 : 1);
                                for (int i = 1; i <= total; i++) {
                                    downloadBean.tagInfoList.add(new DownloadInfoBean("空间工艺路线：" + "第" + (1 + (i - 1) * eq.getSpaceLinePageSize()) + "~" +
                                            ((eq.getSpaceLinePageSize() * i > eq.getSpaceLineCount()) ?
                                                    eq.getSpaceLineCount() : (eq.getSpaceLinePageSize() * i)) + "条",
                                            ServerApi.getInstance().downloadTaskSpaceLineWithPager(
                                                    eq.getTaskId(), i, eq.getSpaceLinePageSize(), (taskType.equals("消防巡检")) ?
                                                            "3" : (taskType.equals("设备巡检")) ? "1" : "2")));
                                }
                            }
                            // A task whose pager flags are all other than 1 still gets an entry,
                            // holding only its task-number tag.
                            downloadBeans.add(downloadBean);
                        }
                    }
                    // The type name travels with the list so the view can hand it to the adapter.
                    view.setDownloadWork(downloadBeans, taskType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * These save methods pass the adapter's downloaded data and type name unchanged to the
     * matching model call.
     */
    @Override public void saveEquipmentLines(List<EquipmentLineBean> equipmentLines, String mTypeName) {
        model.saveEquipmentLine(equipmentLines, mTypeName);
    }

    @Override public void saveSpaceLines(List<SpaceLineBean> spaceLines, String mTypeName) {
        model.saveSpaceLine(spaceLines, mTypeName);
    }

    @Override public void saveEquipments(List<EquipmentBean> equipments, String mTypeName) {
        model.saveEquipment(equipments, mTypeName);
    }

    @Override
    public void handleBack() {
        // Leaves directly when the adapter reports everything downloaded. Otherwise it asks
        // through the exit dialog, whose confirm button cancels unfinished work before exiting.
        if (view.isDownloaded()) {
            view.exit();
        } else
            view.showExitDialog();
    }
}
