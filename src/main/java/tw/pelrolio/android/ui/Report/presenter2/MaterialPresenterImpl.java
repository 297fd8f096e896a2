/*
 * Drives the incident-material list screen. It reads the incident detail, community id and add
 * flag from the launching Intent and sets up the view. Later calls use the stored ids to ask the
 * view for the material list or to open the next screen. Results come back through showMaterials,
 * which turns a null list into an empty one and switches the empty-state view before handing the
 * list on.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Report.MaterialActivity;
import tw.pelrolio.android.ui.Report.contract.IncidentMaterialView;
import tw.pelrolio.android.ui.Report.presenter.MaterialListView;

public class MaterialPresenterImpl implements MaterialListView {

    private ReportDealDetailBean dealDetail;
    private String commId;
    /**
     * Decides whether the add control is shown. It is false when the Intent has no such extra.
     */
    private boolean isAdd;

    private IncidentMaterialView view;

    public MaterialPresenterImpl(IncidentMaterialView view) {
        this.view = view;
    }

    /**
     * Must run before loadMaterialList or toCheckOut, which read the incident id from dealDetail. When
     * the detail is missing, a message shows and the page closes after one second.
     */
    @Override
    public void handleIntent(Intent intent) {
        dealDetail = intent.getParcelableExtra(MaterialActivity.ReportDealDetailBean);
        commId = intent.getStringExtra(MaterialActivity.CommId);
        isAdd = intent.getBooleanExtra(MaterialActivity.IsAdd, false);
        if (dealDetail == null) {
            view.showMsg("数据错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
        // The view setup below also runs when the detail is missing, so the screen is built during
        // the one-second wait before exit.
        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
        view.initListener();
        view.setAddVisible(isAdd ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载报事材料列表
     */
    @Override
    public void loadMaterialList() {
        view.getIncidentMaterialList(commId, dealDetail.getIncidentID());
    }

    /**
     * 显示材料列表
     */
    @Override
    public void showMaterials(List<MaterialBean> list) {
        // A null result is turned into an empty list, so setList always receives a non-null list.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Both null and empty results show the empty-state view. Any non-empty list hides it.
        if (list.size() == 0) {
            view.setVisible(View.VISIBLE);
        } else {
            view.setVisible(View.GONE);
        }
        view.setList(list);
    }

    @Override
    public void toCheckOut() {
        // Sends both the incident id and the incident number from the same stored detail that
        // loadMaterialList uses.
        view.toReportLyLcActivity(commId, dealDetail.getIncidentID(), dealDetail.getIncidentNum());
    }
}
