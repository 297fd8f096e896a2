/*
 * Collects filters for incident statistics (complaint type, report type, origin, location, and a
 * start and end time) and asks the server for the matching counts. onCreate binds the layout with
 * data binding and builds a JhReportSearchPresenter on this activity to hold the chosen filters.
 * The listeners in initListener write each choice into the presenter as it changes. The search
 * button passes the two time texts to presenter.search. search() runs the request, parses the
 * reply with Gson and hands the data string to presenter.onSearchResult, and
 * toReportCountQueryDetail opens ReportCountQueryDetailActivity with a result list.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.binding.ReportSearchBinding;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.JhReportSearchPresenter;
import tw.pelrolio.android.ui.Search.view.ReportCountQueryView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.DatePickDialogView;

public class ReportCountQueryActivity extends BaseActivity implements ReportCountQueryView {

    /**
     * Generated binding for layout_query_count_report; every view reference in this class goes
     * through it.
     */
    private ReportSearchBinding binding;
    private JhReportSearchPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_query_count_report);
        // Built after setContentView, so any view method it calls during init finds the binding in
        // place.
        presenter = new JhReportSearchPresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar(String name) {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");// 去点导航栏的标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 是否显示应用程序图标左侧<（向左箭头）
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        // The visible title is this TextView, because the toolbar's own title is blanked above.
        binding.titleBar.tvTitle.setText(name);
    }

    @Override
    public void initListener() {
        // Each of the three complaint-type buttons sends a fixed value on click: "0", "1", or an
        // empty string for the third.
        binding.rbReportTousu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setComplaintType("0");
            }
        });
        binding.rbReportTousu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setComplaintType("1");
            }
        });
        binding.rbReportTousu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setComplaintType("");
            }
        });
        // 开始时间
        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is given tvStartTime as its target with the format yyyy-MM-dd
                // HH:mm:ss; any text placed there triggers the watcher below.
                new DatePickDialogView(ReportCountQueryActivity.this)
                        .dateTimePicKDialog(binding.tvStartTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.tvStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear icon in step with the field: visible while it holds a time, gone
                // when it is empty.
                if (CommonUtils.isStringEmpty(binding.tvStartTime.getText().toString())) {
                    binding.ivStartTimeClean.setVisibility(View.GONE);
                } else {
                    binding.ivStartTimeClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.ivStartTimeClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to empty also fires onTextChanged above, which hides this icon
                // again.
                binding.tvStartTime.setText("");
            }
        });
        // 结束时间
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker as for the start time, writing into tvEndTime.
                new DatePickDialogView(ReportCountQueryActivity.this)
                        .dateTimePicKDialog(binding.tvEndTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        binding.tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clear-icon toggle as for the start time, applied to the end time.
                if (CommonUtils.isStringEmpty(binding.tvEndTime.getText().toString())) {
                    binding.ivEndTimeClean.setVisibility(View.GONE);
                } else {
                    binding.ivEndTimeClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.ivEndTimeClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvEndTime.setText("");
            }
        });
        // Report type maps to "1", "2", or an empty string for the third button; any other checked
        // id leaves the presenter unchanged.
        binding.rgReportType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_report_type_1) {
                    presenter.setReportType("1");
                } else if (checkedId == R.id.rb_report_type_2) {
                    presenter.setReportType("2");
                } else if (checkedId == R.id.rb_report_type_3) {
                    presenter.setReportType("");
                }
            }
        });
        // Origin sends the literal values "客户报事" or "自查报事", or an empty string for the third
        // button.
        binding.rgReportOrigin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_report_origin_1) {
                    presenter.setReportOrigin("客户报事");
                } else if (checkedId == R.id.rb_report_origin_2) {
                    presenter.setReportOrigin("自查报事");
                } else if (checkedId == R.id.rb_report_origin_3) {
                    presenter.setReportOrigin("");
                }
            }
        });
        // Location likewise sends the literal values "户内" or "公区", or an empty string for the
        // third button.
        binding.rgReportSeat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_report_seat_1) {
                    presenter.setReportSeat("户内");
                } else if (checkedId == R.id.rb_report_seat_2) {
                    presenter.setReportSeat("公区");
                } else if (checkedId == R.id.rb_report_seat_3) {
                    presenter.setReportSeat("");
                }
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both time fields are read at click time, so a field cleared with its icon
                // reaches the presenter as an empty string.
                presenter.search(binding.tvStartTime.getText().toString(), binding.tvEndTime.getText().toString());
            }
        });
    }

    @Override
    public void setTvStartTimeText(String text) {
        // Writing here also runs the clear-icon watcher, so the icon appears for any non-empty
        // text.
        binding.tvStartTime.setText(text);
    }

    @Override
    public void setTvEndTimeText(String text) {
        binding.tvEndTime.setText(text);
    }

    @Override
    public void search(String commId, String pareaID, String incType, String incSource,
                       String beginTime, String endTime) {
        // Sends the filters to searchIncidentStatistics through addRequest. Progress shows from
        // onStart to onFinish, and a failure is shown as its message.
        addRequest(PropertyApi.searchIncidentStatistics(commId, pareaID, incType, incSource,
                beginTime, endTime),
                new BaseObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        handleResult((String) o);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }

                    private void handleResult(String response) {
                        // The reply arrives as a raw JSON string and is parsed into
                        // BaseResponseBean. When isResult is true, the data as text goes to
                        // presenter.onSearchResult; otherwise the same text is shown as a message.
                        BaseResponseBean baseBean = new Gson().fromJson(response, BaseResponseBean.class);
                        if (baseBean.isResult()) {
                            presenter.onSearchResult(baseBean.getData().toString());
                        } else {
                            showMsg(baseBean.getData().toString());
                        }
                    }
                });
    }

    /**
     * Each of these setters checks or unchecks one complaint-type button directly, apart from the
     * other two.
     */
    @Override
    public void setRbReportTousu1Checked(boolean isChecked) {
        binding.rbReportTousu1.setChecked(isChecked);
    }

    @Override
    public void setRbReportTousu2Checked(boolean isChecked) {
        binding.rbReportTousu2.setChecked(isChecked);
    }

    @Override
    public void setRbReportTousu3Checked(boolean isChecked) {
        binding.rbReportTousu3.setChecked(isChecked);
    }

    @Override
    public void toReportCountQueryDetail(ArrayList<JhReportSearchBean> beans) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the detail screen if it is already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCountQueryDetailActivity.class);
        // The list travels as Parcelables under the detail activity's param_report_result key, and
        // that activity hands its intent to its presenter.
        intent.putParcelableArrayListExtra(ReportCountQueryDetailActivity.param_report_result, beans);
        this.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen with finish().
        if (item.getItemId() == android.R.id.home) {
            //左上角返回按钮点击监听
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
