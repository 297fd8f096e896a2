/*
 * Runs the incident material checkout form, where the user picks a depot, an application type, a
 * fee ascription, a purpose and a list of materials with quantities, then submits them with a
 * memo. The activity only acts as the view: each click, child-activity result and network reply is
 * forwarded to a MaterialOutPresenterImpl, which calls back into the view methods here to open
 * dialogs, set labels, refresh the list or send requests. Depot and material picking go through
 * child activities started for result with request codes 5 and 6, which onActivityResult matches.
 * Network calls go through addRequest with a BaseObserver whose success data is handed back to the
 * presenter.
 */
package tw.pelrolio.android.ui.Report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.AscriptionAdapter;
import tw.pelrolio.android.adapter.report.OperationTypeAdapter;
import tw.pelrolio.android.adapter.report.PurposeAdapter;
import tw.pelrolio.android.adapter.report.ReportLyLcAdapter;
import tw.pelrolio.android.binding.DepotReportBinding;
import tw.pelrolio.android.binding.InputDialogBinding;
import tw.pelrolio.android.binding.SearchListBinding;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.MaterialPurposeView;
import tw.pelrolio.android.ui.Report.presenter.PurposeDepotView;
import tw.pelrolio.android.ui.Report.presenter2.MaterialOutPresenterImpl;

/**
 * 报事领料
 */

