// Stand-in for iFlytek's SpeechRecognizer (com.iflytek.cloud): the speech service is not here; keeps the parameters.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Dictation engine: holds its parameters. Init reports success, since nothing needs loading here;
 * recognition itself goes through {@link com.iflytek.cloud.ui.RecognizerDialog}.
 */
public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;
    private final Map<String, String> params = new HashMap<>();

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** Releases the engine: drops its parameters and the created instance. */
    public void destroy() {
        params.clear();
        synchronized (SpeechRecognizer.class) {
            if (recognizer == this) {
                recognizer = null;
            }
        }
    }
}
