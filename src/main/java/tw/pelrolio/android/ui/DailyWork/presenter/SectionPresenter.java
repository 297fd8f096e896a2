/*
 * Contract for the department picker: setup, receiving departments, selecting one, and receiving
 * user results.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

import java.util.List;

import tw.pelrolio.android.bean.SectionBean;

public interface SectionPresenter {

    void init();

    void setSections(List<SectionBean> datas);

    void onSectionSelected(SectionBean bean);

    void setSearchResult(List<SectionBean> datas);

}
