/*
 * Holds one city entry for the index bar: the city name is the indexed text, and a top entry skips
 * pinyin conversion and its floating header.
 */
package com.gardevel.android_beichoo.dataModel.down;

import com.gardevel.android_beichoo.IndexBar.model.IndexEntry;

public class City extends IndexEntry {
    private String city;
    private boolean top;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * Returns this so the call can be chained.
     */
    public City setTop(boolean top) {
        this.top = top;
        return this;
    }

    @Override
    public String getTarget() {
        return this.city;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !top;
    }

    @Override
    public boolean isShowSuspension() {
        return !top;
    }
}
