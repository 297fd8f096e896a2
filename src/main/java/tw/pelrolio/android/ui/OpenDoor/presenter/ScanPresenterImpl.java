package tw.pelrolio.android.ui.OpenDoor.presenter;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.dalretec.miaodou.sdk.core.model.OpenDoorModel;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.OpenDoor.MDEntranceMemo;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;
import tw.pelrolio.android.bean.OpenDoor.Model.MdOpenModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.dao.impl.UserDaoImpl;
import tw.pelrolio.android.ui.OpenDoor.contract.ScanContract;

/**
 * 手机开门: scans for BLE locks and opens the first one the stored door keys know.
 * <p>
 * A found device is matched by name to a stored entrance memo (its ssid); the memo's lock data
 * goes into an OpenDoorModel for the key agent. Without stored keys the keys of the signed-in
 * user are fetched first. A scan round that stops without a match, or an opening that fails, shows
 * the retry button.
 */
public class ScanPresenterImpl implements ScanContract.ScanPresenter {

    private final ScanContract.ScanView view;
    private final MdOpenModel model = new MdOpenModel();
    /** Set once a device of this round matched a key, so the scan stop that follows is ignored. */
    private boolean matched;

    public ScanPresenterImpl(ScanContract.ScanView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        List<MDKeyBean> keys = model.getMDKeyList();
        if (keys == null || keys.isEmpty()) {
            UserInfo userInfo = UserDaoImpl.getInstance().findUserInfo();
            if (userInfo != null) {
                view.getMdList(App.getApplication().getString(R.string.DOOR_SERVICE_URL)
                        + "MdDoor/GetKeyByUserCode?UserCode=" + userInfo.getUserCode());
            }
        }
        view.checkAppPermission();
        view.initBle();
    }

    @Override
    public void startScanning() {
        view.startScan();
    }

    @Override
    public void onKeysLoaded(List<MDKeyBean> keys) {
        model.saveMDKeyList(keys);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        if (matched) {
            return;
        }
        MDEntranceMemo memo = model.getMDEntranceMemo(device.getName());
        if (memo == null) {
            return;
        }
        matched = true;
        OpenDoorModel openDoorModel = new OpenDoorModel();
        openDoorModel.setSsid(memo.getSsid());
        openDoorModel.setMac(memo.getMac());
        openDoorModel.setServiceUUID(memo.getServiceUUID());
        openDoorModel.setWriteUUID(memo.getWriteUUID());
        openDoorModel.setNotifyUUID(memo.getNotifyUUID());
        openDoorModel.setKey_content(memo.getKey_content());
        openDoorModel.setCallback_success(memo.getCallback_success());
        view.tvTitleText(memo.getInstall_lock_name());
        view.addOpenSum();
        view.doOpenDoor(openDoorModel);
    }

    @Override
    public void onRetry() {
        matched = false;
        view.flWaterVisible(View.VISIBLE);
        view.tvRetryVisible(View.GONE);
        view.tvTitleText("正在搜索门禁");
        view.tvTitleColor(R.color.text_color);
        view.tvHintText("请靠近门禁设备");
        view.tvHintColor(R.color.text_show);
    }

    @Override
    public void onNoDeviceFound() {
        if (!matched) {
            showRetry("未找到门禁设备");
        }
    }

    @Override
    public void onScanFailed() {
        matched = false;
        showRetry("开门失败");
    }

    private void showRetry(String title) {
        view.flWaterVisible(View.GONE);
        view.tvRetryVisible(View.VISIBLE);
        view.tvTitleText(title);
        view.tvTitleColor(R.color.text_fail);
        view.tvHintText("请点击重试");
        view.tvHintColor(R.color.text_show);
    }
}
