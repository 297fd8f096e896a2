/*
 * Shows the deed history for one equipment item in a RecyclerView, driven by
 * EquipmentDeedsPresenter through the EquipmentDeedsView callbacks. The host passes an
 * EquipmentSearchBean to search, and onResume calls presenter.refresh each time the fragment
 * returns to the front. queryDeeds sends a request for an equipment id through addRequest, decodes
 * the Gson reply and hands the list back to the presenter instead of straight to the adapter. The
 * presenter is created only in initArguments, so search and onResume need that call to have
 * happened first.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.DeedsAdapter;
import tw.pelrolio.android.binding.RecyclerBinding2;
import tw.pelrolio.android.bean.Search.EquipmentDeedsBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentDeedsPresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentDeedsView;

/**
 * 功能：设备履历
 */


public class EquipmentDeedsFragment extends BaseFragment implements EquipmentDeedsView{

    private RecyclerBinding2 binding;
    private EquipmentDeedsPresenter presenter;
    private DeedsAdapter adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_equipment_deeds,container,false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // The presenter is built here, after the binding exists, and init is called on it straight
        // away.
        presenter = new EquipmentDeedsPresenter(this);
        presenter.init();
    }

    public void search(EquipmentSearchBean bean){
        presenter.showSearch(bean);
    }

    /**
     * The adapter is assigned only in this method, so showDeedsList needs it to have run first.
     */
    @Override
    public void initDeedsView() {
        adapter = new DeedsAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void queryDeeds(String equipmentId) {
        // The reply is cast to a String before parsing. onStart, onFailure and onFinish are empty,
        // so a failed request shows nothing and leaves the current list as it was.
        addRequest(PropertyApi.getEquipmentPatrolList(equipmentId), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object value) {
                parseDeeds((String) value);
            }

            /**
             * 解析设备履历数据
             */
            protected void parseDeeds(String value) {
                Gson gson = new Gson();
                BaseResponseBean bean = gson.fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                // A reply whose isResult is false is dropped without touching the list. Otherwise
                // data is turned back into text with toString and parsed a second time as a list
                // of EquipmentDeedsBean, so that text must be a JSON array.
                if (bean.isResult()) {
                    List<EquipmentDeedsBean> deeds = gson.fromJson(bean.getData().toString(), new TypeToken<List<EquipmentDeedsBean>>(){}.getType());
                    presenter.showDeeds(deeds);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }


    @Override
    public void showDeedsList(List<EquipmentDeedsBean> list) {
        // Receives the list from the presenter and replaces the adapter's contents with it.
        adapter.setDeeds(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }
}
