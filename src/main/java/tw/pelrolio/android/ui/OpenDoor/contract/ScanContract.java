package tw.pelrolio.android.ui.OpenDoor.contract;

import android.bluetooth.BluetoothDevice;

import com.dalretec.miaodou.sdk.core.model.OpenDoorModel;

import java.util.List;

import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 手机开门: the scanning screen and its presenter.
 */
public interface ScanContract {

    interface ScanView extends BaseView {
        void initActionBar();

        void initListener();

        /** Asks for the location permission that BLE scanning needs. */
        void checkAppPermission();

        /** Checks BLE support and the adapter, then sets up scanning and the key agent. */
        void initBle();

        void startScan();

        void stopScan();

        /** Counts one more opening attempt in this scan round. */
        void addOpenSum();

        void flWaterVisible(int visibility);

        void tvRetryVisible(int visibility);

        void tvTitleText(String text);

        void tvTitleColor(int colorId);

        void tvHintText(String text);

        void tvHintColor(int colorId);

        void doOpenDoor(OpenDoorModel model);

        /** Fetches the door keys at the address; they come back through onKeysLoaded. */
        void getMdList(String url);
    }

    interface ScanPresenter {
        void init();

        void startScanning();

        void onKeysLoaded(List<MDKeyBean> keys);

        void onDeviceFound(BluetoothDevice device);

        /** A scan round started. */
        void onRetry();

        /** A scan round stopped. */
        void onNoDeviceFound();

        /** The opening failed. */
        void onScanFailed();
    }
}
