package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

/**
 * View contract for materiel genres, using the ReportMaterielGenreBen type as spelled.
 */
public interface MaterielGenreView {
    void showLoading();

    void handleIntent(Intent intent);

    void showGenres(List<ReportMaterielGenreBen> been);

    /**
     * The int index goes with the material type in one call.
     */
    void showMaterialType(MaterialTypeBean materialTypeBean, int index);

    /**
     * The parameter is named loads but holds a single genre bean.
     */
    void showGenre(ReportMaterielGenreBen loads);

    void showGenreChoices(List<ReportMaterielGenreBen> been);
}
