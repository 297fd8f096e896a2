// Stand-in for the lock's open-door protocol (the device side is not here): frames the key with the SDK's FrameEncoder and reads the lock's status reply.
package com.dalretec.miaodou.sdk.core.protocol;

import com.dalretec.miaodou.sdk.common.util.JsonUtils;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.dalretec.miaodou.sdk.core.packet.FrameEncoder;

/**
 * Builds the open request written to a lock and parses its reply.
 * <p>
 * Request: the key's id, server id and password with the time flag, framed and encrypted by
 * {@link FrameEncoder} with the key's password. Reply (payload after the agent has removed the
 * frame's ends): text starting "00" = opened ("0"), "01" = refused ("1"), "02" = device invalid
 * ("2"); anything else cannot be parsed ("").
 */
public class MDKeyProtocol {
    private static final MDKeyProtocol INSTANCE = new MDKeyProtocol();

    public static MDKeyProtocol getInstance() {
        return INSTANCE;
    }

    public byte[] buildRequest(MDVirtualKey key, String overTimeFlag, long currentTime) {
        if (key == null) {
            return null;
        }
        FrameEncoder encoder = new FrameEncoder(key.server_ssid, key.dataPassword, true);
        String id = key.id2 == null ? key.getID2() : key.id2;
        return encoder.encodeRequest(String.valueOf(id), String.valueOf(key.server_id),
                String.valueOf(overTimeFlag), "01", "000000", currentTime);
    }

    public String parseResponse(byte[] response, MDVirtualKey key) {
        if (response == null || response.length < 2) {
            return "";
        }
        String status = new String(response, 0, 2);
        if ("00".equals(status)) {
            return "0";
        } else if ("01".equals(status)) {
            return "1";
        } else if ("02".equals(status)) {
            return "2";
        }
        return "";
    }

    /** Whether the connection is closed after a successful opening. */
    public boolean needDisconnect() {
        return true;
    }

    public static String toHexString(byte[] bytes) {
        return JsonUtils.toHexString(bytes);
    }
}
