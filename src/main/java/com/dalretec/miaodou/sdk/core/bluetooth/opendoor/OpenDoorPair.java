/*
 * Bundles one open-door request: the target device string, the virtual key, a growing list of
 * steps, and the creation time in milliseconds as a string; the queue passes it to the Bluetooth
 * controller, which can track progress through addStep and getLastStep.
 */
package com.dalretec.miaodou.sdk.core.bluetooth.opendoor;

import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorPair {

    private String device;
    private MDVirtualKey key;
    private List<OpenDoorStep> steps;
    private String timestamp;

    public OpenDoorPair(String device, MDVirtualKey key) {
        this.device = device;
        this.key = key;
        this.steps = new ArrayList<OpenDoorStep>();
        this.timestamp = System.currentTimeMillis() + "";
    }

    public String getDevice() {
        return this.device;
    }

    @Override
    public String toString() {
        // Reads key.server_ssid, so the key must be non-null here.
        return "OpenDoorPair [device=" + device + ", k="
                + key.server_ssid + "]";
    }

    public void addStep() {
        OpenDoorStep step = new OpenDoorStep();
        steps.add(step);
    }

    public OpenDoorStep getLastStep() {
        if (steps == null || steps.size() < 1)
            return null;

        int lastIndex = steps.size() - 1;
        return steps.get(lastIndex);
    }
}
