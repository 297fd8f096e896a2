/*
 * Lists the maintenance records of one equipment item, under EquipmentMainPresenter through the
 * EquipmentMainView callbacks. The presenter is built together with the binding in
 * createContentView, so it already exists when initArguments calls init and when search or
 * onResume call it. queryEquipmentMain fetches the records for an equipment id through addRequest,
 * decodes the JSON reply with Gson in two steps and passes the result to presenter.showMains.
 * onResume calls refresh on every resume, not only the first time.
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
import tw.pelrolio.android.adapter.search.EquipmentMainAdapter;
import tw.pelrolio.android.binding.RootListBinding;
import tw.pelrolio.android.bean.Search.EquipmentMainBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter2.EquipmentMainPresenter;
import tw.pelrolio.android.ui.Search.view.EquipmentMainView;

/**
 * 功能：设备维护保养记录
 */


public class EquipmentMainFragment extends BaseFragment implements EquipmentMainView{

    private RootListBinding binding;
    private EquipmentMainPresenter presenter;
    private EquipmentMainAdapter adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_maintenance_record,container,false);
        // Creating the presenter here, right after inflating, means later lifecycle calls never
        // see it as null.
        presenter = new EquipmentMainPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        presenter.init();
    }

    /**
     * The adapter exists only once this runs, so showEquipmentMainList depends on it having been
     * called before.
     */
    @Override
    public void initEquipmentMainView() {
        adapter = new EquipmentMainAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    public void search(EquipmentSearchBean equipmentSearchBean){
        presenter.showSearch(equipmentSearchBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void queryEquipmentMain(String equipmentId) {
        // Only onSuccess has a body. A network or server failure gives the user no message and
        // keeps the list that was already shown.
        addRequest(PropertyApi.getEquipmentMaintenanceList(equipmentId), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object value) {
                parseRecords((String) value);
            }

            /**
             * 解析设备维保数据
             */
            protected void parseRecords(String value) {
                Gson gson = new Gson();
                BaseResponseBean bean = gson.fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When isResult is false nothing is parsed or shown. Otherwise the data field is
                // written back to text and read again as a list of EquipmentMainBean, which
                // requires it to hold a JSON array.
                if (bean.isResult()) {
                    List<EquipmentMainBean> records = gson.fromJson(bean.getData().toString(), new TypeToken<List<EquipmentMainBean>>(){}.getType());
                    // The parsed records go back through the presenter, which decides what reaches
                    // showEquipmentMainList.
                    presenter.showMains(records);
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
    public void showEquipmentMainList(List<EquipmentMainBean> list) {
        adapter.setItems(list);
    }
}
