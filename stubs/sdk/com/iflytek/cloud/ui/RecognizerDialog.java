// Stand-in for iFlytek's RecognizerDialog (com.iflytek.cloud.ui): the speech service is not here, so showing it reports that error.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

/**
 * Dictation dialog. Without the cloud speech service, {@link #show()} reports
 * {@link ErrorCode#ERROR_NO_NETWORK} to the listener, as the real dialog does when it cannot reach
 * the service.
 */
public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onError(new SpeechError(ErrorCode.ERROR_NO_NETWORK, "语音服务不可用"));
        }
    }
}
