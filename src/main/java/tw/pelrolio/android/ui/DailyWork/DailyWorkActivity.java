/*
 * Shows the daily-work menu as a four-column grid and turns menu taps into screen launches.
 * onCreate injects the annotated views and then builds the presenter. The presenter receives each
 * tap through onClick and is asked to reload the entries on every resume; the entries come back
 * through setDailyWorkEntity into the adapter. Each to... method starts one target screen with
 * FLAG_ACTIVITY_SINGLE_TOP. The toolbar home button and the Back key both close the screen through
 * exit.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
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
import tw.pelrolio.android.ui.DailyWork.presenter.MainPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.MainPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.DailyWorkView;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Search.CommunicationSearchActivity;
import tw.pelrolio.android.ui.Search.CustomerSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchActivity;
import tw.pelrolio.android.ui.Search.InspectionSearchActivity;
import tw.pelrolio.android.ui.Search.MaterialSearchActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/*
 *功能：日常工作页面
 */
@ContentView(R.layout.layout_daily_work)
public class DailyWorkActivity extends BaseActivity implements MainAdapter.MainInfoClickListener , DailyWorkView {

    /**
     * Filled by x.view().inject in onCreate, so it stays null until then; initActionBar relies on
     * it.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    /**
     * Also injected in onCreate; initRecyclerView configures it and attaches the adapter.
     */
    @ViewInject(R.id.rv_main)
    private RecyclerView recyclerView;

    /**
     * Created in initRecyclerView; setDailyWorkEntity dereferences it, so entries must not be
     * delivered before the list is initialised.
     */
    private MainAdapter adapter;
    /**
     * Built once in onCreate and used for menu clicks and the per-resume reload.
     */
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");
        // Injection reads the ContentView and ViewInject annotations, setting the layout and the
        // view fields. It runs before initPresenter so that any view callback reached from
        // presenter.init finds the fields already set.
        x.view().inject(this);
        initPresenter();
    }

    /**
     * The presenter is given this activity as its view, so it can call back the DailyWorkView
     * methods implemented here.
     */
    private void initPresenter() {
        presenter = new MainPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        // The ActionBar's own title is blanked because the heading is shown in the custom
        // toolbarTitle TextView instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);

        toolbarTitle.setText("日常工作");
    }

    @Override
    public void initRecyclerView() {
        adapter = new MainAdapter(this,this);
        // Four columns per row; GridSpanSizeLookup, given both the adapter and the manager,
        // decides how many of the four columns each position occupies.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter,layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it need not
        // re-measure itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this,R.drawable.main_recyclerview_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setDailyWorkEntity(List<MainBean> beanList){
        // Receives the list the presenter builds and hands it whole to the adapter as its groups.
        adapter.setGroups(beanList);
    }

    @Override
    public void toReportIndoorActivity(){
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target if it is already at the top of the task instead of stacking
        // a second copy; every navigation method here uses the same flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportIndoorActivity.class);
        startActivity(intent);
    }

    @Override
    public void toReportPublicActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportPublicActivity.class);
        startActivity(intent);
    }

    public void toWebView(String url){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("Url",url);
        startActivity(intent);
    }

    @Override
    public void toParkSearchActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ParkSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMaterialSearchActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toPointSearchActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PointSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInspectionSearchActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCustomerSearchActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CustomerSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the caller's isComplaints flag to ReportSearchActivity as a boolean extra of the same
     * name.
     */
    @Override
    public void toReportSearchActivity(boolean isComplaints){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportSearchActivity.class);
        intent.putExtra("isComplaints",isComplaints);
        startActivity(intent);
    }

    @Override
    public void toEquipmentSearchActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, EquipmentSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void toOaWorkActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, OaWorkActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterReaderRoomActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMeterAreaActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterAreaActivity.class);
        startActivity(intent);
    }

    @Override
    public void toJobLogActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, JobLogActivity.class);
        startActivity(intent);
    }

    @Override
    public void toCommunicationSearchActivity(){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CommunicationSearchActivity.class);
        startActivity(intent);
    }

    /**
     * Adapter tap callback: it only forwards the tapped item to the presenter, and no navigation
     * decision is made in this class.
     */
    @Override
    public void onClick(MainInfoBean bean) {
        presenter.onMenuClick(bean);
    }

    /**
     * Common exit path for the toolbar home button and the Back key; it just finishes the
     * activity.
     */
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow set up in initActionBar; returning true marks the
        // event handled.
        if (item.getItemId() == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of Back is consumed and leads to exit; other keys and non-down
        // events fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    exit();
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These lifecycle overrides only log their own name at error level and change no state.
        Log.e("onStart","onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
        // Reloads the entries on every resume, so the grid also refreshes when the user returns
        // from a screen launched here.
        presenter.loadEntry();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop","onStop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart","onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy","onDestroy");
    }
}
