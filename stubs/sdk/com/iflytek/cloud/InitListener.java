// Stand-in for iFlytek's InitListener (com.iflytek.cloud).
package com.iflytek.cloud;

/**
 * Init result of a recognizer: 0 is success, any other value an error code.
 */
public interface InitListener {
    void onInit(int code);
}
