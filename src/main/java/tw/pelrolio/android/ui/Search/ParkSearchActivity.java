/*
 * Parking-space lookup screen: three criteria are chosen through searchable picker dialogs, then
 * one search fills a set of result labels. xUtils injects the layout, views and click handler in
 * onCreate before the SearchPresenter exists. Each picker runs the same cycle: typing calls
 * presenter.load*, the get* methods request a list and pass it to presenter.on*List, set*List
 * fills the dialog's adapter, and a tapped row goes to presenter.on*Selected. The search button
 * passes the three criterion labels to presenter.search, and the search method sends the
 * ParkSearchBean result to presenter.onParkSearchResult.
 */
package tw.pelrolio.android.ui.Search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.RoomSignAdapter;
import tw.pelrolio.android.adapter.search.ParkNumAdapter;
import tw.pelrolio.android.adapter.search.ParkNumAdapter2;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter2.SearchPresenter;
import tw.pelrolio.android.ui.Search.view.ParkSearchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * The layout is applied by x.view().inject(this) in onCreate, not by a setContentView call in this
 * class.
 */
@ContentView(R.layout.layout_search_park)
public class ParkSearchActivity extends BaseActivity implements ParkSearchView {

    /**
     * Created after injection, so any view callback it makes finds the annotated fields filled.
     */
    private SearchPresenter presenter;

    /**
     * Adapters are built either all at once by initAdapter or one at a time when a picker opens;
     * the set*List methods dereference them, so one of these must run before a list arrives.
     */
    private ParkNumAdapter parkNumAdapter;
    private ParkNumAdapter2 parkCardNumAdapter;
    private RoomSignAdapter roomSignAdapter;

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolbarTitle;

    @ViewInject(R.id.tv_park_num)
    private TextView parkNumView;

    @ViewInject(R.id.tv_park_card_num)
    private TextView parkCardNumView;

    @ViewInject(R.id.tv_room_sign)
    private TextView roomSignView;

    @ViewInject(R.id.tv_result_car_brands)
    private TextView carBrandsView;

    @ViewInject(R.id.tv_result_car_color)
    private TextView carColorView;

    @ViewInject(R.id.tv_result_car_park_name)
    private TextView carParkNameView;

    @ViewInject(R.id.tv_result_car_sign)
    private TextView carSignView;

    @ViewInject(R.id.tv_result_car_type)
    private TextView carTypeView;

    @ViewInject(R.id.tv_result_cust_name)
    private TextView custNameView;

    @ViewInject(R.id.tv_result_end_time)
    private TextView endTimeView;

    @ViewInject(R.id.tv_result_park_car_sign)
    private TextView parkCarSignView;

    @ViewInject(R.id.tv_result_park_num)
    private TextView resultParkNumView;

    @ViewInject(R.id.tv_result_phone)
    private TextView phoneView;

    @ViewInject(R.id.tv_result_property_right)
    private TextView propertyRightView;

