/*
 * Shows report targets as a flowing layout of coloured tags and opens a section screen from the
 * toolbar's add text. After injection the presenter is created and initialised. initFluidLayout
 * rebuilds the tags from the static tags array.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fynn.fluidlayout.FluidLayout;
import com.fynn.fluidlayout.FluidLayout.LayoutParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.EntryPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.EntryPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.SectionView;

/*
 *功能：汇报对象页面
 */
@ContentView(R.layout.activity_reporttarget)
public class ReportTargetActivity extends BaseActivity implements SectionView {

	@ViewInject(R.id.toolbar)
	private Toolbar toolbar;
	@ViewInject(R.id.toolbar_title)
	private TextView toolbarTitle;
	@ViewInject(R.id.toolbar_right)
	private TextView toolbarRight;

	@ViewInject(R.id.fl_report)
	private FluidLayout fluidLayout;

	private EntryPresenter presenter;
	/**
	 * Static, so every instance and any other class share it. It starts empty, and until it is
	 * reassigned initFluidLayout adds no tags.
	 */
	public static String[] tags = new String[0];

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		initPresenter();
	}

	private void initPresenter() {
		presenter = new EntryPresenterImpl(this);
		presenter.init();
	}

	@Override
	public void initActionBar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
		
		toolbarTitle.setText("汇报对象");
		toolbarRight.setText("添加");
	}

	@Override
	public void initFluidLayout() {
		// Clears earlier tags first, so calling this again rebuilds them rather than duplicating
		// them.
		fluidLayout.removeAllViews();
		for (int i = 0; i < tags.length; i++) {
			fluidLayout.setGravity(Gravity.CENTER);

			TextView textView = new TextView(this);
			textView.setTextSize(18);
			textView.setText(tags[i]);
			// Indexes divisible by 3 get green text and the others grey: for five tags, positions
			// 0 and 3 are green and 1, 2 and 4 are grey.
			if (i % 3 == 0) {
				textView.setTextColor(Color.parseColor("#ff4CAF50"));
			} else if (i % 6 == 0) {
				textView.setTextColor(Color.parseColor("#ff4CAF50"));
			} else {
				textView.setTextColor(Color.parseColor("#666666"));
			}
			textView.setBackgroundResource(R.drawable.report_page);

			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: 30 on the left and 15 on the other sides.
			layoutParams.setMargins(30, 15, 15, 15);
			fluidLayout.addView(textView, layoutParams);
		}
	}

	@Override
	public void toSectionActivity() {
		Intent intent = new Intent(this, SectionActivity.class);
		// SINGLE_TOP reuses SectionActivity if it is already on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Bound by xUtils to the right-hand toolbar text labelled 添加; it passes the tap to
	 * presenter.openSection, and toSectionActivity is the navigation method this view offers it.
	 */
	@Event(value = {
			R.id.toolbar_right
	})
	private void onClic(View view){
		switch (view.getId()) {
			case R.id.toolbar_right:
				presenter.openSection();
				break;

			default:
				break;
		}
	}

}
