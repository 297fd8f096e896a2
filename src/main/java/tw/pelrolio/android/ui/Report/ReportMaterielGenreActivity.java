/*
 * Lets the user walk a tree of material categories and returns one chosen material with a quantity
 * to the screen that started it. A MaterialGenrePresenterImpl reads the launching intent, requests
 * the category list through getIncidentMaterialTypeList and shows levels through setList. A
 * category tap goes to the presenter, which may call dialogNext to ask whether to descend or pick
 * the current level. Picking a level opens ReportSelectMaterielActivity with request code 7, and
 * its result passes through the presenter back into setResult. Back presses from the toolbar and
 * the system are both routed to the presenter.
 */
package tw.pelrolio.android.ui.Report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportMaterielGenreAdapter;
import tw.pelrolio.android.binding.ToolbarRecyclerBinding;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ReportMaterielGenreBen;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.MaterialGenreView;
import tw.pelrolio.android.ui.Report.presenter.MaterielGenreView;
import tw.pelrolio.android.ui.Report.presenter2.MaterialGenrePresenterImpl;

/**
 * 选择物资类别
 */

public class ReportMaterielGenreActivity extends BaseActivity implements ReportMaterielGenreAdapter.GenreClickListener, MaterialGenreView {

    /**
     * Layout binding assigned in onCreate; the toolbar, title and recycler setup read it.
     */
    private ToolbarRecyclerBinding binding;

    /**
     * Interface-typed presenter that owns the navigation state; built with this activity as its
     * view.
     */
    private MaterielGenreView presenter;

    private ReportMaterielGenreAdapter adapter;

    /**
     * Shared extra keys: callers write commId and Id and read MaterialTypeBean and NumBer from the
     * result; the child activity's result is read with the last two as well.
     */
    public static final  String commId="commId";
    public static final  String Id="id";
    public static final String MaterialTypeBean = "MaterialTypeBean";
    public static final String NumBer = "number";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_materiel_genre);
        presenter = new MaterialGenrePresenterImpl(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.toolbarTitle.setText("选择物资类别");
    }

    @Override
    public void initRecycleView() {
        adapter= new ReportMaterielGenreAdapter(this,this);
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void getIncidentMaterialTypeList(String commId) {
        addRequest(PropertyApi.getIncidentMaterialTypeList(commId),new BaseObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object baseCallModel) {
                // The success value is cast to a category-list response and only its data reaches
                // the presenter.
                handleGenreResponse((BaseResponse<List<ReportMaterielGenreBen>>) baseCallModel);
            }

            protected void handleGenreResponse(BaseResponse<List<ReportMaterielGenreBen>> model) {
                presenter.showGenres(model.getData());
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError,String msg) {

                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setList(List<ReportMaterielGenreBen> genres) {
        adapter.setData(genres);
    }

    @Override
    public void toReportSelectMaterielActivity(String commId,String id,String sortCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportSelectMaterielActivity.class);
        intent.putExtra("commId",commId);
        intent.putExtra("id",id);
        intent.putExtra("sortCode",sortCode);

        // Request code 7 is the one onActivityResult handles; the keys here are literals rather
        // than this class's constants.
        startActivityForResult(intent,7);
    }

    @Override
    public void setResult(MaterialTypeBean material,int number) {
        Intent intent = new Intent();
        intent.putExtra(MaterialTypeBean, material);
        intent.putExtra(NumBer,number);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void dialogNext(final String commId, final String id, final String sortCode, final List<ReportMaterielGenreBen> beanList) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("是否进入下一级");
        builder.setCancelable(true);
        // Negative button picks the current level and opens the material list for it.
        builder.setNegativeButton("选本级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toReportSelectMaterielActivity(commId,id,sortCode);
                builder.create().dismiss();

            }
        });
        // Positive button hands the sub-level list to the presenter to display.
        builder.setPositiveButton("进入下一级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.showNextLevel(beanList);
                builder.create().dismiss();

            }
        });

        builder.create().show();
    }

    @Override
    public void onClick(ReportMaterielGenreBen materielGenreBen) {
        presenter.onGenreClick(materielGenreBen);
    }

    /**
     * 处理toolbar返回按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.back();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    public void onBackPressed() {
        // The default back behaviour is bypassed; this screen closes only when the presenter calls
        // exit.
        presenter.back();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 7:
                if (resultCode== Activity.RESULT_OK&&data!=null){
                    // The argument MaterialTypeBean here is the String key constant, not the class
                    // of the same name.
                    MaterialTypeBean type = data.getParcelableExtra(MaterialTypeBean);
                    // A missing quantity extra arrives as 0.
                    int number =data.getIntExtra(NumBer,0);

                    presenter.returnMaterialType(type,number);
                }


                break;
            default:
                break;
        }
    }
}
