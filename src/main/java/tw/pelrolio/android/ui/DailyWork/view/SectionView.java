package tw.pelrolio.android.ui.DailyWork.view;

public interface SectionView {

    void initActionBar();

    void initFluidLayout();

    /**
     * Opens the department picker.
     */
    void toSectionActivity();
}
