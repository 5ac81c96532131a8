/*
 * Holds one company's details, mostly as strings, plus ctime and mtime as ints and environment as
 * a list of string lists. The only constructor takes no arguments, so every field starts as null
 * or 0 and is filled through the setters.
 */
package com.gardevel.android_beichoo.dataModel.down;

import java.util.ArrayList;

public class CompanyDetailBean {
    private String website;
    private String scale;
    private int ctime;
    private String nature;
    private String url;
    private String industry;
    private String address;
    /**
     * The coordinates are stored as text, so they must be parsed before they are used as numbers.
     */
    private String longitude;
    private String introduce;
    private int mtime;
    private String latitude;
    private String name;
    private String welfare;
    private String companyArea;
    /**
     * Nested lists. The getter returns the stored list itself, so changes made through it change
     * this bean.
     */
    private ArrayList<ArrayList<String>> environment;
    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public ArrayList<ArrayList<String>> getEnvironment() {
        return environment;
    }

    public void setEnvironment(ArrayList<ArrayList<String>> environment) {
        this.environment = environment;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    /**
     * The accessor pair is named company_area while the field is companyArea. Code that maps by
     * accessor name sees company_area; code that maps by field name sees companyArea.
     */
    public String getCompany_area() {
        return companyArea;
    }

    public void setCompany_area(String companyArea) {
        this.companyArea = companyArea;
    }

    public CompanyDetailBean() {
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }



    public int getMtime() {
        return mtime;
    }

    public void setMtime(int mtime) {
        this.mtime = mtime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
