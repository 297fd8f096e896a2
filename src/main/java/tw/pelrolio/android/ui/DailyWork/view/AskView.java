package tw.pelrolio.android.ui.DailyWork.view;

import java.util.List;

import tw.pelrolio.android.bean.SectionBean;

/**
 * 问题选择接口
 */
public interface AskView {

    void initActionBar();

    void initAsk();

    void initListView();

    /**
     * isLabel comes with each list so the view can choose how to show it.
     */
    void setList(List<SectionBean> list, boolean isLabel);

    void getNameAsk(String str);
}
