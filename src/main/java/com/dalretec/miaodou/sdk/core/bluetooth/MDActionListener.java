package com.dalretec.miaodou.sdk.core.bluetooth;

import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.util.List;

/**
 * What MiaodouKeyAgent tells the app about scanning and opening.
 */
public interface MDActionListener {
    void scaningDevices();

    void findAvaliableKey(MDVirtualKey key);

    void onComplete(int type, MDVirtualKey key);

    void onError(int type, int code);

    void onError(int type, int code, MDVirtualKey key);

    void onOpendoorGetSurpirsed(List<BigSurprise> surprises);

    void onDisconnect();
}
