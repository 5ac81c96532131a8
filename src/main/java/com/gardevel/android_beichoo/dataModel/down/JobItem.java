/*
 * Carries one job record between the backend's JSON and the screens, with fastjson filling and
 * reading it through the public accessors rather than the fields. The snake_case accessor names
 * tie each value to its JSON key, while the camelCase field names never appear in the JSON.
 */
package com.gardevel.android_beichoo.dataModel.down;

import android.text.Spanned;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One job as the job list, job details, collection and delivery endpoints return it. collect is 1
 * when the user has saved the job. spanned is the info text rendered for display; it is set on the
 * client and never read from or written to JSON.
 */
public class JobItem {
    /**
     * Every field except collect, deliveryStatus and spanned is a String kept as received. An
     * absent key leaves the field null, so callers must check before they parse or display it.
     */
    private String id;
    private String jobId;
    private String name;
    private String companyName;
    private String companyUrl;
    private String channel;
    private String userId;
    private String salaryFrom;
    private String salaryTo;
    private String degreeFrom;
    private String workYear;
    private String area;
    private String address;
    /**
     * Coordinates stay as text; any map or distance code has to parse them, and a null or
     * malformed value fails at that point, not here.
     */
    private String latitude;
    private String longitude;
    private String welfare;
    private String info;
    private String logo;
    private String portrait;
    private String hrName;
    private String hrJob;
    private String hrCompany;
    private String refreshDate;
    private String mtime;
    private String status;
    /**
     * A missing key leaves this at 0, which reads the same as a job the user has not saved.
     */
    private int collect;
    /**
     * Like collect, this is 0 both when the key is absent and when the server sends 0, so the two
     * cases cannot be told apart.
     */
    private int deliveryStatus;
    private Spanned spanned;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * fastjson takes the property name from the accessor, so getJob_id maps to the key job_id.
     * Renaming it to getJobId would change the key it writes.
     */
    public String getJob_id() {
        return jobId;
    }

    public void setJob_id(String job_id) {
        this.jobId = job_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany_name() {
        return companyName;
    }

    public void setCompany_name(String company_name) {
        this.companyName = company_name;
    }

    public String getCompany_url() {
        return companyUrl;
    }

    public void setCompany_url(String company_url) {
        this.companyUrl = company_url;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getHr_name() {
        return hrName;
    }

    public void setHr_name(String hr_name) {
        this.hrName = hr_name;
    }

    public String getHr_job() {
        return hrJob;
    }

    public void setHr_job(String hr_job) {
        this.hrJob = hr_job;
    }

    public String getHr_company() {
        return hrCompany;
    }

    public void setHr_company(String hr_company) {
        this.hrCompany = hr_company;
    }

    public String getRefresh_date() {
        return refreshDate;
    }

    public void setRefresh_date(String refresh_date) {
        this.refreshDate = refresh_date;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getDelivery_status() {
        return deliveryStatus;
    }

    public void setDelivery_status(int delivery_status) {
        this.deliveryStatus = delivery_status;
    }

    /**
     * Both accessors carry the annotation because fastjson uses the getter when writing and the
     * setter when reading. Leaving either one unmarked would let the Spanned take part in that
     * direction.
     */
    @JSONField(serialize = false, deserialize = false)
    public Spanned getSpanned() {
        return spanned;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setSpanned(Spanned spanned) {
        this.spanned = spanned;
    }
}
