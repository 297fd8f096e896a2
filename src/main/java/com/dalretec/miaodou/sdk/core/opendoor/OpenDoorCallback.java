package com.dalretec.miaodou.sdk.core.opendoor;

/**
 * Result of an opening through BleManager2: success, or an error code (see
 * MiaodouKeyAgent.getErrorMsg).
 */
public interface OpenDoorCallback {
    void onSuccess();

    void onFailure(int errorCode);
}
