package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

/**
 * Stand-in for the AMap location SDK, which can't be had here: one location fix, or an error code (0 = ok).
 * Province, city and district come from the extras "province", "city" and "district" of the Android location it was made from.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No location is known. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;

    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";

    AMapLocation(Location location, boolean needAddress) {
        super(location);
        Bundle extras = location.getExtras();
        if (needAddress && extras != null) {
            province = extras.getString("province", "");
            city = extras.getString("city", "");
            district = extras.getString("district", "");
        }
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
