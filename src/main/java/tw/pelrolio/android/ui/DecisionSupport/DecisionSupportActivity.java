/*
 * Shows the decision-support menu as a four-column grid and opens one of eight chart screens or a
 * web page for the tapped item. onCreate injects the views, creates the presenter and calls init.
 * onResume then calls loadEntity, so the grid contents are reloaded every time the screen comes
 * back to the front. A tap on a grid item is passed to presenter.navigate, which decides which to*
 * method runs, and each of those methods starts its target with FLAG_ACTIVITY_SINGLE_TOP.
 */
package tw.pelrolio.android.ui.DecisionSupport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.main.MainAdapter;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DecisionSupport.view.DecisionSupportView;
import tw.pelrolio.android.ui.DecisionSupport.presenter.DecisionSupportPresenter;
import tw.pelrolio.android.ui.DecisionSupport.presenter.impl.DecisionSupportPresenterImpl;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/**
 * The fields below stay null until x.view().inject(this) runs in onCreate.
 */
@ContentView(R.layout.layout_decision_support)
public class DecisionSupportActivity extends BaseActivity implements MainAdapter.MainInfoClickListener, DecisionSupportView {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.rv_main)
    private RecyclerView mainRecyclerView;

    /**
     * Created only in initRecyclerView, so setDecisionSupportEntity must not run before it.
     */
    private MainAdapter adapter;
    private DecisionSupportPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        x.view().inject(this);
        // Views are injected first because the presenter's init may call initActionBar or
        // initRecyclerView, and both read injected fields.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new DecisionSupportPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("决策支撑");
    }

    @Override
    public void initRecyclerView() {
        // The activity serves as both the context and the click listener, so each tapped item
        // arrives at onClick.
        adapter = new MainAdapter(this, this);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // GridSpanSizeLookup receives both the adapter and the manager, so it can decide each
        // item's span within the four columns.
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));

        mainRecyclerView.setLayoutManager(manager);
        mainRecyclerView.setHasFixedSize(true); //item为定高
        mainRecyclerView.setItemAnimator(new DefaultItemAnimator()); //设置item动画
        mainRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        mainRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setDecisionSupportEntity(List<MainBean> list) {
        // Replaces the grid's groups with the presenter's list and is called again on each load
        // from onResume.
        adapter.setGroups(list);
    }

    @Override
    public void toResourceDynamicActivity() {
        Intent intent = new Intent();
        // With SINGLE_TOP, a target screen that is already on top of the task is reused instead of
        // being stacked a second time. The same applies to every to* method below.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ResourceDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toChargeDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ChargeDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toServiceDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ServiceDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPersonnelDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PersonnelDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toSuppliesDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SuppliesDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toEquipmentDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toQualityDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCostDynamicActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CostDynamicActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMyWebViewActivity(String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // The URL travels under the key "dynamic", and MyWebViewActivity must read that same
        // key.
        intent.putExtra("dynamic", url);
        startActivity(intent);
    }

    @Override
    public void onClick(MainInfoBean infoBean) {
        // Choosing the target screen is left to the presenter, which calls one of the to* methods
        // above.
        presenter.navigate(infoBean);
    }

    /**
     * Public so that code outside onOptionsItemSelected can also close the screen.
     */
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // Runs after onCreate has set up the presenter, and again on every later resume, so
        // returning from a chart screen refreshes the grid.
        presenter.loadEntity();
    }
}
