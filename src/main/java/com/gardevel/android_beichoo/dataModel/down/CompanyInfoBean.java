/*
 * Holds a company's profile as strings, together with team and environment, both lists of string
 * lists. The province, short name, city and area accessors use snake_case names while the fields
 * are camelCase, so property names seen through the accessors differ from the field names.
 */
package com.gardevel.android_beichoo.dataModel.down;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoBean {
    private String companyProvince;
    private String shortName;
    private String nature;
    private String introduce;
    private String companyCity;
    private String scale;
    private String name;
    private String address;
    private String logo;
    private String companyArea;
    private String industry;
    private String welfare;
    private String email;

    /**
     * Both lists start empty, so their getters return an empty list rather than null until a
     * setter stores something else, which may be null.
     */
    private List<List<String>> team = new ArrayList<>();
    private List<List<String>> environment = new ArrayList<>();

    public CompanyInfoBean() {

    }

    public String getCompany_province() {
        return companyProvince;
    }

    public void setCompany_province(String companyProvince) {
        this.companyProvince = companyProvince;
    }

    public String getShort_name() {
        return shortName;
    }

    public void setShort_name(String shortName) {
        this.shortName = shortName;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCompany_city() {
        return companyCity;
    }

    public void setCompany_city(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompany_area() {
        return companyArea;
    }

    public void setCompany_area(String companyArea) {
        this.companyArea = companyArea;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean. The same holds
     * for getEnvironment.
     */
    public List<List<String>> getTeam() {
        return team;
    }

    public void setTeam(List<List<String>> team) {
        this.team = team;
    }

    public List<List<String>> getEnvironment() {
        return environment;
    }

    public void setEnvironment(List<List<String>> environment) {
        this.environment = environment;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
