// Stand-in for iFlytek's ErrorCode (com.iflytek.cloud): the codes the stand-ins report.
package com.iflytek.cloud;

/**
 * Error codes of the speech service.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech service cannot be reached. */
    public static final int ERROR_NO_NETWORK = 20001;
}
