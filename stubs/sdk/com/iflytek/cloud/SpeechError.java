// Stand-in for iFlytek's SpeechError (com.iflytek.cloud).
package com.iflytek.cloud;

/**
 * An error of the speech service with its code and description.
 */
public class SpeechError extends Exception {
    private final int mErrorCode;
    private final String mDescription;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
        mDescription = description;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mDescription;
    }

    /** The description, followed by the code when {@code includeCode} is set. */
    public String getPlainDescription(boolean includeCode) {
        return includeCode ? mDescription + "(错误码:" + mErrorCode + ")" : mDescription;
    }
}