    @ViewInject(R.id.tv_result_room_sign)
    private TextView resultRoomSignView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle callback in this class logs its own name at error level under a tag equal
        // to that name.
        Log.e("onCreate", "onCreate");
        // Injection precedes initPresenter so that presenter callbacks writing to the labels reach
        // filled fields.
        x.view().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new SearchPresenter(this);
        presenter.init();
    }

    /**
     * xUtils binds this private method as the click listener for the four ids during injection;
     * the id switch then picks the action.
     */
    @Event(value = {R.id.tv_park_num, R.id.tv_park_card_num, R.id.tv_room_sign, R.id
            .btn_search}, type = View.OnClickListener.class)
    private void click(View view) {
        switch (view.getId()) {
            case R.id.tv_park_num:
                presenter.selectParkNum();
                break;
            case R.id.tv_park_card_num:
                presenter.selectParkCardNum();
                break;
            case R.id.tv_room_sign:
                presenter.selectRoom();
                break;
            case R.id.btn_search:
                // The search sends whatever the three picker labels show at that moment, whether
                // the layout's initial text or text written by setTvParkNumText,
                // setTvParkCardNumText and setTvRoomSignText.
                presenter.search(parkNumView.getText().toString(), parkCardNumView.getText()
                        .toString(), roomSignView.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap
                .back_white);
        toolbarTitle.setText("车位查询");
    }

    @Override
    public void setTvParkNumText(String text) {
        parkNumView.setText(text);
    }

    /**
     * Each call inflates and shows a fresh dialog but reuses the adapter, so the list opens with
     * whatever the last load returned.
     */
    @Override
    public void toSelectParkNum() {
        if (parkNumAdapter == null) {
            parkNumAdapter = new ParkNumAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout
                .dialog_select_park_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView cleanView = (ImageView) view.findViewById(R.id
                .iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Clearing the text fires afterTextChanged, which hides this button and reloads with an
        // empty query.
        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; the load then runs on every
                // change, including an empty string, so each keystroke reaches
                // presenter.loadParkNum.
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanView.setVisibility(View.GONE);
                } else {
                    cleanView.setVisibility(View.VISIBLE);
                }
                presenter.loadParkNum(s.toString());
            }
        });
        listView.setAdapter(parkNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's bean is looked up by position in the adapter and handed to the
                // presenter before the dialog closes.
                presenter.onParkNumSelected(parkNumAdapter.getParkNum(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getParkNum(String text) {
        // No progress indicator is shown here, so typing in the open picker is not blocked while
        // results load.
        addRequest(PropertyApi.searchParkName(text), new BaseObserver<BaseResponse<List<ParkNumBean>>>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(BaseResponse<List<ParkNumBean>> data) {
                handleParkNums(data);
            }

            protected void handleParkNums(BaseResponse<List<ParkNumBean>> response) {
                presenter.onParkNumList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // On failure only a message is shown; the adapter is not touched and keeps its
                // previous rows.
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setParkNumList(List<ParkNumBean> parkNums) {
        // Replaces the rows of the adapter the park-number dialog's list is bound to.
        parkNumAdapter.setParkNumList(parkNums);
    }

    @Override
    public void setTvParkCardNumText(String text) {
        parkCardNumView.setText(text);
    }

    /**
     * Same cycle as toSelectParkNum, with its own layout and an adapter filled through setItems
     * and read through getBeanAt.
     */
    @Override
    public void toSelectParkCardNum() {
        if (parkCardNumAdapter == null) {
            parkCardNumAdapter = new ParkNumAdapter2(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout
                .dialog_select_park_card_num, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView cleanView = (ImageView) view.findViewById(R.id
                .iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanView.setVisibility(View.GONE);
                } else {
                    cleanView.setVisibility(View.VISIBLE);
                }
                presenter.loadParkCardNum(s.toString());
            }
        });
        listView.setAdapter(parkCardNumAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onParkCardNumSelected(parkCardNumAdapter.getBeanAt(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getParkCardNum(String text) {
        // The card-number lookup uses searchCarNum and returns the same ParkNumBean type as the
        // park-number lookup.
        addRequest(PropertyApi.searchCarNum(text), new BaseObserver<BaseResponse<List<ParkNumBean>>>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(BaseResponse<List<ParkNumBean>> data) {
                handleParkCardNums(data);
            }

            protected void handleParkCardNums(BaseResponse<List<ParkNumBean>> response) {
                presenter.onParkCardNumList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setParkCardNumList(List<ParkNumBean> parkNums) {
        // This adapter is filled through setItems, unlike the park-number adapter's
        // setParkNumList.
        parkCardNumAdapter.setItems(parkNums);
    }

    @Override
    public void setTvRoomSignText(String text) {
        roomSignView.setText(text);
    }

    /**
     * Same cycle again for rooms, backed by RoomSignAdapter and presenter.loadRoomSign.
     */
    @Override
    public void toSelectRoom() {
        if (roomSignAdapter == null) {
            roomSignAdapter = new RoomSignAdapter(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout
                .dialog_select_roomsign, null);
        final EditText editText = (EditText) view.findViewById(R.id.et_text);
        final ImageView cleanView = (ImageView) view.findViewById(R.id
                .iv_clean);
        ListView listView = (ListView) view.findViewById(R.id.lv_list);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int
                    before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.isStringEmpty(s.toString())) {
                    cleanView.setVisibility(View.GONE);
                } else {
                    cleanView.setVisibility(View.VISIBLE);
                }
                presenter.loadRoomSign(s.toString());
            }
        });
        listView.setAdapter(roomSignAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onRoomSignSelected(roomSignAdapter.getRoom(position));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getRoomSign(String text) {
        // Room candidates come from getTopRooms with the typed text.
        addRequest(PropertyApi.getTopRooms(text), new BaseObserver<BaseResponse<List<RoomSignBean>>>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(BaseResponse<List<RoomSignBean>> data) {
                handleRoomSigns(data);
            }

            protected void handleRoomSigns(BaseResponse<List<RoomSignBean>> response) {
                presenter.onRoomSignList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setRoomList(List<RoomSignBean> roomSigns) {
        // Replaces the rows shown by the room picker's list.
        roomSignAdapter.setRooms(roomSigns);
    }

    @Override
    public void search(String parkName, String carNum, String top) {
        // Unlike the picker loads, the search shows the progress indicator from onStart until
        // onFinish.
        addRequest(PropertyApi.searchPark(parkName, carNum, top), new BaseObserver<BaseResponse<ParkSearchBean>>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onSuccess(BaseResponse<ParkSearchBean> data) {
                handleSearchResult(data);
            }

            protected void handleSearchResult(BaseResponse<ParkSearchBean> response) {
                // getData may be null; the presenter receives it as is.
                presenter.onParkSearchResult(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A network error shows the message passed to onFailure; any other failure shows a
                // fixed no-data text instead.
                if (isNetWorkError) {
                    showMsg(msg);
                } else {
                    showMsg("没有查询到数据");
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Result setters each write one text into its injected label and are the display targets for
     * the search result fields.
     */
    @Override
    public void setTvCarColorText(String text) {
        carColorView.setText(text);
    }

    @Override
    public void setTvCarparkNameText(String text) {
        carParkNameView.setText(text);
    }

    @Override
    public void setTvParkCarSignText(String text) {
        parkCarSignView.setText(text);
    }

    @Override
    public void setTvEndTimeText(String text) {
        endTimeView.setText(text);
    }

    @Override
    public void setTvCustNameText(String text) {
        custNameView.setText(text);
    }

    @Override
    public void setTvResultRoomSignText(String text) {
        resultRoomSignView.setText(text);
    }

    @Override
    public void setTvPropertyRightText(String text) {
        propertyRightView.setText(text);
    }

    @Override
    public void setTvPhoneText(String text) {
        phoneView.setText(text);
    }

    @Override
    public void setTvCarSignText(String text) {
        carSignView.setText(text);
    }

    @Override
    public void setTvCarTypeText(String text) {
        carTypeView.setText(text);
    }

    @Override
    public void setTvCarBrandsText(String text) {
        carBrandsView.setText(text);
    }

    @Override
    public void initAdapter() {
        // Creating all three adapters here makes the null checks in the toSelect* methods skip
        // construction.
        parkNumAdapter = new ParkNumAdapter(this);
        parkCardNumAdapter = new ParkNumAdapter2(this);
        roomSignAdapter = new RoomSignAdapter(this);
    }

    @Override
    public void setTvResultParkNumText(String text) {
        resultParkNumView.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call through to the superclass and log their names.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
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
