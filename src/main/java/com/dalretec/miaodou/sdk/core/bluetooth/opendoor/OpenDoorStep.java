package com.dalretec.miaodou.sdk.core.bluetooth.opendoor;

/**
 * One step of an open-door request, stamped with the time it was taken.
 */
public class OpenDoorStep {
    private final long time = System.currentTimeMillis();

    public long getTime() {
        return time;
    }
}
