/*
 * Lets the user drill down a warehouse hierarchy encoded in sort codes. init reads the community
 * ID and asks the view to fetch every warehouse. setDepotList keeps that full list and shows the
 * top level, and onDepotClick finds a clicked warehouse's direct children in the full list. A
 * stack of displayed levels, pushed by setDepotList and showNextLevel and popped by back, drives
 * backward navigation.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.ui.Report.contract.DepotView;

public class ReportDepotPresenter implements tw.pelrolio.android.ui.Report.presenter.DepotView {
    private DepotView view;
    private List<ReportDepotBean> depots;
    /**
     * Each entry is one displayed level, and the last entry is the level currently on screen.
     */
    private List<List<ReportDepotBean>> depotStack;
    private String commId;

    public ReportDepotPresenter(DepotView view) {
        this.view = view;
        depots = new ArrayList<>();
        depotStack = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        commId = intent.getStringExtra("commId");
        view.initActionBar();
        view.initRecycleView();
        loadDepotList();
    }

    public void loadDepotList() {
        view.getIncidentMaterialWareHouseList(commId);
    }

    @Override
    public void setDepotList(List<ReportDepotBean> list) {
        // An empty result schedules the exit after one second but still runs the code below, so an
        // empty top level is pushed and shown.
        if (list == null) list = new ArrayList<>();
        if (list.size() == 0) {
            view.showMsg("没有仓库可选择");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        // The field keeps every warehouse so later clicks can search all levels, while the local
        // list built below holds only the top-level codes.
        depots = list;
        List<ReportDepotBean> depots = new ArrayList<>();
        for (ReportDepotBean depot : list) {
            //顶层仓库的编码长度为4
            if (depot.getSortCode().length() == 4) {
                depots.add(depot);
            }
        }
        depotStack.add(depots);
        view.setList(depots);
    }

    @Override
    public void onDepotClick(ReportDepotBean item) {
        if (item != null && depots != null) {
            if (item.getIsRight() == 0) {
                view.showMsg("没有仓库操作权限");
            } else {
                //下一级仓库：编码以当前编码开头且多4位
                List<ReportDepotBean> newList = new ArrayList<>();
                for (ReportDepotBean depot : depots) {
                    // A direct child starts with the clicked code and is exactly four characters
                    // longer: for "0001", the code "00010002" matches, but "00020001" (different
                    // prefix) and the grandchild "000100020003" do not.
                    if (item.getSortCode().length() < depot.getSortCode().length() &&
                            item.getSortCode().equals(depot.getSortCode().substring(0, item.getSortCode().length())) &&
                            depot.getSortCode().length() == item.getSortCode().length() + 4) {
                        newList.add(depot);
                    }
                }
                // With no children, the clicked warehouse is the final choice; otherwise the view
                // receives the children, and showNextLevel is the call that pushes a level onto
                // the stack.
                if (newList.size() == 0) {
                    view.setResult(item);
                } else {
                    view.dialogNext(item, newList);
                }
            }
        }
    }

    @Override
    public void showNextLevel(List<ReportDepotBean> list) {
        depotStack.add(list);
        view.setList(list);
    }

    @Override
    public void back() {
        if (depotStack != null) {
            // The first level is never popped: when only one entry is left, back leaves the screen
            // instead.
            if (depotStack.size() - 1 > 0) {
                depotStack.remove(depotStack.size() - 1);
                view.setList(depotStack.get(depotStack.size() - 1));
            } else {
                view.exit();
            }
        }
    }
}
