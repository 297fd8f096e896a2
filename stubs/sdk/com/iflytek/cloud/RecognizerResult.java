// Stand-in for iFlytek's RecognizerResult (com.iflytek.cloud).
package com.iflytek.cloud;

/**
 * One chunk of dictation result, as the service's JSON text.
 */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
