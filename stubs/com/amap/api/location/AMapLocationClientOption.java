package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK, which can't be had here: the options of a location request (see AMapLocationClient).
 * The stand-in always answers once from the device's last known location, so only needAddress has an effect.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
