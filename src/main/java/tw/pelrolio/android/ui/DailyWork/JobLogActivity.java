/*
 * Shows a work-log calendar and a bottom action sheet of further actions. After view injection the
 * presenter is created and initialised. Date taps from the ScheduleLayout go to presenter.setDate,
 * the toolbar's right text asks the presenter to show more actions, and the sheet's items are
 * handled in onClick. The title starts as today's label; the presenter is asked to update it on
 * every resume, and setTitle writes the text.
 */
package tw.pelrolio.android.ui.DailyWork;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.DailyWork.presenter.CalendarPresenter;
import tw.pelrolio.android.ui.DailyWork.presenter.impl.CalendarPresenterImpl;
import tw.pelrolio.android.ui.DailyWork.view.ReportView;
import tw.pelrolio.android.view.calendar.OnCalendarClickListener;
import tw.pelrolio.android.view.calendar.schedule.ScheduleLayout;

/*
 *功能：工作日志页面
 */
@ContentView(R.layout.layout_job_log)
public class JobLogActivity extends BaseActivity implements View.OnClickListener, ReportView, OnCalendarClickListener {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;
    @ViewInject(R.id.toolbar_right)
    private TextView toolbarRight;

    /**
     * Injected calendar view; initSchedule makes this activity its date-click listener.
     */
    @ViewInject(R.id.sl_schedule)
    private ScheduleLayout scheduleLayout;

    private CalendarPresenter presenter;
    /**
     * Action sheet built lazily on the first showDialog and reused afterwards; onClick dismisses
     * it.
     */
    private Dialog dialog;

    private long[] clickTimes = new long[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");
        x.view().inject(this);
        // Runs after injection, so view callbacks reached from presenter.init find the fields set.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new CalendarPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("今天");
        // The right-hand toolbar text acts as the more-actions button handled by onClic.
        toolbarRight.setText("更多操作");
    }

    @Override
    public void initSchedule() {
        scheduleLayout.setOnCalendarClickListener(this);
    }

    @Override
    public void showDialog() {
        // The sheet is inflated and wired only once; later calls just show the same Dialog again.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dialog_select_daily, null);
            TextView tvReport = (TextView) view.findViewById(R.id.tv_report);
            TextView tvDownload = (TextView) view.findViewById(R.id.tv_download);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            // All three items share this activity as listener, which is why onClick can assume
            // dialog is non-null.
            tvReport.setOnClickListener(this);
            tvDownload.setOnClickListener(this);
            tvCancel.setOnClickListener(this);

            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // With BOTTOM gravity, y offsets the window upward from the bottom edge, here by 20
            // pixels.
            layoutParams.y = 20;
            dialogWindow.setAttributes(layoutParams);
        }
        dialog.show();
    }

    @Override
    public void toReportTargetActivity(){
        Intent intent = new Intent(this, ReportTargetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Writes into the custom toolbar TextView; the ActionBar's own title was blanked in
     * initActionBar.
     */
    @Override
    public void setTitle(String title) {
        toolbarTitle.setText(title);
    }

    /**
     * xUtils binds this handler to toolbar_right through the annotation. It is separate from
     * onClick, which serves only the dialog items.
     */
    @Event(value = {
            R.id.toolbar_right
    })
    private void onClic(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                presenter.showMoreActions();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_report:
                // Each of the three items closes the sheet after its action.
                presenter.openReport();
                dialog.dismiss();
                break;
            case R.id.tv_download:
                showMsg("待实现");
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        // Passes the tapped date unchanged to the presenter.
        presenter.setDate(year, month, day);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart","onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the presenter to refresh the title whenever the screen returns to the foreground.
        presenter.updateTitle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The remaining lifecycle methods only log their names.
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
