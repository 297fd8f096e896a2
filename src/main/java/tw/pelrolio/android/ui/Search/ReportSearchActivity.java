/*
 * Runs a report search form: the screen gathers filters such as time ranges, statuses, people,
 * rooms, public areas, a project and a report type, and sends a search request. A
 * ReportSearchPresenter holds the filter state and decides what happens. This activity implements
 * ReportSearchView, and the presenter calls back into it to open pickers, fetch lists and set
 * field texts. Each widget listener forwards to the presenter. Each network method passes its
 * parsed data back to the presenter, and a search result ends in toReportSearchDetail. All UI work
 * goes through the shared binding, so onCreate must assign it before the presenter is created and
 * initialised.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.main.CommunityAdapter;
import tw.pelrolio.android.adapter.select.CommunitySelectAdapter;
import tw.pelrolio.android.binding.ReportFilterBinding;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.Select.CommunityBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportFilterView;
import tw.pelrolio.android.ui.Report.presenter2.ReportSearchPresenter;
import tw.pelrolio.android.ui.Search.view.ReportSearchView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.view.DatePickDialogView;

public class ReportSearchActivity extends BaseActivity implements View.OnClickListener, ReportSearchView {

    public static final String param = "isComplaints";
    /**
     * Stays null until toSelectProject first runs; after that it refers to the same adapter object
     * as projectSelectAdapter. That is why the dialog's text watcher checks it for null before
     * filtering.
     */
    private CommunitySelectAdapter communityFilter;
    /**
     * Declared as the ReportFilterView interface but holds a ReportSearchPresenter created in
     * onCreate. Every listener in this class calls through it, so it must be set before any
     * listener can fire.
     */
    private ReportFilterView presenter;
    private ReportFilterBinding binding;
    //请选择项目的弹窗
    private AlertDialog.Builder projectDialogBuilder;
    //项目的dialog
    private AlertDialog projectDialog;
    //集团/公司的容器
    private List<Community> firmList;
    //公司/项目列表的适配器
    private CommunityAdapter communityAdapter;
    //项目选择框的适配器
    private CommunitySelectAdapter projectSelectAdapter;

    //公司/项目列表长按
    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            Community community = communityAdapter.getCommunity(i);
            // Only organ codes of length 2 or 4 switch the community; a long press on any other
            // entry does nothing. Returning true in every case consumes the long press, so the
            // list does not also treat it as a normal item click.
            if (community.getOrganCode().length() == 4 || community.getOrganCode().length() == 2) {
                presenter.switchCommunity(community);
            }
            return true;
        }
    };

    //公司/项目列表点击
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The presenter gets the tapped Community and decides whether to drill down, select
            // it, or dismiss the dialog through dialogDismiss.
            presenter.selectCommunity(communityAdapter.getCommunity(position));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set first because presenter.init receives the launching Intent and may
        // call back into view methods here, all of which read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_report);
        presenter = new ReportSearchPresenter(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so that only the binding's tvTitle shows the title
        // passed in.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText(title);

        // The project chooser row and its divider are hidden unless the VERSION_TYPE string
        // resource equals one of two build values. For any other build they stay gone unless the
        // presenter later calls setTvCommunityVisible.
        if (!x.app().getString(R.string.VERSION_TYPE).equals("jh") && !x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
            binding.llChooseProject.setVisibility(View.GONE);
            binding.lineChooseProject.setVisibility(View.GONE);
        }

        // For two other VERSION_TYPE values, only the label of the deal-time row changes; the
        // fields and the values sent to search stay the same.
        if (x.app().getString(R.string.VERSION_TYPE).equals("huayu") || x.app().getString(R.string.VERSION_TYPE).equals("huayu_test")) {
            binding.tvDealTimeTitle.setText("预约处理时间：");
        }
    }

    @Override
    public void initListener() {

        //选择项目
        binding.tvCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出项目选择框
                presenter.showCommunityDialog();
            }
        });
        binding.ivChooseProjectClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null clears the chosen project. The cast makes the null argument bind to
                // the switchCommunity signature that takes a Community.
                presenter.switchCommunity((Community) null);
            }
        });
        //选择处理人
        binding.tvSelectDealUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectDealUser();
            }
        });
        //选择责任人
        binding.tvSelectResponsibleUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectResponsibleUser();
            }
        });
        // Click listeners, not check-change listeners, are used here. The presenter can tick these
        // buttons through setRbReportTousu1Checked and setRbReportTousu2Checked, and setChecked
        // does not fire OnClickListener, so those calls do not loop back into setComplaints.
        binding.rbReportTousu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setComplaints(false);
            }
        });
        binding.rbReportTousu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setComplaints(true);
            }
        });
        //选择管家
        binding.tvSelectHousekeeperUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectHouseKeeperUser();
            }
        });
        //选择分类
        binding.tvGenre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectGenre();
            }
        });
        //选择房屋
        binding.tvSelectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectRoom();
            }
        });
        //选择公共区域
        binding.tvSelectPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectPublic();
            }
        });
        //选择开始时间
        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date and time straight into tvStartTime, using the
                // pattern yyyy-MM-dd HH:mm:ss. The text watcher below then reacts to that text.
                new DatePickDialogView(ReportSearchActivity.this).dateTimePicKDialog(binding.tvStartTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        //是否显示清空开始日期按钮
        binding.tvStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the view's current text rather than s, with the same result. If a picked
                // value is set, the clear icon appears. Clearing through ivStartTimeClean sets ""
                // and passes back through here, which hides the icon again.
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
        //清空开始时间
        binding.ivStartTimeClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvStartTime.setText("");
            }
        });
        //选择结束时间
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(ReportSearchActivity.this).dateTimePicKDialog(binding.tvEndTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        //是否显示清空结束日期按钮
        binding.tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        //清空结束时间
        binding.ivEndTimeClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvEndTime.setText("");
            }
        });

        //选择处理开始时间
        binding.tvDealStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two deal-time fields follow the same pattern as the start and end times.
                // Their text is also what the search button sends as the first two search
                // arguments, and the presenter can overwrite them through setTvDealStartTimeText
                // and setTvDealEndTimeText.
                new DatePickDialogView(ReportSearchActivity.this).dateTimePicKDialog(binding.tvDealStartTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        //是否显示清空处理开始日期按钮
        binding.tvDealStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (CommonUtils.isStringEmpty(binding.tvDealStartTime.getText().toString())) {
                    binding.ivDealStartTimeClean.setVisibility(View.GONE);
                } else {
                    binding.ivDealStartTimeClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清空处理开始时间
        binding.ivDealStartTimeClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvDealStartTime.setText("");
            }
        });
        //选择处理结束时间
        binding.tvDealEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickDialogView(ReportSearchActivity.this).dateTimePicKDialog(binding.tvDealEndTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });
        //是否显示清空处理结束日期按钮
        binding.tvDealEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (CommonUtils.isStringEmpty(binding.tvDealEndTime.getText().toString())) {
                    binding.ivDealEndTimeClean.setVisibility(View.GONE);
                } else {
                    binding.ivDealEndTimeClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清空处理结束时间
        binding.ivDealEndTimeClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvDealEndTime.setText("");
            }
        });
        //选择报修类型
        binding.rgReportType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first button maps to 1 and any other checked id maps to 2. That includes -1,
                // which RadioGroup reports when its check is cleared. The same mapping is used for
                // report origin and responsibility below. Unlike the complaint buttons, these
                // listeners also fire when a button is checked from code.
                if (checkedId == R.id.rb_report_type_1) {
                    presenter.setReportType(1);
                } else {
                    presenter.setReportType(2);
                }
            }
        });
        //选择报修来源
        binding.rgReportOrigin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_report_origin_1) {
                    presenter.setReportOrigin(1);
                } else {
                    presenter.setReportOrigin(2);
                }
            }
        });
        //选择责任
        binding.rgReportSeat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_report_seat_1) {
                    presenter.setReportSeat(1);
                } else {
                    presenter.setReportSeat(2);
                }
            }
        });
        //选择报修状态
        binding.tvReportStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectReportStatus();
            }
        });
        //查询
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two deal times, the spinner's selected state text and the number field
                // are read here. The presenter combines them with the filters it already holds,
                // and the fifteen-argument search method of this class sends the request.
                presenter.search(
                        binding.tvDealStartTime.getText().toString(),
                        binding.tvDealEndTime.getText().toString(),
                        binding.spinnerReportState.getSelectedItem().toString(),
                        binding.edNumber.getText().toString());
            }
        });
    }

    @Override
    public void setTvDealStartTimeText(String text) {
        binding.tvDealStartTime.setText(text);
    }

    @Override
    public void setTvDealEndTimeText(String text) {
        binding.tvDealEndTime.setText(text);
    }

    @Override
    public void toSelectReportStatus(List<String> items, List<String> selectedItems) {
        // The picker is multi-select and starts with the presenter's current selection ticked. On
        // confirm, the new list goes back to the presenter, which then updates tvReportStatus
        // through setTvReportStatusText.
        SelectDialog.builder(this)
                .setSelectedItems(selectedItems)
                .setItems(items)
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(List<String> selectedItems) {
                        presenter.setSelectedReportStatus(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvReportStatusText(String text) {
        binding.tvReportStatus.setText(text);
    }

    @Override
    public void toSelectReportDealUser(List<JhUserBean> items, List<JhUserBean> selectedItems) {
        // The dialog is given "UserName" as the field to display for each JhUserBean. The same
        // pattern appears with "RoomSign" for rooms and "RegionalPlace" for public areas.
        SelectDialog.builder(this)
                .setSelectedItems(selectedItems)
                .setItems(items)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhUserBean>() {
                    @Override
                    public void onSelect(List<JhUserBean> selectedItems) {
                        presenter.setSelectedDealUsers(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toSelectResponsibleUser(List<JhUserBean> items, List<JhUserBean> selectedItems) {
        SelectDialog.builder(this)
                .setSelectedItems(selectedItems)
                .setItems(items)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhUserBean>() {
                    @Override
                    public void onSelect(List<JhUserBean> selectedItems) {
                        presenter.setSelectedResponsibleUsers(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvSelectResponsibleUserText(String text) {
        binding.tvSelectResponsibleUser.setText(text);
    }

    @Override
    public void getJhHouseKeeperUserList() {
        // Each request follows one shape: onStart shows the progress indicator, onFinish hides it,
        // and the parsed data or a fallback is handed to the presenter.
        addRequest(PropertyApi.getJhHouseKeeperUserList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                // The observer gives an untyped Object, so it is cast to the raw BaseResponse and
                // then handed to a helper whose parameter declares the element type the presenter
                // expects.
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<List<JhUserBean>> response) {
                presenter.setHouseKeeperUserList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On failure the presenter receives null instead of a list, so its setter must
                // accept null. Room signs use the same approach, while the public-area and project
                // requests show the error message instead.
                presenter.setHouseKeeperUserList(null);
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
    public void toSelectHouseKeeperUser(List<JhUserBean> items, List<JhUserBean> selectedItems) {
        SelectDialog.builder(this)
                .setSelectedItems(selectedItems)
                .setItems(items)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhUserBean>() {
                    @Override
                    public void onSelect(List<JhUserBean> selectedItems) {
                        presenter.setSelectedHouseKeeperUsers(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvSelectHouseKeeperUserText(String text) {
        binding.tvSelectHousekeeperUser.setText(text);
    }

    @Override
    public void getJhRoomSignList() {
        addRequest(PropertyApi.getJhRoomSignList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<List<JhRoomSignBean>> response) {
                presenter.setRoomSignList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.setRoomSignList(null);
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
    public void toSelectRoom(List<JhRoomSignBean> items, List<JhRoomSignBean> selectedItems) {
        // Rooms are shown by their "RoomSign" field, and the confirmed selection goes to
        // presenter.setSelectedRooms. The presenter then updates tvSelectRoom through
        // setTvSelectRoomText.
        SelectDialog.builder(this)
                .setSelectedItems(selectedItems)
                .setItems(items)
                .setShowField("RoomSign")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<JhRoomSignBean>() {
                    @Override
                    public void onSelect(List<JhRoomSignBean> selectedItems) {
                        presenter.setSelectedRooms(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvSelectRoomText(String text) {
        binding.tvSelectRoom.setText(text);
    }

    @Override
    public void toSelectPublic(List<ReportPublicAreaBean> items, List<ReportPublicAreaBean> selectedItems) {
        SelectDialog.builder(this)
                .setSelectedItems(selectedItems)
                .setItems(items)
                .setShowField("RegionalPlace")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<ReportPublicAreaBean>() {
                    @Override
                    public void onSelect(List<ReportPublicAreaBean> selectedItems) {
                        presenter.setSelectedPublicAreas(selectedItems);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void getReportPublicAreaList() {
        addRequest(PropertyApi.getReportPublicAreaList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<List<ReportPublicAreaBean>> response) {
                presenter.setPublicAreaList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Unlike the house-keeper and room-sign requests, a failure here does not call the
                // presenter. It only shows the message, so the presenter's public-area list stays
                // as it was.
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
        });
    }

    @Override
    public void setTvSelectPublicText(String text) {
        binding.tvSelectPublic.setText(text);
    }

    @Override
    public void search(String dealStartTime, String dealEndTime, int reportStatus,
                       String type, String complaint, boolean isComplaints, String keyword, String houseSeat,
                       String houseSign, String address, String tel, String name,
                       String executor, String linkName, String longitude) {
        // Every filter value is passed through unchanged to PropertyApi.searchReport. This method
        // does no validation, so empty strings from blank fields are sent as they are.
        addRequest(PropertyApi.searchReport(dealStartTime, dealEndTime, reportStatus,
                type, complaint, isComplaints, keyword, houseSeat, houseSign, address,
                tel, name, executor, linkName, longitude), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                // The search reply arrives as a raw String and is parsed into BaseResponseBean.
                // The isResult flag decides whether the data is a result set or an error text.
                BaseResponseBean baseResponseBean = new Gson().fromJson(response, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    // On success, the data is turned into a string and passed to the presenter,
                    // which parses it and is expected to call toReportSearchDetail with the
                    // results. On failure, the same data field is shown to the user as the
                    // message.
                    presenter.onSearchResult(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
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
        });
    }

    @Override
    public void toReportSearchDetail(ArrayList<JhReportSearchBean> jhReportSearchBeenList) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the detail activity if it is already at the top of the
        // stack instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportSearchActivity.this, ReportSearchDetailActivity.class);
        // The results travel as a parcelable list under the detail activity's own key, so
        // JhReportSearchBean must stay Parcelable.
        intent.putParcelableArrayListExtra(ReportSearchDetailActivity.param_report_result, jhReportSearchBeenList);
        startActivity(intent);
    }

    @Override
    public void setRbReportTousu1Checked(boolean checked) {
        binding.rbReportTousu1.setChecked(checked);
    }

    @Override
    public void setRbReportTousu2Checked(boolean checked) {
        binding.rbReportTousu2.setChecked(checked);
    }

    @Override
    public void getJhUserList(int ProjectCode) {
        addRequest(PropertyApi.getJhUserList(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            protected void handleResponse(BaseResponse<List<JhUserBean>> response) {
                // The request itself does not include ProjectCode. The value is captured by the
                // observer and returned to the presenter with the list on success and with null on
                // failure, so the presenter can tell which project the answer belongs to.
                presenter.setJhUserList(response.getData(), ProjectCode);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                presenter.setJhUserList(null, ProjectCode);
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
    public void setTvSelectDealUserText(String text) {
        binding.tvSelectDealUser.setText(text);
    }

    @Override
    public void setTvStartTimeText(String text) {
        binding.tvStartTime.setText(text);
    }

    @Override
    public void setTvEndTimeText(String text) {
        binding.tvEndTime.setText(text);
    }

    @Override
    public void toSelectProject() {
        // The adapter is created once and then reused by every later call; communityFilter is
        // pointed at the same object at that moment.
        if (projectSelectAdapter == null) {
            projectSelectAdapter = new CommunitySelectAdapter(this);
            communityFilter = projectSelectAdapter;
        }
        // Items are cleared before each showing, so the list stays empty until setProjectList
        // fills it from the getProject reply. Multi-select is turned off again on every call.
        projectSelectAdapter.setItems(null);
        projectSelectAdapter.setMultiSelect(false);
        // A new dialog and view are built on each call, unlike showProjectList, which builds its
        // dialog once and caches it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_community, null);
        final EditText text = view.findViewById(R.id.et_text);
        final ImageView clean = view.findViewById(R.id.iv_clean);
        ListView listView = view.findViewById(R.id.lv_list);
        TextView all = view.findViewById(R.id.tv_all);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text.setText("");
            }
        });
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    clean.setVisibility(View.GONE);
                } else {
                    clean.setVisibility(View.VISIBLE);
                }
                // Typing filters the dialog's list by community name, besides toggling the clear
                // icon.
                if (communityFilter != null) {
                    communityFilter.filter(s.toString());
                }
            }
        });
        listView.setAdapter(projectSelectAdapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's current selection goes to the presenter and the dialog closes. The
                // dialog stays cancelable, so closing it any other way leaves the presenter's
                // selection unchanged.
                presenter.setSelectedProjects(projectSelectAdapter.getSelectedItems());
                dialog.dismiss();
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectSelectAdapter.selectAll();
            }
        });
        dialog.show();
    }

    /**
     * 获取项目的list
     */
    @Override
    public void getProject() {
        addRequest(PropertyApi.getProject(), new BaseObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String response) {
                try {
                    // This reply is read with org.json instead of Gson. A non-true "Result" shows
                    // the "data" text as the message.
                    JSONObject jsonObject = new JSONObject(response);
                    // Keys are case-sensitive: "Result" and "data". A missing key or malformed
                    // text throws JSONException. The catch prints the trace and shows the message
                    // to the user; the presenter is not called.
                    boolean result = jsonObject.getBoolean("Result");
                    String data = jsonObject.getString("data");
                    if (result) {
                        Gson gson = new Gson();
                        // A TypeToken is needed because a plain class literal cannot carry the
                        // List's element type, and Gson needs it to build CommunityBean objects
                        // rather than generic maps.
                        List<CommunityBean> list =
                                gson.fromJson(data, new TypeToken<List<CommunityBean>>() {
                                }.getType());
                        presenter.setProjectList(list);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMsg(e.getMessage());
                }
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
        });
    }

    public void setTvFirm(List<Community> items) {
        // Only stores the list; showProjectList reads it, and only when that method first builds
        // the dialog header.
        firmList = items;
    }

    @Override
    public void showProjectList(List<Community> items) {
        // The adapter is built once from the first items; every call, including the first, then
        // replaces its contents with setCommunities.
        if (communityAdapter == null) {
            communityAdapter = new CommunityAdapter(this, items);
        }
        communityAdapter.setCommunities(items);
        if (firmList == null) {
            firmList = new ArrayList<>();
        }
        // The dialog view is inflated once, on the first call. The header shows firmList's first
        // entry when there is one, and the header text set here is not refreshed on later calls.
        if (projectDialogBuilder == null) {
            projectDialogBuilder = new AlertDialog.Builder(this);
            final View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_project, null);
            TextView cancel = view.findViewById(R.id.tv_cancel);
            TextView headOffice = view.findViewById(R.id.head_office);
            TextView back = view.findViewById(R.id.tv_back);
            back.setOnClickListener(ReportSearchActivity.this);
            cancel.setOnClickListener(ReportSearchActivity.this);
            if (!firmList.isEmpty()) {
                headOffice.setText(firmList.get(0).getOrganName());
            }
            projectDialogBuilder.setView(view);
            // Back presses and outside touches do not close this dialog. It closes only through
            // dialogDismiss, while the back and cancel buttons are routed through onClick to the
            // presenter.
            projectDialogBuilder.setCancelable(false);
            ListView listView = view.findViewById(R.id.lv_list);
            // The list is wired to the two listeners at the top of the class, so a tap and a long
            // press on the same row lead to different presenter calls.
            listView.setAdapter(communityAdapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.setOnItemLongClickListener(itemLongClickListener);
        }
        // The dialog is created once and shown again on later calls, so the list keeps the adapter
        // contents set just above.
        if (projectDialog == null) {
            projectDialog = projectDialogBuilder.create();
        }
        projectDialog.show();
    }


    @Override
    public void setTvProjectName(String text) {
    }



    @Override
    public void dialogDismiss() {
        // projectDialog is assigned only in showProjectList, so this expects that method to have
        // run at least once.
        projectDialog.dismiss();
    }

    @Override
    public void setTvCommunityText(String text) {
        binding.tvCommunity.setText(text);
    }

    @Override
    public void setProjectList(List<CommunityBean> items) {
        // projectSelectAdapter is created only in toSelectProject, so the project list can arrive
        // only after that dialog has been opened once.
        projectSelectAdapter.setItems(items);
    }

    @Override
    public void setTvCommunityVisible(int visibility) {
        // Sets the visibility of the whole chooser row. This can undo the GONE set in
        // initActionBar, but it leaves the divider line as it is.
        binding.llChooseProject.setVisibility(visibility);
    }

    @Override
    public void toSelectReportType(String place, int level, String develop, int IsTousu) {
        final Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        // The extras use the keys place, type, duty and IsTousu. The level and develop values are
        // sent under type and duty, which the receiving activity must read by these exact names.
        intent.putExtra("place", place);
        intent.putExtra("type", level);
        intent.putExtra("duty", develop);
        intent.putExtra("IsTousu", IsTousu);
        // Request code 7 must match the check in onActivityResult, or the chosen type is never
        // passed on.
        startActivityForResult(intent, 7);
    }

    @Override
    public void setTvGenreText(String text) {
        binding.tvGenre.setText(text);
    }



    @Override
    public void onClick(View v) {
        // Only the back and cancel buttons of the project-switch dialog register this activity as
        // their listener; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_back:          //返回
                presenter.onDialogBack();
                break;
            case R.id.tv_cancel:
                presenter.onDialogCancel();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow closes this screen; every other menu item is left to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for request 7 with RESULT_OK and non-null data. A cancelled
        // picker leaves the presenter's report type as it was, while a missing "ReportTypeBean"
        // extra reaches the presenter as null.
        if (requestCode == 7 && resultCode == RESULT_OK && data != null) {
            JhReportTypeBean jhReportTypeBean = data.getParcelableExtra("ReportTypeBean");
            presenter.setReportTypeBean(jhReportTypeBean);
        }
    }

}
