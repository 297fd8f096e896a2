/*
 * Drives a level-by-level department picker over one flat list, where each level adds four
 * characters to a department's sort code. setDepList shows level one, and selectDep and onBack
 * move the level and call showDepLevel, which filters by code length and parent prefix. A
 * department with no children leads to a request for its users instead.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.ui.OnLineSMS.presenter.DepPresenter;
import tw.pelrolio.android.ui.OnLineSMS.view.DepView;
import tw.pelrolio.android.util.CommonUtils;

public class DepPresenterImpl implements DepPresenter {

    private DepView               view;
    private OnLineSMSDepBean      selectedDep;
    private List<OnLineSMSDepBean>     depList;
    /**
     * Non-null only while a user list is shown, which is how onBack tells the two screens apart.
     */
    private List<OnLineSMSDepUserBean> depUserList;
    /**
     * Level on screen, 1 for four-character codes; it stays raised while a childless department's
     * users are listed.
     */
    private int level;

    public DepPresenterImpl(DepView view) {
        this.view = view;
        this.level = 0;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
    }

    @Override
    public void loadDeps() {
        view.initTitle("部门选择");
        view.getDepList();
    }

    @Override
    public void selectDep(@NonNull OnLineSMSDepBean dep) {
        selectedDep = dep;
        showDepLevel(dep, true);
    }

    @Override
    public void selectDepUser(@NonNull OnLineSMSDepUserBean bean) {
        view.setSelectDepUser(bean);
    }

    @Override
    public void onBack() {
        //如果还在人员选择界面
        if (depUserList != null) {
            //直接回到最后一级部门
            showDepLevel(selectedDep, false);
            // Cleared after the departments are shown, so the next back press is handled as
            // department navigation.
            depUserList = null;
        } else if (selectedDep != null && level > 1) {
            showDepLevel(selectedDep, false);
        } else {
            view.exit();
        }
    }

    @Override
    public void setDepList(@Nullable List<OnLineSMSDepBean> depList) {
        if (depList == null) {
            depList = new ArrayList<>();
        }
        this.depList = depList;
        level = 0;
        showDepLevel(null, true);
    }

    @Override
    public void setDepUserList(@Nullable List<OnLineSMSDepUserBean> depUserList) {
        view.initTitle("部门人员选择");
        if (depUserList == null) {
            depUserList = new ArrayList<>();
        }
        this.depUserList = depUserList;
        view.setNoContentVisible(CommonUtils.isListEmpty(depUserList) ? View.VISIBLE : View.GONE);
        view.setDepUserList(depUserList);
    }

    /**
     * Example: selecting a level-1 department coded 0001 raises level to 2 with prefix 0001 and
     * lists its children; if there are none, the users of selectedDep are requested instead.
     */
    public void showDepLevel(@Nullable OnLineSMSDepBean dep, boolean next) {
        String prefix = "";
        if (dep != null) {
            prefix = dep.getSortDepCode();
        }
        if (next) {
            level++;
        } else {
            level--;
        }
        // With four characters per level this holds only when stepping back. From level 3 to 2
        // with code 00010002 the prefix is cut to 0001, and back at level 1 it becomes empty, so
        // all top-level departments show.
        if (prefix.length() >= level * 4) {
            prefix = prefix.substring(0, (level - 1) * 4);
        }
        List<OnLineSMSDepBean> depList = filterDeps(prefix, this.depList, level);
        if (!CommonUtils.isListEmpty(depList)) {
            view.initTitle("部门选择(第" + level + "级)");
            view.setNoContentVisible(CommonUtils.isListEmpty(depList) ? View.VISIBLE : View.GONE);
            view.setDepList(depList);
        } else {
            if (dep == null) {
                view.showMsg("请选择部门");
            } else {
                view.getDepUserList(selectedDep.getDepCode());
            }
        }
    }

    /**
     * Keeps codes exactly level*4 long that start with the prefix when one is given; a null list
     * gives an empty immutable list. Each sort code must be non-null.
     */
    private List<OnLineSMSDepBean> filterDeps(String prefix, @Nullable List<OnLineSMSDepBean> allDeps, int level) {
        List<OnLineSMSDepBean> deps;
        if (allDeps == null) {
            deps = Collections.emptyList();
        } else {
            deps = new ArrayList<>();
            for (OnLineSMSDepBean bean : allDeps) {
                String sortCode = bean.getSortDepCode();
                int length = sortCode.length();
                //只筛选出前缀一致的部门
                if (length == level * 4) {
                    if (!CommonUtils.isStringEmpty(prefix)) {
                        if (sortCode.startsWith(prefix)) {
                            deps.add(bean);
                        }
                    } else {
                        deps.add(bean);
                    }
                }
            }
        }
        return deps;
    }
}
