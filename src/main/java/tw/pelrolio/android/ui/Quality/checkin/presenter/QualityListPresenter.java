/*
 * Runs the quality-improvement list screen, with two tabs (5 and 6) and a toggle between finished
 * and unfinished tasks. refreshView clears the view, then loads the page and both tab counts on an
 * xUtils background task and posts the results back to the view. checkIn remembers the chosen task
 * id, which addFile later uses to attach photo paths. The camera and record calls pass through to
 * the view after their checks.
 */
package tw.pelrolio.android.ui.Quality.checkin.presenter;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.dao.QualityDao;
import tw.pelrolio.android.dao.impl.QualityDataManager;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.DataView;
import tw.pelrolio.android.ui.Quality.view.QualityImprovementView;
import tw.pelrolio.android.util.CommonUtils;

public class QualityListPresenter implements DataView {
    private QualityImprovementView view;
    private QualityDao qualityModel;

    /**
     * Any value other than 5 or 6 leaves the tab backgrounds as they are but is still used in the
     * query.
     */
    private int tabIndex = 5;// 5=待整改,6=待验收
    /**
     * Starts false; passed to both the page query and the counts.
     */
    private boolean completeMode;
    /**
     * Null until checkIn, so addFile must come after a checkIn.
     */
    private String taskId;

    public QualityListPresenter(QualityImprovementView view) {
        this.view = view;
        this.qualityModel = QualityDataManager.getInstance();
    }

    @Override
    public void init() {// 初始化
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void toggleFinished() {// 切换模式
        // Flips the mode, swaps the button icon to match, and reloads the list.
        this.completeMode = !this.completeMode;

        if (this.completeMode) {
            view.setFabSrc(R.mipmap.uncomplete);
        } else {
            view.setFabSrc(R.mipmap.complete);
        }

        refreshView();
    }

    @Override
    public void refreshView() {// 刷新列表
        view.setProgressVisible(true);

        switch (tabIndex) {
            case 5: {
                view.setRectificationBg(Color.WHITE);
                view.setAcceptanceBg(Color.TRANSPARENT);
            }
            break;
            case 6: {
                view.setRectificationBg(Color.TRANSPARENT);
                view.setAcceptanceBg(Color.WHITE);
            }
            break;
            default:
                break;
        }

        // Clears counts and the list before the background load so the previous tab's data is not
        // shown while loading.
        view.initWorkCount("", "");
        view.setList(null);

        // Queries run off the main thread, and the view is changed only inside the posted
        // runnable. Both tab counts are read on every refresh, whichever tab is shown.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                final List<QualityImprovement> list = qualityModel.listImprovementsPage(completeMode, tabIndex);
                final long num_wait_correct = qualityModel.countImprovements(5, completeMode);// (待整改)数量
                final long num_wait_check = qualityModel.countImprovements(6, completeMode);// (待验收)数量

                x.task().post(new Runnable() {
                    @Override
                    public void run() {
                        // The no-content notice shows for a null or empty list.
                        view.setNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
                        view.initWorkCount(String.valueOf(num_wait_correct), String.valueOf(num_wait_check));
                        view.setList(list);
                        view.setProgressVisible(false);
                    }
                });
            }
        });
    }

    @Override
    public void setTabIndex(int index) {
        tabIndex = index;
        refreshView();
    }

    @Override
    public void checkIn(String improvementId) {
        taskId = improvementId;
        view.toCheckIn(taskId);
    }

    @Override
    public void toCamera(int requestCode) {// 唤醒照相机
        if (view.checkPermission(Manifest.permission.CAMERA)) {
            view.toCameraView(requestCode);
        } else {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        }
    }

    @Override
    public void toRecord(int requestCode) {
        view.toRecordView(requestCode);
    }

    @Override
    public void onImageTaken(String imagePath) {
        if (CommonUtils.isStringEmpty(imagePath)) {
            view.showMsg("");
        } else {
            File file = new File(imagePath);
            if (!file.exists()) {
                view.showMsg("");
            } else {
                view.toPictureEditerView(imagePath);
            }
        }
    }

    // 添加图片
    @Override
    public void addFile(String filePath) {
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        QualityImprovement entity = qualityModel.findImprovement(taskId);

        if (entity == null) {
            view.showMsg("");
            return;
        }

        String files = entity.getFiles();
        files = CommonUtils.isStringEmpty(files) ? filePath : files + "," + filePath;

        entity.setFiles(files);
        qualityModel.saveImprovement(entity);
    }

    // 判断模式
    @Override
    public boolean isShowingFinished() {
        return completeMode;
    }
}
