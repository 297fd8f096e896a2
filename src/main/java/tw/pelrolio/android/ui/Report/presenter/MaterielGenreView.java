/*
 * Declares genre navigation through back, genre clicks and next-level lists, plus Intent handling
 * and returning a chosen material type.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;

public interface MaterielGenreView {
    void back();

    void handleIntent(Intent intent);

    void showGenres(List<ReportMaterielGenreBen> been);

    /**
     * The int number goes with the material type in one call.
     */
    void returnMaterialType(MaterialTypeBean materialTypeBean, int number);

    /**
     * Takes one ReportMaterielGenreBen. The list for the level below goes to showNextLevel.
     */
    void onGenreClick(ReportMaterielGenreBen genre);

    void showNextLevel(List<ReportMaterielGenreBen> been);
}
