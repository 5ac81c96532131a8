/*
 * Holds the fields of another user's workplace page, from portrait and education through the HR
 * contact and delivery id, plus the nested job objective. It has no logic: each field has a plain
 * getter and setter. The accessors of multi-word fields carry underscored names such as getHr_name
 * and getStart_time, while the fields are camelCase, so bean-style tools that derive property
 * names from accessors see hr_name, start_time and so on.
 */
package com.gardevel.android_beichoo.dataModel.down;

/**
 * Another user's workplace page as the workplace endpoint returns it. start_time is in seconds.
 */
public class ResumeInfo {
    private String portrait;
    private String sex;
    private String age;
    private String school;
    private String education;
    private String competitive;
    private String evaluation;
    private String hrName;
    private String hrCompany;
    private String deliveryId;
    /**
     * A long, so a seconds count fits without overflow; APIs that take milliseconds need it
     * multiplied by 1000, e.g. 60 becomes 60000.
     */
    private long startTime;
    /**
     * A nested object rather than a string; it stays null until set, so reading
     * getObjective().getStatus() needs a null check first.
     */
    private JobObjective objective;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCompetitive() {
        return competitive;
    }

    public void setCompetitive(String competitive) {
        this.competitive = competitive;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getHr_name() {
        return hrName;
    }

    public void setHr_name(String hr_name) {
        this.hrName = hr_name;
    }

    public String getHr_company() {
        return hrCompany;
    }

    public void setHr_company(String hr_company) {
        this.hrCompany = hr_company;
    }

    public String getDelivery_id() {
        return deliveryId;
    }

    public void setDelivery_id(String delivery_id) {
        this.deliveryId = delivery_id;
    }

    public long getStart_time() {
        return startTime;
    }

    public void setStart_time(long start_time) {
        this.startTime = start_time;
    }

    public JobObjective getObjective() {
        return objective;
    }

    public void setObjective(JobObjective objective) {
        this.objective = objective;
    }
}
