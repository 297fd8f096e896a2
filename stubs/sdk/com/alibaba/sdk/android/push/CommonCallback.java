// Stand-in for Alibaba cloud push's CommonCallback (com.alibaba.sdk.android.push).
package com.alibaba.sdk.android.push;

/**
 * Result of a push-service call.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
