/*
 * Runs a phone door-opening screen that scans for Bluetooth LE devices, hands each found device
 * and scan event to a ScanPresenterImpl, and opens doors through MiaodouKeyAgent when the
 * presenter asks. It implements the presenter's view contract, so the presenter drives scanning,
 * permission checks and the title, hint and retry widgets through these methods. Door attempts are
 * counted per scan in openCount and failCount, which decide when a scan is reported as failed.
 * getMdList fetches key data for a unit and passes it to the presenter, and onDestroy tears down
 * the door agent and BLE connections.
 */
package tw.pelrolio.android.ui.OpenDoor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.clj.fastble.BleManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.core.model.OpenDoorModel;
import com.dalretec.miaodou.sdk.core.opendoor.OpenDoorCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.WaterWaveBinding;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.dao.BleScanner;
import tw.pelrolio.android.dao.impl.BleScannerImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.OpenDoor.contract.ScanContract;
import tw.pelrolio.android.ui.OpenDoor.presenter.ScanPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.AlertDialogBuilder;

public class OpenDoorActivity extends BaseActivity implements ScanContract.ScanView {

    private ScanContract.ScanPresenter presenter;
    private BleScanner                 bleScanner;
    private WaterWaveBinding           binding;
    /**
     * Open attempts announced through addOpenSum since the current scan started; reset to 0 in
     * onScanStarted.
     */
    private int openCount;
    /**
     * Failed open callbacks since the current scan started; compared with openCount in doOpenDoor.
     */
    private int failCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before the presenter exists because the view methods, such as
        // initActionBar and the text setters, all read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_door);
        presenter = new ScanPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The built-in title is blanked so the heading comes only from tvTitle in the title bar
        // layout.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back_white);
        binding.titleBar.tvTitle.setText("手机开门");

    }

    @Override
    public void initListener() {
        //设置动画的样式
        binding.waterWaveView.setFillWaveSourceShapeRadius(100);

        binding.waterWaveView.selectStatus(false);
        binding.waterWaveView.start();

        // Closing the screen only finishes the activity; the door agent and BLE teardown happen in
        // onDestroy.
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDoorActivity.this.finish();
            }
        });

        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startScanning();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from openLocationService and 2 from the enable-Bluetooth prompt in
        // initBle. resultCode is not read, and each branch re-checks the state itself.
        if (requestCode == 1) {
            //定位
            if (!isLocationEnable()) {
                showMsg("未打开GPS，可能会导致无法扫描到蓝牙设备");
            }
        } else if (requestCode == 2) {
            //蓝牙
            initBle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: any pending door open is aborted first, then all BLE connections are
        // closed and the BLE manager is released.
        MiaodouKeyAgent.abortOpenDoor();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @Override
    public void startScan() {
        // bleScanner exists only after initBle reaches its scanner branch, so this must not run
        // earlier. A running scan is stopped first so each call begins a fresh scan, and the
        // boolean results are only logged.
        if (bleScanner.isScanning()) {
            boolean stop = bleScanner.stopScan();
            Log.e("stop", stop ? "true" : "false");
        }
        boolean start = bleScanner.startScan(2);
        Log.e("start", start ? "true" : "false");
    }

    @Override
    public void stopScan() {
        bleScanner.stopScan();
    }

    @Override
    public void checkAppPermission() {
        // Only coarse location is checked. If it is granted the flow moves straight to the
        // location service check; otherwise the user is asked first, and the system request is
        // made only after they confirm.
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            checkLocationService();
        } else {
            showDialog("提示", "需要打开位置权限才可以搜索到设备", false, "确认", "取消", new View.OnClickListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onClick(View v) {
                    RxPermissions rxPermissions = new RxPermissions(OpenDoorActivity.this);
                    rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                                 .subscribe(new Consumer<Boolean>() {
                                     @Override
                                     public void accept(Boolean granted) throws Exception {

                                         // A denial only shows a warning; nothing here stops the
                                         // scan flow.
                                         if (!granted) {
                                             showMsg("未同意授权，可能会导致无法扫描到蓝牙设备");
                                         } else {
                                             checkLocationService();
                                         }
                                     }
                                 });

                }
            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMsg("拒绝授权可能会导致无法扫描到蓝牙设备");
                        }
                    }
            );
        }
    }

    public void checkLocationService() {
        // Does nothing when the network or GPS provider is on. Otherwise confirming opens the
        // location settings, whose return is handled with request code 1 in onActivityResult.
        if (!isLocationEnable()) {
            showDialog("提示", "未打开GPS，可能会导致无法扫描到蓝牙设备，请打开", false, "确认", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLocationService();
                }
            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMsg("不打开GPS可能会导致无法扫描到周边蓝牙设备");
                        }
                    }
            );
        }
    }

    public void getMdList(String unitCode) {
        // The response must be a JSON object with a boolean status and a data field holding the
        // key list. Only when status is true are the parsed MDKeyBean entries handed to
        // presenter.onKeysLoaded; a false status is dropped without notice.
        addRequest(InspectionPlanApi.fetchUrl(unitCode), new BaseObserver() {
            @Override
            protected void onSuccess(Object json) {
                // The body must be a String, since it is cast before parsing.
                handleResult((String) json);
            }

            protected void handleResult(String json) {
                try {
                    JSONObject data = new JSONObject(json);
                    boolean status = data.getBoolean("status");
                    String result = data.getString("data");
                    if (status) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass carries the generic List<MDKeyBean>
                        // type, which Gson needs to build typed elements.
                        List<MDKeyBean> mdKeyList = gson.fromJson(result, new TypeToken<List<MDKeyBean>>() {
                        }.getType());
                        presenter.onKeysLoaded(mdKeyList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * 校验ble
     */
    @Override
    public void initBle() {
        // 判断设备是否支持BLE
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // An empty negative text leaves out the second button, so this dialog offers only
            // confirm, which closes the screen.
            showDialog("提示", "当前手机不支持BLE", false, "确认", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenDoorActivity.this.finish();
                }
            }, null);
            return;
        }
        // 初始化蓝牙适配器
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (null == bluetoothManager) {
            showDialog("提示", "未获取到蓝牙适配器", false, "确认", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenDoorActivity.this.finish();
                }
            }, null);
            return;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (null == bluetoothAdapter) {
            // Confirming launches the system enable-Bluetooth request with code 2, and
            // onActivityResult reruns initBle when it returns; cancelling closes the screen.
            showDialog("提示", "请打开手机蓝牙", false, "确认", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 2);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OpenDoorActivity.this.finish();
                        }
                    }
            );
        } else {
            // A new scanner is built on each pass through this branch. Its listener forwards found
            // devices to the presenter and reports scan start as onRetry and scan stop as
            // onNoDeviceFound.
            bleScanner = new BleScannerImpl(bluetoothAdapter, new BleScanner.ScanListener() {
                @Override
                public void onDeviceFound(BluetoothDevice device, byte[] scanRecord) {
                    if (device != null) {
                        Log.e("ble", "扫描到设备:Name=" + device.getName() + ",Address=" + device.getAddress());
                        presenter.onDeviceFound(device);
                    }
                }

                @Override
                public void onScanStarted() {
                    Log.e("ble", "开始扫描");
                    // Both counters restart with each scan, so doOpenDoor weighs only this scan's
                    // attempts and failures.
                    openCount = 0;
                    failCount = 0;
                    presenter.onRetry();
                }

                @Override
                public void onScanStopped() {
                    Log.e("ble", "扫描结束");
                    presenter.onNoDeviceFound();
                }
            });
            // The scanner is enabled if needed, and the key agent is initialized and registered
            // for Bluetooth before scanning begins.
            if (!bleScanner.isEnabled()) {
                bleScanner.enable();
            }
            MiaodouKeyAgent.init(this);
            MiaodouKeyAgent.registerBluetooth(this);
            presenter.startScanning();
        }

    }

    @Override
    public void addOpenSum() {
        // Counts one more door attempt for the current scan; doOpenDoor's failure callback needs
        // it to know when every attempt has failed.
        openCount += 1;
    }

    public boolean isLocationEnable() {
        // Location counts as on when either the network or the GPS provider is on; a missing
        // LocationManager gives false.
        boolean enable = false;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            enable = networkEnabled || gpsEnabled;
        }
        return enable;
    }

    public void openLocationService() {
        // The result returns to onActivityResult with code 1, which only warns if location is
        // still off.
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 1);
    }

    @Override
    public void flWaterVisible(int visibility) {
        binding.waterFrame.setVisibility(visibility);
    }

    @Override
    public void tvRetryVisible(int visibility) {
        binding.tvRetry.setVisibility(visibility);
    }

    @Override
    public void tvTitleText(String text) {
        binding.tvTitle.setText(text);
    }

    @Override
    public void tvTitleColor(int colorId) {
        // colorId is a color resource id, resolved against this context before it is applied.
        binding.tvTitle.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public void tvHintText(String text) {
        binding.tvHint.setText(text);
    }

    @Override
    public void tvHintColor(int colorId) {
        binding.tvHint.setTextColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all selections count as handled; only Home acts, by
        // closing the screen.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void doOpenDoor(OpenDoorModel model) {
        // Results come back through the callback: success shows a message and closes the screen
        // 500 ms later, and each failure is counted.
        MiaodouKeyAgent.openDoor(this, model, new OpenDoorCallback() {
            @Override
            public void onSuccess() {
                showMsg("开门成功");
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }

            @Override
            public void onFailure(int reason) {
                Log.e("开门错误码", "" + reason);
                failCount++;
                // The scan fails only once failures catch up with attempts. With three attempts
                // counted, the first two failures do nothing and the third calls onScanFailed;
                // with none counted, openCount is 0 and the first failure already triggers it.
                if (failCount >= openCount) {
                    presenter.onScanFailed();
                }
            }
        });

    }

    private void showDialog(String title, String message, boolean isCancelable, String posText, String negText,
                            View.OnClickListener posListener, View.OnClickListener negListener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this).build()
                                                                 .reset();
        if (!TextUtils.isEmpty(title)) {
            builder = builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder = builder.setMessage(message);
        }

        builder = builder.setCancelable(isCancelable);
        // A button is added only when its text is non-empty, which is how initBle gets a
        // single-button dialog by passing an empty negText.
        if (!TextUtils.isEmpty(posText)) {
            builder = builder.setNegativeButton(posText, posListener);
        }
        if (!TextUtils.isEmpty(negText)) {
            builder = builder.setPositiveButton(negText, negListener);
        }
        builder.show();
    }


}
