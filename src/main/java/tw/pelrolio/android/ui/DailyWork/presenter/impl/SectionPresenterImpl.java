/*
 * Filters a flat department list by hierarchical sort code for an AskView. init creates the
 * working list, then has the view set up and request data; setSections keeps the full list and
 * shows the entries whose sort code has four characters. onSectionSelected shows every longer
 * entry whose sort code starts with the selected one, or asks the view for that department's users
 * when there are none. setSearchResult shows users. The same filteredSections object is handed to
 * the view each time.
 */
package tw.pelrolio.android.ui.DailyWork.presenter.impl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tw.pelrolio.android.bean.SectionBean;
import tw.pelrolio.android.ui.DailyWork.presenter.SectionPresenter;
import tw.pelrolio.android.ui.DailyWork.view.AskView;

public class SectionPresenterImpl implements SectionPresenter {

    private AskView view; // View
    private boolean firstLoad;
    private List<SectionBean> allSections; // 所有部门
    private List<SectionBean> filteredSections; // 符合选中部门的部门数据

    public SectionPresenterImpl(AskView view) {
        this.firstLoad = true;
        this.view = view;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // Created before view.initAsk because setSections clears it when the response arrives.
        filteredSections = new ArrayList<>();
        // 初始化标题栏
        view.initActionBar();

        // 初始化列表
        view.initListView();

        // 初始化并请求数据
        view.initAsk();
    }

    /**
     * 设置部门集合
     * @param depSections 集合
     */
    @Override
    public void setSections(List<SectionBean> depSections) {
        if (depSections == null) {
            depSections = new ArrayList<>();
        }

        // The full list is kept for onSectionSelected, which filters from it rather than from what
        // is shown.
        allSections = depSections;

        SectionBean sectionBean;

        filteredSections.clear();

        Iterator iterator = allSections.iterator();
        while(iterator.hasNext()){
            sectionBean = (SectionBean) iterator.next();
            Log.d("code",sectionBean.getSortDepCode()+":"+sectionBean.getSortDepCode().length());
            // Only four-character codes count as top level: "0101" is shown, "010101" is not.
            if(sectionBean.getSortDepCode().length() == 4){
                Log.d("添加",sectionBean.getSortDepCode());
                filteredSections.add(sectionBean);
            }
        }

        view.setList(filteredSections,true);
    }


    /**
     * 选中部门后筛选其下级部门，没有下级部门时请求该部门数据
     */
    @Override
    public void onSectionSelected(SectionBean sectionBean) {

        Log.e("条件参数",sectionBean.getSortDepCode());

        filteredSections.clear();

        SectionBean candidate;
        Iterator iterator = allSections.iterator();
        while(iterator.hasNext()){
            candidate = (SectionBean) iterator.next();
            // With "0101" selected, "010102" and "01010203" match, "0101" itself fails the length
            // check, and "0201" fails the prefix check; all deeper levels are shown, not only
            // direct children.
            if(candidate.getSortDepCode().length() > sectionBean.getSortDepCode().length()) {
                if (candidate.getSortDepCode().substring(0, sectionBean.getSortDepCode().length()).equals(sectionBean.getSortDepCode())) {
                    filteredSections.add(candidate);
                }
            }
        }

        // No matching sub-departments means the leaf was reached, so its users are requested with
        // getDepCode instead of listing sections.
        if(filteredSections.size() == 0 || filteredSections == null){
            view.getNameAsk(sectionBean.getDepCode());
        }else {
            view.setList(filteredSections,true);
        }

    }

    /**
     * 设置搜索结果
     * @param userInfoList 搜索结果
     */
    @Override
    public void setSearchResult(List<SectionBean> userInfoList) {
        if (userInfoList == null) {
            userInfoList = new ArrayList<>();
        }
        // The false flag marks these rows as user results rather than departments.
        view.setList(userInfoList,false);

    }
}