public class ReportLyLcActivity extends BaseActivity implements AscriptionAdapter.AscriptionListener, PurposeAdapter.PurposeListener,
        ReportLyLcAdapter.ReportLyLcActionListener, MaterialPurposeView {

    /**
     * Layout binding assigned in onCreate; every label setter and click wiring below reads it, so
     * it must exist before any of them run.
     */
    private DepotReportBinding binding;

    /**
     * Declared as the presenter interface; the concrete MaterialOutPresenterImpl is built in
     * onCreate with this activity as its view.
     */
    private PurposeDepotView presenter;

    private ReportLyLcAdapter adapter;
    private PurposeAdapter purposeAdapter;
    private AscriptionAdapter ascriptionAdapter;
    private OperationTypeAdapter applicationAdapter;
    /**
     * Shared by the purpose, ascription and application pickers; each show replaces it, so the
     * selection handlers dismiss whichever picker was opened last.
     */
    private AlertDialog dialog;
    /**
     * Assigned only by showNumberDialog, so that must have run before dialogDisMiss is called.
     */
    private AlertDialog numberDialog;

    /**
     * Intent extra names published for callers that start this screen.
     */
    public static final String CommId = "commId";
    public static final String IncidentId = "incidentId";
    public static final String IncidentNum = "incidentNum";



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_lylc);

        // The presenter is created after the binding is set, then given the launching intent.
        presenter = new MaterialOutPresenterImpl(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.toolbarTitle.setText("报事领料");
    }

    @Override
    public void initRecycleView() {
        adapter = new ReportLyLcAdapter(this,this);
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void initOnclick() {
        binding.tvDepot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectDepot();
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMaterial();
            }
        });
        binding.tvApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectApplicationType();
            }
        });


        binding.tvAscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadAscriptions();
            }
        });
        binding.tvPurpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadPurposes();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The memo is trimmed before the presenter sees it, so a memo of only spaces
                // arrives as an empty string.
                presenter.submit(binding.edMemo.getText().toString().trim());
            }
        });
        binding.btnShortMold .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showPurposeDialog(List<PurposeBean> purposeList) {
        // The adapter is built once and reused on later openings, with this activity as its
        // listener, so a row tap comes back through onclick(PurposeBean).
        if (purposeAdapter ==null){
            purposeAdapter = new PurposeAdapter(this, this);

        }
        // The same list is passed as both arguments, replacing whatever the reused adapter held
        // from an earlier opening.
        purposeAdapter.setItems(purposeList, purposeList);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A fresh dialog layout and text watcher are made on every call, while the adapter they
        // feed is shared.
        SearchListBinding dialogSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_purpose, null, false);

        dialogSearchBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on each edit with the whole current search text.
                purposeAdapter.filter(s.toString());

            }
        });
        builder.setView(dialogSearchBinding.getRoot());
        // Overwrites the shared dialog field so onclick(PurposeBean) dismisses this dialog.
        dialog = builder.create();
        dialog.setCancelable(true);
        dialogSearchBinding.lvList.setAdapter(purposeAdapter);
        dialog.show();


    }

    @Override
    public void showAscriptionDialog(List<AscriptionBean> ascriptionBeen) {
        // Built once with this activity as listener; a row tap returns through
        // onclick(AscriptionBean).
        if (ascriptionAdapter ==null){
            ascriptionAdapter = new AscriptionAdapter(this, this);

        }
        ascriptionAdapter.setItems(ascriptionBeen,ascriptionBeen);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Reuses the purpose dialog layout, so the ascription picker has the same search box and
        // list.
        SearchListBinding dialogSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_purpose, null, false);
        dialogSearchBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ascriptionAdapter.filter(s.toString());

            }
        });
        builder.setView(dialogSearchBinding.getRoot());
        dialog = builder.create();

        dialog.setCancelable(true);
        dialogSearchBinding.lvList.setAdapter(ascriptionAdapter);


        dialog.show();

    }

    /**
     * Opens the depot picker with request code 5, which onActivityResult matches; only commId is
     * passed on, under the literal key "commId".
     */
    @Override
    public void toReportDepotActivity(String commId,String id) {
        Intent intent = new Intent();

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDepotActivity.class);
        intent.putExtra("commId",commId);
        startActivityForResult(intent, 5);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvDeportText(String depotName) {
        binding.tvDepot.setText(depotName);
    }

    /**
     * Opens the material category picker with request code 6, passing commId and id under that
     * activity's own key constants.
     */
    @Override
    public void toReportMaterielGenreActivity(String commId,String id) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportMaterielGenreActivity.class);
        intent.putExtra(ReportMaterielGenreActivity.commId,commId);
        intent.putExtra(ReportMaterielGenreActivity.Id,id);
        startActivityForResult(intent, 6);
    }

    @Override
    public void seList(final List<ReportLyLcBean> list) {
        // Replaces the whole recycler content with the presenter's current material list.
        adapter.setData(list);

    }
    @Override
    public void showNumberDialog(int number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This local binding shadows the activity's binding field, so inside this method etContent
        // and the buttons belong to the quantity dialog.
        final InputDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        builder.setView(binding.getRoot());
        numberDialog = builder.create();

        // The hint shows the upper bound, for example a number of 8 gives the hint "<=8".
        binding.etContent.setHint("<="+number);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberDialog.dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves the dialog open; the trimmed text goes to the presenter, and
                // closing is left to dialogDisMiss.
                presenter.onQuantityEntered(binding.etContent.getText().toString().trim());
            }
        });
        numberDialog.show();
    }

    @Override
    public void dialogDisMiss() {
        numberDialog.dismiss();
    }

    /**
     * Loads the purpose list for the community; unlike submit, no progress indicator is shown
     * while it runs.
     */
    @Override
    public void getMaterialPurpose(String commId) {
        addRequest(PropertyApi.getIncidentMaterialCheckOutUseList(commId), new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object baseCallModel) {

                // The untyped success value is cast to a purpose-list response and only its data
                // reaches the presenter.
                handlePurposeResponse((BaseResponse<List<PurposeBean>>) baseCallModel);
            }

            protected void handlePurposeResponse(BaseResponse<List<PurposeBean>> model) {
                presenter.showPurposes(model.getData());
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError,String msg) {

                // Failures only show the observer's message; the presenter is not told.
                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Loads the fee ascription list for the community and hands its data to the presenter.
     */
    @Override
    public void getAscription(String commId) {
        addRequest(PropertyApi.getCheckOutFeesBelongList(commId),new BaseObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(Object baseCallModel) {
                handlePurposeResponse((BaseResponse< List<AscriptionBean>>) baseCallModel);
            }

            protected void handlePurposeResponse(BaseResponse<List<AscriptionBean>> model) {
                presenter.showAscriptions(model.getData());
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError,String msg) {

                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void tvPurposeText(String purposeName) {
        binding.tvPurpose.setText(purposeName);

    }

    @Override
    public void tvAscriptionText(String ascriptionName) {
        binding.tvAscription.setText(ascriptionName);
    }

    /**
     * Sends the checkout with the materials already serialized into json; the progress indicator
     * stays up from onStart until onFinish.
     */
    @Override
    public void submit(String commId, String wareHouseId, String checkOutType, String incidentNum,
                       String purpose, String title, String incidentId,String json) {
        addRequest(PropertyApi.saveIncidentMaterialCheckOut(commId, wareHouseId, checkOutType, incidentNum, purpose, title, incidentId,json),new BaseObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(Object baseCallModel) {
                // The success value here is a raw JSON string rather than a typed response.
                handleSubmitResult((String) baseCallModel);
            }
            protected void handleSubmitResult(String model) {

                // Defaults stand if parsing fails: an empty message is shown and the screen stays
                // open.
                String msg = "";
                boolean result = false;
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    // Result is read before data, so a reply with "Result" true but no "data" key
                    // still counts as success with an empty message.
                    result = jsonObject.getBoolean("Result");
                    msg = jsonObject.getString("data");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showMsg(msg);

                // For example {"Result":true,"data":"ok"} shows "ok" and finishes the screen one
                // second later, leaving the message time to appear.
                if (result) {
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);

                }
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
    public void showApplicationDialog() {
        // Built once with no listener; selection is taken from the list's item click instead.
        if (applicationAdapter ==null){
            applicationAdapter = new OperationTypeAdapter(this);

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // No text watcher is attached here, so typing in this dialog's search box does not filter.
        SearchListBinding dialogSearchBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_purpose, null, false);
        builder.setView(dialogSearchBinding.getRoot());
        dialog = builder.create();

        dialog.setCancelable(true);
        dialogSearchBinding.lvList.setAdapter(applicationAdapter);
        dialogSearchBinding.lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is turned into an operation by the adapter before the
                // presenter gets it.
                presenter.setApplicationType(applicationAdapter.getOperation(position));
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void setTvAppLicationText(String applicationType) {
        binding.tvApplication.setText(applicationType);
    }

    /**
     * 处理toolbar返回按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar back arrow finishes directly, without asking the presenter.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                // A cancelled child or a missing result intent is ignored and the form is left
                // unchanged.
                if (data != null && resultCode == Activity.RESULT_OK) {

                    ReportDepotBean reportDepotBean = data.getParcelableExtra("ReportDepotBean");

                    presenter.showDepot(reportDepotBean);

                }
                break;
            case 6:
                if (data != null && resultCode == Activity.RESULT_OK) {

                    MaterialTypeBean type = data.getParcelableExtra(ReportMaterielGenreActivity.MaterialTypeBean);
                    // A missing quantity extra arrives as 0.
                    int number =data.getIntExtra(ReportMaterielGenreActivity.NumBer,0);
                    presenter.addMaterial(type,number);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Row clicks from the material list pass the row's bean and number on unchanged.
     */
    @Override
    public void onclick(MaterialTypeBean bean,int number) {
        presenter.onMaterialClick(bean,number);
    }

    /**
     * 删除
     */
    @Override
    public void delete(int position) {
        // The position comes from the material list adapter; the presenter owns the list and
        // refreshes it through seList.
        presenter.removeMaterial(position);
    }

    @Override
    public void onclick(AscriptionBean ascriptionBean) {
        // A null selection is ignored and the picker stays open.
        if (ascriptionBean != null) {
            presenter.showAscription(ascriptionBean);
            dialog.dismiss();
        }

    }

    @Override
    public void onclick(PurposeBean purposeBean) {
        if (purposeBean != null) {
            presenter.showPurpose(purposeBean);
            dialog.dismiss();
        }
    }
}
