/*
 * Records an event for one equipment. In onCreate the presenter is built with this activity, reads
 * the launching Intent and is asked to load the event types. The loaded types are kept in
 * eventTypes, which the type picker dialog reads each time it opens. The begin and end times come
 * from a date dialog followed by a time dialog. The commit button hands both time texts to the
 * presenter, and getCommit posts the event through PropertyApi.addEquipmentEvent and closes the
 * screen on success.
 */
package tw.pelrolio.android.ui.Equipment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Equipment.EquipmentEventTypeBean;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.presenter.EquipmentEventPresenterImpl;
import tw.pelrolio.android.ui.Equipment.view.EquipmentEventView;

/**
 * 创建设备事件: an event type and a time span recorded for the equipment passed as "equipmentId".
 */
public class EquipmentEventAddActivity extends BaseActivity implements EquipmentEventView {

    /**
     * Typed as the contract interface, it holds the presenter built in onCreate and receives the
     * type choices and the submit from this screen.
     */
    private tw.pelrolio.android.ui.Equipment.contract.EquipmentEventView presenter;
    /**
     * Starts empty, so the type dialog can be opened before the types arrive. setEventTypeList
     * replaces it with the loaded list, and dialog positions index into that list.
     */
    private List<EquipmentEventTypeBean> eventTypes = new ArrayList<>();
    private TextView tvEventType;
    private TextView tvBeginTime;
    private TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_event_add);
        tvEventType = (TextView) findViewById(R.id.tv_event_type);
        tvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        // The presenter is handed the launching Intent before the type list is requested.
        presenter = new EquipmentEventPresenterImpl(this);
        presenter.init(getIntent());
        presenter.loadEventTypes();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        ((TextView) findViewById(R.id.tv_title)).setText("创建设备事件");
    }

    @Override
    public void initSetOncliclsner() {
        tvEventType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are rebuilt on each click from the current list in the same order, so
                // the dialog's index "which" points at the matching bean. An empty list gives a
                // dialog with no items.
                String[] names = new String[eventTypes.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = eventTypes.get(i).getName();
                }
                new AlertDialog.Builder(EquipmentEventAddActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A picked type is passed as a one-element list, the same list form that
                        // setEventTypeList uses for the whole loaded list.
                        presenter.selectEventType(Collections.singletonList(eventTypes.get(which)));
                    }
                }).show();
            }
        });
        tvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvBeginTime);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvEndTime);
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two view texts are sent as they stand, so a time that was never picked
                // arrives as whatever text the layout shows at first.
                presenter.onSubmit(tvBeginTime.getText().toString(), tvEndTime.getText().toString());
            }
        });
    }

    /**
     * Writes the picked date and time into the view as "yyyy-MM-dd HH:mm:ss".
     */
    private void pickTime(final TextView target) {
        // The current date and time seed both pickers. The date dialog opens first and its values
        // are held until the time is set, so only the time listener writes to the view.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(EquipmentEventAddActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // The picker's month is zero-based, hence month + 1. Seconds are always 00
                        // and the clock is 24-hour, so hour 9 and minute 5 end the text with
                        // "09:05:00". A fixed locale keeps the digit format independent of the
                        // device's locale.
                        target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void getEventType() {
        // On failure only the error text is shown, and eventTypes keeps its current contents.
        addRequest(PropertyApi.getEquipmentEventType(), new BaseObserver<BaseResponse<List<EquipmentEventTypeBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<EquipmentEventTypeBean>> response) {
                presenter.showEventTypes(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String errorMsg) {
                showMsg(errorMsg);
            }
        });
    }

    @Override
    public void setEventTypeList(List<EquipmentEventTypeBean> beans) {
        // The loaded list replaces the dialog's source and is also handed to the presenter as a
        // whole.
        eventTypes = beans;
        presenter.selectEventType(beans);
    }

    @Override
    public void setTvEventType(String name) {
        tvEventType.setText(name);
    }

    @Override
    public void getCommit(String equipmentId, String eventType, String beginTime, String endTime) {
        // The progress indicator is turned off in both outcomes below, and on success the screen
        // closes through exit().
        setProgressVisible(true);
        addRequest(PropertyApi.addEquipmentEvent(equipmentId, eventType, beginTime, endTime), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                setProgressVisible(false);
                showMsg("提交成功");
                exit();
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String errorMsg) {
                setProgressVisible(false);
                showMsg(errorMsg);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen directly, without any confirmation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
