/*
 * Reads a point id from the launching Intent and asks the view to fetch that point's information.
 * When the id is empty, it shows a message and closes the screen instead. The fetch itself is left
 * to the view, and showFiles is the entry that fills the view's file list.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.InspectionShowBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointInfoView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.FilesPresenter;
import tw.pelrolio.android.util.CommonUtils;

public class FilesPresenterImpl implements FilesPresenter {
    private PointInfoView view;
    private String pointId;

    public FilesPresenterImpl(PointInfoView view) {
        this.view=view;
    }

    @Override
    public void initFromIntent( Intent intent){
        view.initActionBar();
        view.initRecycleView();
        pointId=intent.getStringExtra("PointId");
        // An empty or missing id cannot be loaded, so the message is shown and the screen exits
        // one second later instead of fetching.
        if(CommonUtils.isStringEmpty(pointId)){
            view.showMsg("");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }else{
            loadPointInfo();
        }
    }

    @Override
    public void showFiles( InspectionShowBean bean){
        List<String> list=new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        view.setFileList(list);
    }

    private void loadPointInfo(){
        view.getPointInfo(pointId);
    }
}
