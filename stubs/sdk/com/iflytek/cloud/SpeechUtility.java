// Stand-in for iFlytek's SpeechUtility (com.iflytek.cloud): the speech service is not here, members the app calls.
package com.iflytek.cloud;

import android.content.Context;

/**
 * Registers the app with the speech service; keeps only the parameters here.
 */
public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
