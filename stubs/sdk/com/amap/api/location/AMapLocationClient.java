// Stand-in for the AMap location SDK's client; the device position is the system property "amap.location" = "lat,lng,province,city,district[,address]".
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Fixes reach the listener on the main thread after startLocation returns: once, or every interval
 * until stopLocation when the option does not ask for a single fix. The property is read at each fix;
 * without it (or when it cannot be read) the listener gets a nonzero error code.
 */
public class AMapLocationClient {

    private static final int NO_FIX = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationClientOption current = option;
            if (current.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, Math.max(1000, current.getInterval()));
            }
            if (listener != null) {
                listener.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readLocation() {
        String setting = System.getProperty("amap.location");
        if (setting == null || setting.trim().isEmpty()) {
            return new AMapLocation(NO_FIX, "no location fix: the amap.location setting is not given");
        }
        String[] parts = setting.split(",", 6);
        try {
            if (parts.length < 4 || parts[3].trim().isEmpty()) {
                throw new IllegalArgumentException();
            }
            String province = parts[2].trim();
            String city = parts[3].trim();
            String district = parts.length > 4 ? parts[4].trim() : "";
            String address = parts.length > 5 ? parts[5].trim() : province + city + district;
            return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    province, city, district, address);
        } catch (IllegalArgumentException e) {
            return new AMapLocation(NO_FIX, "no location fix: amap.location is not \"lat,lng,province,city,district[,address]\"");
        }
    }
}
