/*
 * Holds one city's name, proId, citySort and pinyin as strings. The no-argument constructor leaves
 * all four null; the other constructor sets all four.
 */
package com.gardevel.android_beichoo.dataModel.down;

public class CityBean {
    private String cityName;
    private String proId;
    private String citySort;
    private String pinyin;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public CityBean() {
        super();
    }

    public CityBean(String cityName, String proId, String citySort, String pinyin) {
        this.cityName = cityName;
        this.proId = proId;
        this.citySort = citySort;
        this.pinyin=pinyin;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getCitySort() {
        return citySort;
    }

    public void setCitySort(String citySort) {
        this.citySort = citySort;
    }

    /**
     * The text lists name, proId and citySort but leaves out pinyin, so two beans that differ only
     * in pinyin print the same.
     */
    @Override
    public String toString() {
        return "CityBean{" +
                "CityName='" + cityName + '\'' +
                ", ProId='" + proId + '\'' +
                ", CitySort='" + citySort + '\'' +
                '}';
    }
}
