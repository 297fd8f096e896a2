package tw.pelrolio.android.ui.Declare.presenter;

import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Declare.contract.UserRegisterContract;
import tw.pelrolio.android.util.CommonUtils;

public class ScanInfoPresenter implements UserRegisterContract.Presenter {
    private UserRegisterContract.View2 view;
    private UserCheckScanBean scanBean;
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
            view.setTvCardIdText(1 == info.getGender() ? "" : "");
            view.setTvRoomNumText(info.getIDNumber());
            view.setTvUserTypeText(info.getPassNo() + "" + info.getPassTypeName() + "");
            view.setTvPhoneText(info.getRoomSign());
            healthCollectionRequired = info.getControl() != null && 1 == info.getControl().getCollectHealthData();
            view.setLayoutVisible(healthCollectionRequired ? View.VISIBLE : View.GONE);
            UserCheckScanBean.LastInOutRecordBean record = info.getLastInOutRecord();
            String description = "";
            if (record != null) {
                description = "" + record.getReleaseTime() + "" + record.getReleaseUser()
                        + "" + record.getActionName() + "";
            }
            view.setTvCallInUserText(description);
            view.setCallInTextColor(1 == info.getWarning() ? R.color.text_red : R.color.text_color);
            if (1 == info.getCanRelease()) {
                view.setSubmitEnabled(true);
                view.setCancelEnabled(true);
                view.setSubmitBackground(R.drawable.blue_un);
                view.setCancelBackground(R.drawable.yello_un);
            } else {
                view.setSubmitEnabled(false);
                view.setCancelEnabled(false);
                view.setSubmitBackground(R.drawable.blue_ban);
                view.setCancelBackground(R.drawable.yello_ban);
            }
        }
    }

    @Override
    public void submitRegister(String temperature, String purpose, int inOutType) {
        if (scanBean == null) {
            return;
        }
        if (CommonUtils.isStringEmpty(temperature) && healthCollectionRequired) {
            view.showMsg("");
        }else if(healthCollectionRequired&&Double.valueOf(temperature)>=100){
            view.showMsg("请输入正常体温，不超过100");
        } else {
            view.requestRegister(scanBean.getPassCardID(), inOutType, temperature, "", purpose);
        }
    }

    @Override
    public void selectGoal() {
        scanBean = null;
        //清空数据
        view.setTvUserNameText("");
        view.setTvCardIdText("");
        view.setTvRoomNumText("");
        view.setTvUserTypeText("");
        view.setTvPhoneText("");
        view.setTvCallInUserText("");
        view.setEtUserIdText("");
        view.setEtPhoneText("");
    }

    @Override
    public void onCheckClick() {
        view.openSelectGoal();
    }
}
