// Stand-in for AMap search's PoiItem: one place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    /**
     * Unlike AMap's (id, point, title, snippet), this constructor takes province, city and
     * district.
     */
    public PoiItem(LatLonPoint latLonPoint, String provinceName, String cityName, String adName) {
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }
}
