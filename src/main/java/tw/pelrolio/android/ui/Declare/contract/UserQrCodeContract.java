/*
 * Contract between UserQrCodeActivity and its presenter. The presenter reads the launch intent and
 * receives scan results. The view shows the code bitmap and four text fields, closes itself and
 * sends scan requests.
 */
package tw.pelrolio.android.ui.Declare.contract;

import android.content.Intent;
import android.graphics.Bitmap;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface UserQrCodeContract {
    interface Presenter {

        void parseIntent(Intent intent);

        void showCheckResult(UserCheckScanBean userCheckBean);
    }


    interface View2 extends BaseView {
        void initActionBar();

        void setImageBitmap(Bitmap bitmap);

        void setTvUserNameText(String s);

        void setTvCardIdText(String s);

        void setTvRoomNumText(String s);

        void setTvUserTypeText(String s);

        void exit();

        void getScanPassCard(String passCardID);
    }

}
