/*
 * Contract for the in and out registration form. The presenter receives the form values and the
 * check click, and it fills the view with card details, the last record, field texts, button
 * states and backgrounds. The view sends the register request.
 */
package tw.pelrolio.android.ui.Declare.contract;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface UserRegisterContract {


    interface Presenter {
        void start();

        void clearForm();

        /**
         * The fragment's buttons send 1 for out and 0 for into. requestRegister adds a pass card
         * id and a phone value, and it puts phone between temperature and purpose.
         */
        void submitRegister(String temperature, String purpose, int inOutType);

        void onCheckClick();

        void showCheckResult(UserCheckScanBean userCheckBean);
    }

    interface View2 extends BaseView {
        void initListener();

        void openSelectGoal();

        void setTvUserNameText(String s);

        void setSexText(String s);

        void setCardIdText(String s);

        void setInOutNumText(String s);

        void setRoomNumText(String s);

        void setLayoutVisible(int visible);

        void setLastRecordText(String s);

        /**
         * Takes a color resource id, not a packed color value, because the fragment resolves it
         * with ContextCompat.
         */
        void setLastRecordTextColor(int color);

        void setTemperatureText(String text);

        void setPurposeText(String text);

        void setOutEnabled(boolean isEnable);

        void setIntoEnabled(boolean isEnable);

        void setOutBackground(int backgroudId);

        void setIntoBackground(int backgroudId);

        void requestRegister(String passCardId, int inOutType, String temperature, String phone, String purpose);
    }
}
