/*
 * Shows a list of report types and returns the one the user picks to the calling screen. onCreate
 * builds the binding, creates a ReportTypePresenter and hands it the launching Intent; from then
 * on the presenter drives the screen through the JhReportTypeView callbacks. getReportType and
 * getSmallReportType fetch lists and pass the data, or null on failure, back to
 * presenter.showReportTypes. The presenter then fills the screen through setReportList, setTitle
 * and setNoContentVisible. Item taps, the toolbar home button and the back key all go to the
 * presenter. A pick ends in setReportTypeBean, which returns the bean with RESULT_OK and closes
 * the screen.
 */
package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.report.ReportTypeAdapter;
import tw.pelrolio.android.binding.ListWithNoContentBinding;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.JhReportTypeView;
import tw.pelrolio.android.ui.Report.presenter.ReportTypeView;
import tw.pelrolio.android.ui.Report.presenter2.ReportTypePresenter;

public class ReportTypeSelectActivity extends BaseActivity implements ReportTypeAdapter.OnItemClickListener,JhReportTypeView{
    /**
     * Typed as the presenter interface; only the methods it declares are called from here.
     */
    private ReportTypeView presenter;
    private ReportTypeAdapter adapter;
    private ListWithNoContentBinding binding;

    /**
     * Extra keys for callers of this screen; of these, only ReportTypeBeanResult is read or
     * written in this class.
     */
    public static final String ReportBigTypeCode = "ReportBigTypeCode";
    public static final String ReportType = "type";
    public static final String ReportPlace = "place";
    public static final String Commid = "commid";
    public static final String Duty = "duty";
    public static final String IsTousu ="IsTousu";
    public static final String ReportTypeBeanResult = "ReportTypeBean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before the presenter is created and given the intent, so any
        // view callback the presenter makes during handleIntent can already reach the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_type_select);
        presenter = new ReportTypePresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so that only the custom tvTitle text view shows a
        // title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        // Starting title for the first level; setTitle replaces it later through the same text
        // view.
        binding.titleBar.tvTitle.setText("报事类别选择(第1级)");
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed as the click listener, so row taps arrive in OnItemClick.
        adapter = new ReportTypeAdapter(this, this);
        binding.mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.mainRecycler.setHasFixedSize(true);
        binding.mainRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.mainRecycler.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.mainRecycler.setAdapter(adapter);
    }

    @Override
    public void getReportType(String place, int level, String commId, String token, int id) {
        // onStart and onFinish show and hide the progress indicator around the request; a
        // successful result is cast to a list response and its data goes to the presenter.
        addRequest(PropertyApi.getIncidentBigTypes(place, level, commId, token, id), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                deliverList((BaseResponse<List<JhReportTypeBean>>)result);
            }
            protected void deliverList(BaseResponse<List<JhReportTypeBean>> result) {
                presenter.showReportTypes(result.getData());
            }
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String errorMsg) {
                // On failure the presenter still gets a call, with a null list, before the error
                // message is shown.
                presenter.showReportTypes(null);
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getSmallReportType(String place, int level, String commId, String token, String searchWord, int parentId) {
        // Same flow as getReportType, but the request also carries a search word and the parent
        // type id.
        addRequest(PropertyApi.fetchIncidentSmallTypes(place,level,commId,token,searchWord,parentId), new BaseObserver() {
            @Override
            protected void onSuccess(Object result) {
                deliverList((BaseResponse<List<JhReportTypeBean>>)result);
            }
            protected void deliverList(BaseResponse<List<JhReportTypeBean>> result) {
                presenter.showReportTypes(result.getData());
            }
            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, String errorMsg) {
                presenter.showReportTypes(null);
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContentView.rootLayout.setVisibility(visibility);
    }

    /**
     * Asks whether to take an item that has children. The negative button picks typeBean and
     * closes the screen; the positive button shows childList as the next set of choices.
     */
    public void showSelectDialog(final JhReportTypeBean typeBean, final List<JhReportTypeBean> childList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("该费用项目存在子项,是否选用当前费用项目");
        builder.setNegativeButton("选择此项", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setReportTypeBean(typeBean);
            }
        });
        builder.setPositiveButton("继续下一级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.showReportTypeChoices(childList);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setReportList(List<JhReportTypeBean> list) {
        adapter.setItems(list);
    }

    @Override
    public void setReportTypeBean(JhReportTypeBean bean) {
        // The chosen bean travels under ReportTypeBeanResult, so the caller must read that key in
        // its result handler.
        Intent intent = new Intent();
        intent.putExtra(ReportTypeBeanResult, bean);
        setResult(RESULT_OK,intent);
        // setResult runs before exit(), so the result is already in place when the activity
        // finishes.
        exit();
    }

    /**
     * Takes a String, which overloads Activity.setTitle; it writes to the custom title view, not
     * to the toolbar title.
     */
    @Override
    public void setTitle(String title) {
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void OnItemClick(JhReportTypeBean bean) {
        presenter.showReportTypeSelection(bean, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button goes to the presenter instead of finishing, so the presenter decides
        // whether to step back a level or leave.
        if(item.getItemId()==android.R.id.home){
            presenter.back();
            handled = true;
        }else{
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the key-down of BACK is taken over; every other key, and the BACK key-up, goes to
        // the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            presenter.back();
            handled=true;
        }else{
            handled=super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lifecycle callbacks only log, at error level, with the callback name as both tag and
        // message.
        Log.e("onStart","onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause","onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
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
