package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK, which can't be had here: the callback that receives a location (see AMapLocationClient).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
