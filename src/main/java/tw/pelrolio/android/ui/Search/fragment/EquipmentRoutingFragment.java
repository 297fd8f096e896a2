/*
 * Lists the routing records of one equipment item and offers a floating button for adding an
 * equipment event, under RoutingPresenter through the RoutingView callbacks. The presenter is
 * created with the binding in createContentView. search and onResume forward to it, and the
 * presenter can call back into initRoutingView, queryRouting, showRoutingList and toAddEvent.
 * queryRouting decodes the reply with Gson and passes the records to presenter.showRoutings. A
 * click on the button goes to presenter.addEvent instead of opening a screen directly, so the
 * presenter controls which equipment id reaches toAddEvent.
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

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.RoutingAdapter;
import tw.pelrolio.android.binding.FabTypeListBinding;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.bean.Search.RoutingBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentEventAddActivity;
import tw.pelrolio.android.ui.Search.presenter2.RoutingPresenter;
import tw.pelrolio.android.ui.Search.view.RoutingView;

/**
 * 功能：设备巡检记录
 */


public class EquipmentRoutingFragment extends BaseFragment implements RoutingView{

    private FabTypeListBinding binding;
    private RoutingPresenter presenter;
    private RoutingAdapter adapter;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_routing,container,false);
        presenter = new RoutingPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        presenter.init();
    }

    public void search(EquipmentSearchBean equipmentSearchBean){
        presenter.showSearch(equipmentSearchBean);
    }

    /**
     * Creates the adapter and wires the button. showRoutingList needs this to have run, because
     * the adapter is assigned only here.
     */
    @Override
    public void initRoutingView() {
        adapter = new RoutingAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // The click is routed through the presenter, which holds the current equipment id.
        binding.fabType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.addEvent();
            }
        });
    }

    @Override
    public void queryRouting(String equipmentId) {
        // onFailure is the only failure handling here. It shows the message through showMsg, which
        // the other equipment lists in this package do not do.
        addRequest(PropertyApi.getEquipmentRoutingList(equipmentId), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object value) {
                parseRouting((String) value);
            }

            /**
             * 解析设备巡检数据
             */
            protected void parseRouting(String value) {
                Gson gson = new Gson();
                BaseResponseBean bean = gson.fromJson(value, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When isResult is false the reply is ignored. Otherwise data is written back to
                // text and parsed a second time as a JSON array of RoutingBean.
                if (bean.isResult()) {
                    List<RoutingBean> routings = gson.fromJson(bean.getData().toString(), new TypeToken<List<RoutingBean>>(){}.getType());
                    presenter.showRoutings(routings);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String message) {
                showMsg(message);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void showRoutingList(List<RoutingBean> list) {
        adapter.setItems(list);
    }

    /**
     * 创建设备事件，跳转到创建设备事件页面把equipmentId传递过去
     * @param equipmentId
     */
    @Override
    public void toAddEvent(String equipmentId) {
        // Opens EquipmentEventAddActivity and passes the id under the extra key "equipmentId".
        // FLAG_ACTIVITY_SINGLE_TOP stops a second copy from being launched if that activity is
        // already at the top of the stack.
        Intent intent = new Intent(getContext(), EquipmentEventAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("equipmentId",equipmentId);
        startActivity(intent);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data on each resume. The button becomes visible only when the VERSION_TYPE
        // string resource equals "dafa". In any other case its visibility is left as the layout
        // sets it.
        presenter.refresh();
        if (getResources().getString(R.string.VERSION_TYPE).equals("dafa")){
            binding.fabType.setVisibility(View.VISIBLE);
        }
    }
}
