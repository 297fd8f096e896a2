package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Photos and videos taken at one inspection point, grouped by file type.
 */
public interface QualityFileView extends BaseView {
    void initRecyclerView();

    void initListener();

    void toPictureEditerView(String imagePath);

    void setFileTypeList(List<FileTypeBean> list);

    void delayExit(int delay);

    void toCameraView(int requestCode);

    void toRecordView(int requestCode);
}
