/*
 * A filter screen that lists either rooms or points and returns the chosen id to its caller. In
 * onCreate, xUtils injects the views, then a ScreeningControllerImpl reads the intent and calls
 * back initActionBar and initRecyclerView. Each onResume calls controller.load, which pushes the
 * title, empty-state visibility and rows back through the EquipmentTaskView methods. Tapping a row
 * sends the id back as the "Id" extra with RESULT_OK. The other lifecycle overrides only log.
 */
package tw.pelrolio.android.ui.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.xutils.db.table.DbModel;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.space.ScreeningAdapter;
import tw.pelrolio.android.adapter.space.SpaceAdapter;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.screening.ScreeningController;
import tw.pelrolio.android.ui.Utils.screening.impl.ScreeningControllerImpl;
import tw.pelrolio.android.ui.Utils.view.EquipmentTaskView;

@ContentView(R.layout.layout_screening)
public class ScreeningActivity extends BaseActivity implements
		SpaceAdapter.OnSpaceClickListener, ScreeningAdapter.OnScreeningClickListener, EquipmentTaskView {

	/**
	 * These are the intent keys the controller reads: "Type" as an int (default 0), "Type_Date" as
	 * an int (default 1), "Type_State" as a boolean (default false), and "taskType" as a string.
	 */
	public static final String taskType = "taskType";
	public static final String param = "Type";
	public static final String param_date = "Type_Date";
	public static final String param_state = "Type_State";
	@ViewInject(R.id.toolbar)
	private Toolbar toolbar;
	@ViewInject(R.id.toolbar_title)
	private TextView titleView;
	@ViewInject(R.id.rv_main)
	private RecyclerView recyclerView;

	/**
	 * 无内容标志图
	 */
	@ViewInject(R.id.rl_no_content)
	private RelativeLayout noContentLayout;

	/**
	 * listAdapter is created only when initRecyclerView receives type 1, and the controller calls
	 * setList only on that type. taskAdapter is always created.
	 */
	private ScreeningAdapter listAdapter;
	private SpaceAdapter taskAdapter;
	private ScreeningController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("onCreate", "onCreate");
		// Injection must come before initPresenter, because the controller immediately calls
		// initActionBar, which uses toolbar and titleView.
		x.view().inject(this);
		initPresenter();
	}

	private void initPresenter() {
		controller = new ScreeningControllerImpl(this);
		controller.initFromIntent(getIntent());
	}

	@Override
	public void initActionBar() {
		setSupportActionBar(toolbar);
		// The action-bar title is blanked so only the custom titleView text shows. load later
		// replaces that text with a titled count.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
		titleView.setText("条件筛选");
	}

	@Override
	public void initRecyclerView(int paramType) {

		// The space adapter is attached here, the point adapter for type 1. Clicks on their rows arrive at OnItemClick.
		taskAdapter = new SpaceAdapter(this, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new DividerItemDecoration(this,
				R.drawable.main_recyclerview_divider));
		recyclerView.setAdapter(taskAdapter);
		// For type 1 the point adapter replaces the space adapter just set. taskAdapter still
		// exists, but it is not what the list shows.
		if (paramType == 1) {
			listAdapter = new ScreeningAdapter(this, 1, this);
			recyclerView.setAdapter(listAdapter);
		}

	}

	@Override
	public void setNoContentVisible(int visible) {
		// The controller passes View.VISIBLE when its list is empty and View.GONE otherwise.
		noContentLayout.setVisibility(visible);
	}

	@Override
	public void setJifangList(List<EquipmentTaskBean> jifangList,
			String taskType) {
		taskAdapter.setSpaces(jifangList);
		taskAdapter.setTaskType(taskType);
	}

	@Override
	public void setList(List<DbModel> list) {
		listAdapter.setDataList(list);
	}

	@Override
	public void setTitle(String title) {
		// This writes to the toolbar TextView, not to the activity's own title.
		titleView.setText(title);
	}

	@Override
	public void OnItemClick(String spaceId) {

		Intent intent = new Intent();
		intent.putExtra("Id",spaceId);
		// The caller reads the selected id from the "Id" extra in its result handler.
		setResult(RESULT_OK, intent);
		finish();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		// Finishing here sets no result, so the caller gets the default RESULT_CANCELED with no
		// "Id".
		if (item.getItemId() == android.R.id.home)
			finish();
		else
			ret = super.onOptionsItemSelected(item);
		return ret;
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e("onStart", "onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume", "onResume");
		// Reloading on every resume refreshes the counts and lists whenever the screen returns to
		// the foreground.
		controller.load();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("onPause", "onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e("onStop", "onStop");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e("onRestart", "onRestart");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("onDestroy", "onDestroy");
	}
}
