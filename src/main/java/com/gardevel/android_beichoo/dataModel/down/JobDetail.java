package com.gardevel.android_beichoo.dataModel.down;

import java.io.Serializable;

/**
 * A job posting as the recruiter writes it: the draft kept in UserPrefs and the body of add_job
 * and mod_job. Salaries are kept as entered ("5k"). Serializable, so SerializableJob keeps these
 * fields when it travels in an Intent.
 */
public class JobDetail implements Serializable {
    private String jobId;
    private String companyName;
    private String companyEmail;
    private String industry;
    private String function;
    private String name;
    private String salaryFrom;
    private String salaryTo;
    private String degreeFrom;
    private String workYear;
    private String address;
    private String area;
    private String latitude;
    private String longitude;
    private String info;

    public String getJob_id() {
        return jobId;
    }

    public void setJob_id(String job_id) {
        this.jobId = job_id;
    }

    public String getCompany_name() {
        return companyName;
    }

    public void setCompany_name(String company_name) {
        this.companyName = company_name;
    }

    public String getCompany_email() {
        return companyEmail;
    }

    public void setCompany_email(String company_email) {
        this.companyEmail = company_email;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalary_from() {
        return salaryFrom;
    }

    public void setSalary_from(String salary_from) {
        this.salaryFrom = salary_from;
    }

    public String getSalary_to() {
        return salaryTo;
    }

    public void setSalary_to(String salary_to) {
        this.salaryTo = salary_to;
    }

    public String getDegree_from() {
        return degreeFrom;
    }

    public void setDegree_from(String degree_from) {
        this.degreeFrom = degree_from;
    }

    public String getWork_year() {
        return workYear;
    }

    public void setWork_year(String work_year) {
        this.workYear = work_year;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
