// Stand-in for AMap's AMapLocation (com.amap.api.location): a location with its address, members the app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix with its street address.
 */
public class AMapLocation extends Location {
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
