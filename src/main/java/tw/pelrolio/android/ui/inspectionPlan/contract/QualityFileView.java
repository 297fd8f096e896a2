package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Photos and videos taken at one inspection point, grouped by file type.
 */
public interface QualityFileView extends BaseView {
    void showLoading();

    void hideLoading();

    void setTypeName(String location);

    void setFileTypeList(List<FileTypeBean> list);

    void setTypeIndex(int delay);

    void setCount(int requestCode);

    void setSelectedPosition(int position);
}
