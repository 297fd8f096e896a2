package tw.pelrolio.android.ui.Search.presenter2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Search.contract.EquipmentStateView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Presenter for the equipment state tab. Adding a state needs an equipment ID that loadStates()
 * has copied in first.
 */
public class EquipmentStatePresenter implements EquipmentStateView {
    private tw.pelrolio.android.ui.Search.view.EquipmentStateView view;
    private EquipmentSearchBean selectedEquipment;
    private String equipmentId;
    public EquipmentStatePresenter(tw.pelrolio.android.ui.Search.view.EquipmentStateView view) {
        this.view = view;
        // Starting empty makes addState() ask the user to pick equipment until loadStates() sets an
        // ID.
        equipmentId = "";
    }

    @Override
    public void init() {
        view.initStateView();
        view.initAddButton();
        view.reloadStateList();
        // Only builds whose VERSION_TYPE resource equals "dafa" get the tab colour set.
        if(App.getApplication().getString(R.string.VERSION_TYPE).equals("dafa")){
            view.setAddButtonVisible(View.VISIBLE);
        }
    }

    @Override
    public void showSearch(EquipmentSearchBean bean) {
        // A null bean keeps the earlier selection.
        if(bean!=null) {
            selectedEquipment = bean;
        }
        loadStates();
    }

    @Override
    public void showStates(List<EqimentStateBean> pageStates) {
        // The empty-content view shows only when the list is null or empty, and is hidden
        // otherwise.
        view.setEmptyViewVisible(CommonUtils.isListEmpty(pageStates) ? View.VISIBLE : View.GONE);
        if(pageStates==null){
            pageStates=new ArrayList<>();
        }
        view.showEquipmentStateList(pageStates);
    }

    @Override
    public void addState() {
        if(CommonUtils.isStringEmpty(equipmentId)){
            view.showMsg("请先选择设备");
        }else{
            view.toAddState(equipmentId);
        }
    }

    @Override
    public void loadStates() {
        if(selectedEquipment!=null) {
            // The ID is kept for later addState() calls, even if the selection changes afterwards.
            equipmentId = selectedEquipment.getId();
            view.queryEquipmentStates(selectedEquipment.getId());
        }
    }
}
