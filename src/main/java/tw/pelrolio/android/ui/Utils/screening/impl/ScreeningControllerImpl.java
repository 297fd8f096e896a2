/*
 * Drives the screening view. initFromIntent stores the settings and sets up the toolbar and list.
 * Each load then fetches one of two data sets. For type 1 it gets statistics rows from
 * StatisticsDao; for any other type it gets room tasks from EquipmentTaskBeanModel. It pushes a
 * counted title, the empty-state visibility and the list to the view. Room tasks are deduplicated
 * by space id before they are counted.
 */
package tw.pelrolio.android.ui.Utils.screening.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.dao.StatisticsDao;
import tw.pelrolio.android.dao.impl.StatisticsDaoImpl;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.Utils.screening.ScreeningController;
import tw.pelrolio.android.ui.Utils.view.EquipmentTaskView;
import tw.pelrolio.android.util.CommonUtils;

public class ScreeningControllerImpl implements ScreeningController {

    private StatisticsDao dataManager;
    private tw.pelrolio.android.bean.EquipmentNew.model.EquipmentTaskBeanModel model;
    private EquipmentTaskView view;

    /**
     * type picks the load branch. dateType and stateFlag feed only the type-1 query, and taskType
     * only the room branch.
     */
    private int type, dateType;
    private String taskType;
    private boolean stateFlag;
    public ScreeningControllerImpl(EquipmentTaskView view) {
        this.view = view;
        dataManager = StatisticsDaoImpl.getInstance();
        model = new EquipmentTaskBeanModel();

    }

    @Override
    public void initFromIntent(Intent intent) {
        type = intent.getIntExtra(ScreeningActivity.param, 0);
        dateType = intent.getIntExtra(ScreeningActivity.param_date, 1);
        stateFlag = intent.getBooleanExtra(ScreeningActivity.param_state, false);
        taskType = intent.getStringExtra(ScreeningActivity.taskType);
        // initRecyclerView must run before load, because load fills the adapters it creates.
        view.initActionBar();
        view.initRecyclerView(type);
    }

    @Override
    public void load() {
        if (type == 1) {
            List<DbModel> list = dataManager.queryStatistics(type, dateType, stateFlag);
            // list.size() is called before the emptiness check, so the query must return a
            // non-null list.
            view.setTitle("点位列表(" + list.size() + ")");

            int visibility = CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE;
            view.setNoContentVisible(visibility);
            view.setList(list);

        } else {
            List<EquipmentTaskBean> beanList = model.getJiFangList(taskType);
            // The title count is taken after deduplication, so it shows distinct rooms rather than
            // raw task rows.
            List<EquipmentTaskBean> jifangList = filterDistinctSpaces(beanList);
            view.setTitle("机房列表(" + jifangList.size() + ")");
            view.setNoContentVisible(CommonUtils.isListEmpty(jifangList) ? View.VISIBLE : View.GONE);
            //传递过去的是某类型的taskType
            view.setJifangList(jifangList, taskType);
        }
    }

    /**
     * 过滤重复
     */
    public List<EquipmentTaskBean> filterDistinctSpaces(List<EquipmentTaskBean> list) {
        List<EquipmentTaskBean> resultList = new ArrayList<>();
        HashSet<String> uniqueHash = new HashSet<>();
        if (!CommonUtils.isListEmpty(list) && list.size() > 0) {
            for (EquipmentTaskBean bean : list) {
                String spaceId = bean.getSpaceId();
                // HashSet.add returns false for a repeat, so only the first bean for each space id
                // is kept, in input order, and beans with empty ids are dropped. For example, ids
                // A, B, A and "" give [A, B], and the title reads 机房列表(2).
                if (!CommonUtils.isStringEmpty(spaceId) && uniqueHash.add(spaceId)) {
                    resultList.add(bean);
                }
            }
        }
        return resultList;
    }


}
