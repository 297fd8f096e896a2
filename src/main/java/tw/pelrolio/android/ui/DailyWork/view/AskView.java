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
     * isSection is true for a list of departments and false for a department's users.
     */
    void setList(List<SectionBean> list, boolean isSection);

    void getNameAsk(String depCode);
}
