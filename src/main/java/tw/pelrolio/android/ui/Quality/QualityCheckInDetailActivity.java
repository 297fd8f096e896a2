/*
 * Shows one saved quality check-in read-only and lets the user delete it. A
 * QualityCheckInDetailPresenter, built with this activity and the launching intent, is the only
 * object the activity hands its user actions to. The setters below write the given strings into
 * the text fields and the given visibility onto the delete button, and the delete button and the
 * toolbar home arrow are the only actions.
 */
package tw.pelrolio.android.ui.Quality;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.checkdetail.contract.NavigationView;
import tw.pelrolio.android.ui.Quality.checkin.presenter.QualityCheckInDetailPresenter;
import tw.pelrolio.android.ui.Quality.view.QualityTaskDetailView;

/**
 * 品质登记任务详情Activity
 */
@ContentView(R.layout.layout_quality_checkin_detail)
public class QualityCheckInDetailActivity extends BaseActivity implements QualityTaskDetailView {

    /**
     * Public string constant; no code in this class reads it.
     */
    public static String param = "QualityCheckIn";

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_task_sample)
    private TextView tvTaskSample;
    @ViewInject(R.id.tv_task_check)
    private TextView tvTaskCheck;
    @ViewInject(R.id.tv_task_conclusion)
    private TextView tvTaskConclusion;
    @ViewInject(R.id.tv_task_type)
    private TextView tvTaskType;
    @ViewInject(R.id.tv_task_points)
    private TextView tvTaskPoints;
    @ViewInject(R.id.tv_task_advice)
    private TextView tvTaskAdvice;
    @ViewInject(R.id.tv_task_person)
    private TextView tvTaskPerson;
    @ViewInject(R.id.tv_task_term)
    private TextView tvTaskTerm;
    @ViewInject(R.id.tv_task_penalty)
    private TextView tvTaskPenalty;
    @ViewInject(R.id.tv_task_penalty_person)
    private TextView tvTaskPenaltyPerson;

    @ViewInject(R.id.btn_del)
    private Button btnDel;

    /**
     * Typed as the NavigationView interface but created as QualityCheckInDetailPresenter; deletion
     * goes through it.
     */
    private NavigationView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        // Injection comes first so the widget fields are bound before the presenter, once it has
        // this activity and the intent, can call the setters below.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {

        presenter = new QualityCheckInDetailPresenter(this);

        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // Uses the same toolbar setup as the edit screen, with the detail title shown in
        // toolbarTitle; the home arrow leads to onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        toolbarTitle.setText("登记详情");
    }

    @Event(value = {R.id.btn_del})
    private void click(View view) {
        // Only btn_del is bound, and deleting is left entirely to the presenter.
        switch (view.getId()) {
            case R.id.btn_del:
                presenter.deleteCheckIn();
                break;

        }
    }

    /**
     * Each setter the view interface requires writes its string into one TextView and holds
     * nothing.
     */
    @Override
    public void setTvTaskSampleText(String str) {
        tvTaskSample.setText(str);
    }

    @Override
    public void setTvTaskCheck(String str) {
        tvTaskCheck.setText(str);
    }

    @Override
    public void setTvTaskConclusion(String str) {
        tvTaskConclusion.setText(str);
    }

    @Override
    public void setTvTaskType(String str) {
        tvTaskType.setText(str);
    }

    @Override
    public void setTvTaskPoints(String str) {
        tvTaskPoints.setText(str);
    }

    @Override
    public void setTvTaskPerson(String str) {
        tvTaskPerson.setText(str);
    }

    @Override
    public void setTvTaskAdvice(String str) {
        tvTaskAdvice.setText(str);
    }

    @Override
    public void setTvTaskTerm(String str) {
        tvTaskTerm.setText(str);
    }

    @Override
    public void setTvTaskPenalty(String str) {
        tvTaskPenalty.setText(str);
    }

    @Override
    public void setTvTaskPenaltyPerson(String str) {
        tvTaskPenaltyPerson.setText(str);
    }

    @Override
    public void setBtnDelVisible(int visible) {
        // visible takes a View constant such as View.GONE and is applied as is, which lets the
        // caller hide the delete button.
        btnDel.setVisibility(visible);
    }

    @Override
    public void exit() {
        // Closes the screen directly with no confirmation, unlike exit in the edit activity.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean flag = true;

        int itemId = item.getItemId();
        // The home arrow goes straight to exit(). No onKeyDown override exists in this class, so
        // the back key keeps the inherited behavior.
        if (itemId == android.R.id.home) {
            exit();
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
