/*
 * Shows one rectification passed in the launching Intent as a parcelable bean, with an int state
 * extra that defaults to 0 and decides which handling controls appear. Button actions are matched
 * by their label text and turned into view calls for acceptance or urging. The return action only
 * opens a dialog, and returnRectification then sends the return with a reason. Every action is
 * ignored when no bean arrived.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter.impl;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.RectificationView;
import tw.pelrolio.android.ui.inspectionPlan.presenter.ReformDetailPresenter;
import tw.pelrolio.android.util.CommonUtils;

public class ReformDetailPresenterImpl implements ReformDetailPresenter {
    private RectificationView view;
    private int state;
    private InspectionReformBean reform;
    public ReformDetailPresenterImpl(RectificationView view) {
        this.view=view;
    }

    @Override
    public void initFromIntent( Intent intent){
        state=intent.getIntExtra("state",0);
        reform=intent.getParcelableExtra("InspectionReformBean");
        // A missing bean only schedules the exit. The setup below still runs, and showReformInfo
        // leaves the view unfilled because reform is null.
        if(reform==null){
            view.showMsg("");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }

        view.initActionBar();
        view.initListener();
        showReformInfo();
    }

    @Override
    public void handleAction( String action){
        if(reform!=null){
            // Labels must match exactly, inner space included; any other label does nothing.
            switch (action){
                case "验 收":
                    view.rectificationAcceptance(reform.getTaskId(), reform.getPointId());
                    break;
                case "催 办":
                    view.rectificationUrge(reform.getIncidentID());
                    break;
                case "退 回":
                    view.showDialog();
                    break;
            }
        }
    }

    @Override
    public void returnRectification( String reason){
        if(reform!=null) {
            // An empty reason only shows a message; otherwise the incident id, reason, task id and
            // point id go to the view's return call.
            if(CommonUtils.isStringEmpty(reason)){
                view.showMsg("");
            }else {
                view.rectificationReturn(reform.getIncidentID(), reason, reform.getTaskId(), reform.getPointId());
            }
        }
    }

    private void showReformInfo(){
        if(reform!=null){
            // State 0 with deal state 1 shows two handling sections and the check button, and
            // state 1 shows one section and hides the button. Other combinations leave these
            // controls unchanged.
            if(state==0){
                if(1==reform.getDealState()){
                    view.setLlHandleSum(2);
                    view.setBtCheckVisible(View.VISIBLE);
                    view.setTvUpdateText("");
                }
            }else{
                if(1==state){
                    view.setLlHandleSum(1);
                    view.setBtCheckVisible(View.GONE);
                    view.setTvUpdateText("");
                }
            }

            view.setTvTitleText(CommonUtils.isStringEmpty(reform.getPlanName())? "":reform.getPlanName());
            view.setTvPlanTimeText(reform.getBeginTime()+""+reform.getEndTime());

            view.setTvIncidentNumText(reform.getIncidentNum());
            view.setTvIncidentTypeText(reform.getClassName());
            view.setTvIncidentPtText(reform.getPointName());
            view.setTvAreaText(reform.getRegionalPlace());
            view.setTvIncidentGenreText(reform.getTypeName());
            view.setTvIncidentTimeText(reform.getIncidentDate());
            view.setTvTimeLimitText(reform.getDealLimit()+"");
            String statusText="";
            switch (reform.getEmergencyDegree()){
                case 1:
                    statusText="";
                    break;
                case 2:
                    statusText="";
                    break;
                case 3:
                    statusText="";
                    break;
            }
            view.setTvStateText(statusText);
            view.setTvIncidentContentText(reform.getIncidentContent());

            view.setTvNameText(reform.getDealMan());
            view.setTvInformationText(reform.getDealSituation());
            view.setTvCompleteTimeText(reform.getMainEndDate());
        }
    }

}
