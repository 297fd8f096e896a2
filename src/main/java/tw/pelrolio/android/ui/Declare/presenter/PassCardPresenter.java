/*
 * Shows a pass card's QR code and holder details: parseIntent reads the card id from the intent,
 * loadQrCode draws the code and asks the view to fetch the card, and showCheckResult fills the
 * text fields from that result.
 */
package tw.pelrolio.android.ui.Declare.presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import tw.pelrolio.android.bean.Declare.UserCheckScanBean;
import tw.pelrolio.android.ui.Declare.contract.UserQrCodeContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.QrCodeUtils;

public class PassCardPresenter implements UserQrCodeContract.Presenter {
    private UserQrCodeContract.View2 view;
    private String passCardId;

    public PassCardPresenter(UserQrCodeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void parseIntent(Intent intent) {
        passCardId = intent.getStringExtra("mPassCardID");
        view.initActionBar();
        if (CommonUtils.isStringEmpty(passCardId)) {
            // An empty id schedules a message and exit one second later, but loadQrCode below
            // still runs at once with that id.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("");
                    view.exit();
                }
            }, 1000L);
        }
        loadQrCode();
    }

    private void loadQrCode() {
        try {
            Bitmap image = QrCodeUtils.encodeQrCode(passCardId);
            view.setImageBitmap(image);
        } catch (WriterException e) {

            // If encoding fails no image is set, yet the card lookup below is still requested.
            e.printStackTrace();
        }
        view.getScanPassCard(passCardId);
    }

    @Override
    public void showCheckResult(UserCheckScanBean info) {
        // A null result leaves the fields unchanged.
        if (info != null) {
            view.setTvUserNameText(info.getPersonName());
            view.setTvCardIdText(info.getIDNumber());
            view.setTvRoomNumText(info.getRoomSign());
            view.setTvUserTypeText(info.getRelation() + "" + info.getPassTypeName() + "");
        }
    }
}
