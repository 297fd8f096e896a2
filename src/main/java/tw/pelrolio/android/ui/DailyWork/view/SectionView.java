package tw.pelrolio.android.ui.DailyWork.view;

public interface SectionView {

    void initActionBar();

    void initFluidLayout();

    /**
     * Reads the section input passed by the caller.
     */
    void getIntentSection();
}
