/*
 * Lists the repair records of one equipment item in a RecyclerView, under EquipmentRepairPresenter
 * through the EquipmentRepairView callbacks. Inflating the layout and creating the presenter both
 * happen in createContentView, so initArguments, search and onResume can use the presenter
 * directly. queryRepair asks for the incident list of an equipment id through addRequest and
 * decodes the Gson reply into EquipmentRepairBean items, which go to presenter.showRepairs. Every
 * onResume calls refresh, so the data is requested again each time the page is shown.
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
import tw.pelrolio.android.adapter.search.EquipmentRepairAdapter;
import tw.pelrolio.android.binding.ListItemBinding;
import tw.pelrolio.android.bean.Search.EquipmentRepairBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentRepairPresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentRepairView;

/**
 * 功能：设备维修记录
 */


public class EquipmentRepairFragment extends BaseFragment implements EquipmentRepairView{

    private ListItemBinding binding;
    private EquipmentRepairPresenter presenter;
    private EquipmentRepairAdapter adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_repair_record,container,false);
        // Built next to the binding so that it exists before initArguments calls init.
        presenter = new EquipmentRepairPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        presenter.init();
    }

    public void search(EquipmentSearchBean equipmentSearchBean){
        presenter.showSearch(equipmentSearchBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    /**
     * Sets up the linear list. The adapter field is assigned only here, so showRepairList depends
     * on this having run.
     */
    @Override
    public void initRepairView() {
        adapter = new EquipmentRepairAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void queryRepair(String equipmentId) {
        // The request uses the incident list call for the given equipment id. The onStart,
        // onFailure and onFinish handlers are empty, so errors pass silently.
        addRequest(PropertyApi.getEquipmentIncidentList(equipmentId), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object value) {
                parseRepairs((String) value);
            }

            /**
             * 解析设备维修的数据
             */
            protected void parseRepairs(String value) {
                Gson gson = new Gson();
                BaseResponseBean bean = gson.fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                // A false isResult leaves the list as it was. On success, data is written back to
                // text and parsed again as a JSON array of EquipmentRepairBean.
                if (bean.isResult()) {
                    List<EquipmentRepairBean> repairs = gson.fromJson(bean.getData().toString(), new TypeToken<List<EquipmentRepairBean>>(){}.getType());
                    presenter.showRepairs(repairs);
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
    public void showRepairList(List<EquipmentRepairBean> list) {
        // Replaces the adapter's rows with the list that the presenter passes back.
        adapter.setItems(list);
    }
}
