/*
 * Contract for an entry screen: setup and opening the section picker.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

public interface  EntryPresenter{

    void init();

    void openSection();
}
