/*
 * Lists the recorded states of one piece of equipment and offers a floating button that opens a
 * screen for adding a state. createContentView inflates the data-bound layout, then creates and
 * initialises an EquipmentStatePresenter, so the presenter exists before loadData, the add button
 * or onResume use it. loadData, the button and onResume drive the presenter. The view methods act
 * on the binding: they set up the list and button, show or hide the empty view, fetch states
 * through PropertyApi into presenter.showStates (null on failure) and open
 * EquipmentStateAddActivity for an equipment id.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentStateAdapter;
import tw.pelrolio.android.bean.Equipment.EqimentStateBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.binding.FabRecyclerBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentStateAddActivity;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentStatePresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentStateView;

public class EquipmentStateFragment extends BaseFragment
        implements EquipmentStateView {
    private EquipmentStatePresenter presenter;
    private EquipmentStateAdapter adapter;
    /**
     * Holds the inflated layout, and every view access goes through it, so createContentView has
     * to assign it first.
     */
    private FabRecyclerBinding binding;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater
                , R.layout.fragment_equiment_state, container, false);
        // Created after binding is assigned, so any view callback made during init finds the
        // binding already in place.
        presenter = new EquipmentStatePresenter(this);
        presenter.init();
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {

    }

    public void loadData(EquipmentSearchBean bean) {
        presenter.showSearch(bean);
    }

    @Override
    public void initStateView() {
        // showEquipmentStateList writes into this adapter, so it must not run before
        // initStateView.
        adapter = new EquipmentStateAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initAddButton() {
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.addState();
            }
        });
    }

    @Override
    public void reloadStateList() {

    }

    @Override
    public void setEmptyViewVisible(int visible) {
        // visible is a View visibility constant, for example View.GONE, and is applied to the root
        // of the included empty-content layout.
        binding.noContentInclude.rootLayout.setVisibility(visible);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setAddButtonVisible(int visible) {
        binding.fabAdd.setVisibility(visible);
    }

    @Override
    public void showEquipmentStateList(List<EqimentStateBean> equimentStateBeans) {
        adapter.setStates(equimentStateBeans);
    }

    @Override
    public void toAddState(String equipmentId) {
        Intent intent = new Intent(getContext(), EquipmentStateAddActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, an add screen that is already on top of the stack gets
        // this intent through onNewIntent instead of a second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The equipment id is sent under the "equipmentId" extra key.
        intent.putExtra("equipmentId", equipmentId);
        startActivity(intent);
    }

    @Override
    public void queryEquipmentStates(String equipmentId) {
        addRequest(PropertyApi.getEquipmentSearchStatus(equipmentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // This cast is unchecked because of erasure, so element types are checked only
                // where the states are used.
                handleResponse((BaseResponse<List<EqimentStateBean>>) o);
            }

            protected void handleResponse(BaseResponse<List<EqimentStateBean>> response) {
                presenter.showStates(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String errorMsg) {
                // The server's message is shown first, then the presenter is told of the failure
                // through a null list.
                showMsg(errorMsg);
                presenter.showStates(null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the add screen opened in
        // toAddState.
        presenter.loadStates();
    }
}
