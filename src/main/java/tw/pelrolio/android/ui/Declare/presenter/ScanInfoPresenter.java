/*
 * Fills a register form from a scanned pass card and submits an entry or exit for it.
 * showCheckResult stores the scan and sets the fields, the health section, the last-record colour
 * and the button state; submitRegister uses the stored card id and health flag to check the
 * temperature; clearForm drops the stored scan.
 */
package tw.pelrolio.android.ui.Declare.presenter;

import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Declare.contract.UserRegisterContract;
import tw.pelrolio.android.util.CommonUtils;

public class ScanInfoPresenter implements UserRegisterContract.Presenter {
    private UserRegisterContract.View2 view;
    private UserCheckScanBean scanBean;
    /**
     * Set from the scan's control settings; decides both whether the temperature section is shown
     * and whether a temperature is checked on submit.
     */
    private boolean healthCollectionRequired;

    public ScanInfoPresenter(UserRegisterContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.initListener();
    }

    @Override
    public void showCheckResult(UserCheckScanBean info) {
        if (info != null) {
            scanBean = info;
            view.setTvUserNameText(info.getPersonName());
            view.setSexText(1 == info.getGender() ? "" : "");
            view.setCardIdText(info.getIDNumber());
            view.setInOutNumText(info.getPassNo() + "" + info.getPassTypeName() + "");
            view.setRoomNumText(info.getRoomSign());
            // A missing control object counts as not required.
            healthCollectionRequired = info.getControl() != null && 1 == info.getControl().getCollectHealthData();
            view.setLayoutVisible(healthCollectionRequired ? View.VISIBLE : View.GONE);
            UserCheckScanBean.LastInOutRecordBean record = info.getLastInOutRecord();
            String description = "";
            if (record != null) {
                description = "" + record.getReleaseTime() + "" + record.getReleaseUser()
                        + "" + record.getActionName() + "";
            }
            view.setLastRecordText(description);
            // A warning flag of 1 shows the last record in red.
            view.setLastRecordTextColor(1 == info.getWarning() ? R.color.text_red : R.color.text_color);
            // Both buttons follow the same flag: canRelease 1 enables them with the active
            // backgrounds, any other value disables them with the banned ones.
            if (1 == info.getCanRelease()) {
                view.setOutEnabled(true);
                view.setIntoEnabled(true);
                view.setOutBackground(R.drawable.blue_un);
                view.setIntoBackground(R.drawable.yello_un);
            } else {
                view.setOutEnabled(false);
                view.setIntoEnabled(false);
                view.setOutBackground(R.drawable.blue_ban);
                view.setIntoBackground(R.drawable.yello_ban);
            }
        }
    }

    @Override
    public void submitRegister(String temperature, String purpose, int inOutType) {
        // Without a scan, or after clearForm, submitting does nothing.
        if (scanBean == null) {
            return;
        }
        try {
            // The temperature is only checked when health data is required: "36.5" passes, "100"
            // or "101" is rejected, and text Double.valueOf cannot parse lands in the catch with
            // the same message. When not required the value is sent unparsed.
            if (CommonUtils.isStringEmpty(temperature) && healthCollectionRequired) {
                view.showMsg("");
            }else if(healthCollectionRequired&&Double.valueOf(temperature)>=100){
                view.showMsg("请输入正常体温，不超过100");
            } else {
                view.requestRegister(scanBean.getPassCardID(), inOutType, temperature, "", purpose);
            }
        } catch (NumberFormatException ex) {
            view.showMsg("请输入正常体温，不超过100");
        }
    }

    @Override
    public void clearForm() {
        // Clearing the scan also makes submitRegister return early until the next result arrives.
        scanBean = null;
        //清空数据
        view.setTvUserNameText("");
        view.setSexText("");
        view.setCardIdText("");
        view.setInOutNumText("");
        view.setRoomNumText("");
        view.setLastRecordText("");
        view.setTemperatureText("");
        view.setPurposeText("");
    }

    @Override
    public void onCheckClick() {
        view.openSelectGoal();
    }
}
