/*
 * Builds the arrears search form and passes its inputs to an ArrearsSearchContract presenter,
 * which calls back into this activity to fetch lists, fill fields and open other screens. Customer
 * and parking options come from two server lookups, whose replies are parsed here with Gson and
 * handed to the presenter; pickers show them, and each pick goes back to the presenter as a list.
 * A room comes back from ReportHouseSelectActivity through onActivityResult. Each field has a
 * clear icon that follows the field text, and the search button sends the two dates and two flags
 * to the presenter.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.picker.OptionPicker;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.SearchFormBinding;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsParkingBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsSearchContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsSearchPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * 欠费查询条件页 activity
 */

public class ArrearsSearchActivity extends BaseActivity implements ArrearsSearchContract.View2 {

    /**
     * Assigned once in onCreate. Every listener and view callback below reads the form views
     * through it, so none of them can work before that assignment.
     */
    private SearchFormBinding binding;
    /**
     * The presenter keeps the search choices. This activity only reports clicks, loaded lists and
     * selections to it, and acts when the presenter calls the View2 methods.
     */
    private ArrearsSearchContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before the presenter is built and initView runs, because the view
        // methods the presenter may call read binding at once.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_search);
        presenter = new ArrearsSearchPresenter(this);
        presenter.initView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initActionBar() {
        // The toolbar's own title is blanked, so the page name shows only through tvTitle.
        setSupportActionBar(binding.includeTitleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.includeTitleBar.tvTitle.setText("欠费查询");
        // formatNow("yyyy") yields only the year, so appending /01/01 gives January first of the
        // current year. It uses the same yyyy/MM/dd shape as the end date and the date pickers,
        // and the search reads these texts back unchanged.
        binding.tvStartTime.setText(DateUtils.formatNow("yyyy") + "/01/01");
        binding.tvEndTime.setText(DateUtils.formatNow("yyyy/MM/dd"));
    }

    @Override
    public void initListener() {
        binding.btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two option boxes are read with isChecked and sent as 1 or 0
                // flags. The dates are sent exactly as shown in the text views.
                presenter.onSearchClick(binding.tvStartTime.getText().toString(),
                        binding.tvEndTime.getText().toString(),
                        binding.cbRemovePressed.isChecked() ? 1 : 0,
                        binding.cbScanEtc.isChecked() ? 1 : 0);
            }
        });
        // Taps on the three fields go only to the presenter. Their text is written back through
        // setTextCustName, setTvSelectRoomText and setTextParkingPlate.
        binding.etCustName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCustClick();
            }
        });
        binding.etRoomSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRoomClick();
            }
        });
        binding.etParkingPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onParkingClick();
            }
        });
        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. It is given the target TextView and the same
                // yyyy/MM/dd pattern as the defaults, so the text the search reads keeps one
                // format.
                DatePickDialogView datePickDialogView = new DatePickDialogView(ArrearsSearchActivity.this);
                datePickDialogView.dateTimePicKDialog(binding.tvStartTime, true, false, "yyyy/MM/dd").show();
            }
        });
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickDialogView datePickDialogView = new DatePickDialogView(ArrearsSearchActivity.this);
                datePickDialogView.dateTimePicKDialog(binding.tvEndTime, true, false, "yyyy/MM/dd").show();
            }
        });
        binding.etCustName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is GONE when CommonUtils.isStringEmpty reports the text empty and
                // VISIBLE otherwise. setText also fires this watcher, so filling a field from code
                // or clearing it updates the icon as well.
                binding.ivCustClean.setVisibility(CommonUtils.isStringEmpty(binding.etCustName.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivCustClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is emptied first, and then a null selection goes to onCustSelected, the
                // same call the picker makes with the chosen items.
                setTextCustName(new StringBuilder(""));
                presenter.onCustSelected(null);

            }
        });
        binding.etRoomSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivRoomClean.setVisibility(CommonUtils.isStringEmpty(binding.etRoomSign.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivRoomClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room is cleared the same way: the text empties, and onRoomSelected receives
                // null instead of a RoomSignBean.
                setTvSelectRoomText("");
                presenter.onRoomSelected(null);
            }
        });
        binding.etParkingPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivParkingClean.setVisibility(CommonUtils.isStringEmpty(binding.etParkingPlate.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivParkingClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parking field follows the same two steps as the customer field: empty the
                // text, then report null to onParkingSelected.
                setTextParkingPlate(new StringBuilder(""));
                presenter.onParkingSelected(null);

            }
        });
    }

    @Override
    public void toArrearsSearchFruitActivity(ArrearsSearchBean arrearsSearchBean) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, a results page already on top is reused rather than
        // stacked again. The bean travels under the key constant declared in
        // ArrearsSearchFruitActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsSearchFruitActivity.class);
        intent.putExtra(ArrearsSearchFruitActivity.ArrearsSearch, arrearsSearchBean);
        startActivity(intent);
    }

    @Override
    public void getCustName() {
        // Fetches the customer list for the picker. Success with a true result flag passes the
        // parsed list to onCustListLoaded, while onFailure and a false flag pass null, so the
        // presenter always sees a null for those failures.
        addRequest(InspectionPlanApi.fuzzySearchCustName(), new BaseObserver() {

            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.onCustListLoaded(null);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            protected void parseResponse(String s) {
                // The reply is parsed twice. It is first read as BaseResponseBean to check the
                // result flag, then the text of getData() is parsed again as a list of
                // ArrearsCustBean.
                BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (baseResponseBean.isResult()) {
                    Gson gson = new Gson();
                    List<ArrearsCustBean> list = gson.fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<ArrearsCustBean>>() {
                            }.getType());
                    presenter.onCustListLoaded(list);
                } else {
                    presenter.onCustListLoaded(null);
                }
            }
        });
    }

    @Override
    public void toSelectCust(List<ArrearsCustBean> arrearsCustBeanList) {

        // A single list that is not linked. setShowField labels each option with its CustName
        // field, and the selection is handed to onCustSelected as a list.
        OptionPicker.with(this)
                .setData(arrearsCustBeanList)   //设置数据源
                .setShowField("CustName")  //# 设置显示的字段
                .setLinkage(false) // 设置是否为联动的类型
                .setOnSelectListener(new OptionPicker.OnSelectListener<ArrearsCustBean>() {
                    @Override
                    public void onSelect(List<ArrearsCustBean> result) {
                        presenter.onCustSelected(result);
                    }
                })
                .build()
                .show();

    }

    @Override
    public void setTextCustName(StringBuilder s) {
        binding.etCustName.setText(s.toString());
    }

    @Override
    public void getParkingPlate() {
        // Uses the same flow as getCustName for car parks. Its outcomes reach onParkingListLoaded:
        // the parsed ArrearsParkingBean list on a true flag, otherwise null.
        addRequest(InspectionPlanApi.fuzzySearchCarpark(), new BaseObserver() {

            @Override
            protected void onSuccess(Object o) {
                parseResponse((String) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.onParkingListLoaded(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            protected void parseResponse(String s) {
                // This is the same double parse as for customers. The envelope gives the flag, and
                // the text of getData() becomes the ArrearsParkingBean list.
                BaseResponseBean baseResponseBean = new Gson().fromJson(s,
                        new TypeToken<BaseResponseBean>() {
                        }.getType());
                if (baseResponseBean.isResult()) {
                    Gson gson = new Gson();
                    List<ArrearsParkingBean> list = gson.fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<List<ArrearsParkingBean>>() {
                            }.getType());
                    presenter.onParkingListLoaded(list);
                } else {
                    presenter.onParkingListLoaded(null);
                }
            }
        });
    }

    @Override
    public void toSelectParking(List<ArrearsParkingBean> arrearsParkingBeans) {
        // Options are labelled by the CarparkName field, and the chosen list goes to
        // onParkingSelected.
        OptionPicker.with(this)
                .setData(arrearsParkingBeans)   //设置数据源
                .setShowField("CarparkName")  //# 设置显示的字段
                .setLinkage(false) // 设置是否为联动的类型
                .setOnSelectListener(new OptionPicker.OnSelectListener<ArrearsParkingBean>() {
                    @Override
                    public void onSelect(List<ArrearsParkingBean> result) {
                        presenter.onParkingSelected(result);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTextParkingPlate(StringBuilder s) {
        binding.etParkingPlate.setText(s.toString());
    }

    @Override
    public void toSelectRoom() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        // Request code 8 is the one onActivityResult matches to read the chosen room back.
        startActivityForResult(intent, 8);
    }

    @Override
    public void setTvSelectRoomText(String s) {
        binding.etRoomSign.setText(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8 is handled. A cancelled pick or a null Intent never calls
        // onRoomSelected, so the room already chosen stays as it was.
        switch (requestCode) {
            case 8:
                if (resultCode == RESULT_OK && data != null) {
                    // The room is read as a Parcelable RoomSignBean under the JhRoomSignBean key.
                    // If that extra is missing, getParcelableExtra returns null, which reaches the
                    // presenter the same way a cleared room does.
                    RoomSignBean roomSignBean = data.getParcelableExtra("JhRoomSignBean");
                    presenter.onRoomSelected(roomSignBean);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the page. Every item returns true, so none falls through
        // to the superclass handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
