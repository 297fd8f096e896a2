/*
 * Manages the photo and video attachments of one inspection point. setPoint prepares the view and
 * calls init, which groups the point's stored file paths into an image bucket and a video bucket
 * for setFileTypeList. The camera and recording entry points require the point to be scanned
 * first, and the camera also needs the CAMERA permission. A taken image is checked on disk before
 * it goes to the editor. addFile and deleteFile update the DAO and rebuild the buckets through
 * init after a success. toCamera, toRecord, addFile and deleteFile read point directly, so they
 * expect setPoint to have been called with a non-null point.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.Manifest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanFileBean;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanPointBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.dao.InspectionPlanDao;
import tw.pelrolio.android.dao.impl.InspectionPlanDaoImpl;
import tw.pelrolio.android.ui.inspectionPlan.contract.QualityFileView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointEditPresenter;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位相片生命周期方法实现类
 */
public class PointFilePresenterImpl implements PointEditPresenter {
    private QualityFileView view;
    private InspectionPlanDao dao;
    private InspectionPlanPointBean point;

    public PointFilePresenterImpl(QualityFileView view) {
        this.view = view;
        dao = InspectionPlanDaoImpl.getInstance();
    }

    @Override
    public void setPoint(InspectionPlanPointBean point) {
        this.point = point;
        view.initRecyclerView();
        view.initListener();
        if (this.point == null) {
            view.showMsg("数据异常");
            view.delayExit(1000);
        } else {
            init();
        }
    }

    /**
     * 点位相片List
     */
    @Override
    public void init() {
        // Bucket 0 holds images and bucket 1 holds videos. Both are created even when point is
        // null or has no files, so the view always gets two entries.
        List<FileTypeBean> typeList = new ArrayList<>();
        FileTypeBean typeEntity;
        typeEntity = new FileTypeBean();
        typeEntity.typeName = "图片文件";
        typeEntity.files = new ArrayList<>();
        typeList.add(typeEntity);
        typeEntity = new FileTypeBean();
        typeEntity.typeName = "视频文件";
        typeEntity.files = new ArrayList<>();
        typeList.add(typeEntity);
        if (point != null) {
            List<InspectionPlanFileBean> listFiles = point
                    .loadInspectionPlanFileList();
            if (listFiles != null) {
                for (InspectionPlanFileBean file : listFiles) {
                    String filePath = file.getFilePath();
                    if (!CommonUtils.isStringEmpty(filePath)) {
                        // Matching is by suffix and is case-sensitive: "a.jpg" goes to images and
                        // "b.mp4" to videos, while "c.JPG" or "d.png" are dropped.
                        if (filePath.endsWith("jpg")) {
                            typeList.get(0).files.add(filePath);
                        } else if (filePath.endsWith("mp4")) {
                            typeList.get(1).files.add(filePath);
                        }
                    }
                }
            }
        }
        view.setFileTypeList(typeList);
    }

    /**
     * 打开相机
     */
    @Override
    public void toCamera() {
        // The scan state is checked before the permission, so an unscanned point shows the scan
        // prompt even when camera permission is missing.
        if (!point.isScan()) {
            view.showMsg("请先扫描二维码");
        } else if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
        } else {
            view.toCameraView(3);
        }
    }

    /**
     * 已扫描二维码时打开录像
     *
     * @param requestCode 请求码
     */
    @Override
    public void toRecord(int requestCode) {
        // Recording can only start after the point's QR code has been scanned.
        if (point.isScan()) {
            view.toRecordView(requestCode);
        } else {
            view.showMsg("请先扫描二维码");
        }
    }

    /**
     * 检查拍摄的图片是否已保存
     *
     * @param filePath 图片路径
     */
    @Override
    public void onImageTaken(String filePath) {
        // An empty path and a missing file give the same message; only an existing file reaches
        // the picture editor.
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("图片保存失败,请重试");
        } else if (!new File(filePath).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            view.toPictureEditerView(filePath);
        }
    }

    /**
     * 添加照片
     *
     * @param filePath 文件路径
     */
    @Override
    public void addFile(String filePath) {
        if (CommonUtils.isStringEmpty(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else if (!new File(filePath).exists()) {
            view.showMsg("添加失败,图片不存在");
        } else if (!dao.addPlanFile(point.getTaskId(), point.getPointId(), filePath)) {
            view.showMsg("添加失败,请重试");
        } else {
            view.showMsg("添加成功");
            init();
        }
    }

    /**
     * 删除照片
     */
    @Override
    public void deleteFile(String filePath) {
        // Deletion does not check the file on disk. The list is rebuilt only when the delete
        // succeeds.
        if (!dao.deletePlanFile(point.getTaskId(), point.getPointId(), filePath)) {
            view.showMsg("删除失败,请重试");
        } else {
            view.showMsg("删除成功");
            init();
        }
    }
}
