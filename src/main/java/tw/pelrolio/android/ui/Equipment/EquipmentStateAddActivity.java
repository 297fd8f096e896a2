/*
 * Collects a state for one piece of equipment, its begin and end time and a note, and hands them
 * to a presenter initialised from the launching intent. Begin and end times are picked through a
 * date dialog followed by a time dialog and written into their text views. On submit the four raw
 * strings go to presenter.onSubmit, and the presenter calls back getCommit with the full set of
 * values, including the equipment id and a timestamp, to send the request. A successful request
 * shows a message and closes the screen; a failed one shows the error and leaves the form open for
 * another try.
 */
package tw.pelrolio.android.ui.Equipment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.chainstrong.httpmodel.base.BaseObserver;

import java.util.Calendar;
import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.service.PropertyApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentSubmitView;
import tw.pelrolio.android.ui.Equipment.presenter.EquipmentEventPresenter;
import tw.pelrolio.android.ui.Equipment.view.EquipmentCommitView;

/**
 * 创建设备状态: a state with its time span and a note, recorded for the equipment passed as
 * "equipmentId".
 */
public class EquipmentStateAddActivity extends BaseActivity implements EquipmentCommitView {

    /**
     * Built with this activity as its view; it receives the form values and answers through
     * getCommit and exit.
     */
    private EquipmentSubmitView presenter;
    /**
     * Kept as fields because the click listeners both read and write them; filled in onCreate
     * before the presenter starts.
     */
    private TextView tvBeginTime;
    private TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_state_add);
        tvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        presenter = new EquipmentEventPresenter(this);
        // The launching intent carries "equipmentId"; the presenter reads it from there.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        ((TextView) findViewById(R.id.tv_title)).setText("创建设备状态");
    }

    @Override
    public void initSetOncliclsner() {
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
                // Values are read at click time, so an unpicked time is passed as whatever text
                // the view still holds; no check is made here.
                presenter.onSubmit(tvBeginTime.getText().toString(), tvEndTime.getText().toString(),
                        ((EditText) findViewById(R.id.et_state)).getText().toString(),
                        ((EditText) findViewById(R.id.et_note)).getText().toString());
            }
        });
    }

    /**
     * Writes the picked date and time into the view as "yyyy-MM-dd HH:mm:ss".
     */
    private void pickTime(final TextView target) {
        // Used only for the dialogs' starting values, which are the current date and time.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(EquipmentStateAddActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // DatePicker months start at 0, hence month + 1, e.g. month 2 is written
                        // as 03; seconds are always 00, and a picked 9:05 becomes 09:05:00. The
                        // fixed locale keeps the digits ASCII whatever the device language.
                        target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void getCommit(String startTime, String endTime, String state, String note, String equipmentId, String now) {
        // The progress indicator is hidden again on both success and failure.
        setProgressVisible(true);
        // addRequest ties the call to this activity; the response body is not read, only success
        // or failure matters.
        addRequest(PropertyApi.addEquipmentStatus(startTime, endTime, state, note, equipmentId, now), new BaseObserver<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> response) {
                setProgressVisible(false);
                showMsg("提交成功");
                // The screen closes only after a successful submit.
                exit();
            }

            @Override
            protected void onFailure(Throwable e, boolean isServerError, String errorMsg) {
                setProgressVisible(false);
                // On failure the form keeps its values so the user can correct and submit again.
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
