/*
 * Carries one candidate résumé as a plain data holder: scalar profile fields, a job objective, and
 * three lists of experience, education and project entries. Each field has a getter and setter,
 * and no method checks or changes values. Several accessors use underscored names such as
 * getChannel_job_id while the backing field is camelCase, so the bean property seen through the
 * accessors differs from the field name. toString prints all of this on one line.
 */
package com.gardevel.android_beichoo.dataModel.down;

import java.util.ArrayList;
import java.util.List;

public class Resume {
    private String competitive;
    private String origin;
    private String major;
    private String process;
    private String iconImgSrc;
    /**
     * Int fields such as this one default to 0 when never set, unlike the String fields, which
     * default to null.
     */
    private int mtime;
    private String seniority;
    private String channelJobId;
    private String deliverDate;
    /**
     * Stays null until setObjective is called, so callers of getObjective must handle null.
     */
    private JobObjective objective;
    private String evaluation;
    private String email;
    private String channel;
    private String degree;
    private String phone;
    /**
     * Starts as an empty list so getExperiences gives a usable list before any setter runs;
     * setExperiences replaces the reference outright, and passing null makes the getter return
     * null.
     */
    private List<ExperienceBean> experiences = new ArrayList<>();
    private String name;
    private String channelUserId;
    private int ctime;
    private String gender;
    /**
     * Age is kept as a String, not a number, so no parsing happens here.
     */
    private String age;
    private int isExtraResume;
    private int channelId;
    private String residence;
    private String resumePortrait;
    private String university;
    private int checkPhone;
    /**
     * Same rule as experiences: empty at construction, replaced as a whole by setEducations.
     */
    private List<EducationBean> educations = new ArrayList<>();
    /**
     * Same rule again for projects; the getter returns this very list, so adding to it changes the
     * résumé.
     */
    private List<ProjectBean> projects = new ArrayList<>();

    public String getCompetitive() {
        return competitive;
    }

    public void setCompetitive(String competitive) {
        this.competitive = competitive;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getIconImgSrc() {
        return iconImgSrc;
    }

    public void setIconImgSrc(String iconImgSrc) {
        this.iconImgSrc = iconImgSrc;
    }

    public int getMtime() {
        return mtime;
    }

    public void setMtime(int mtime) {
        this.mtime = mtime;
    }

    public String getSeniority() {
        return seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    /**
     * The accessor is named after channel_job_id while it reads channelJobId; the same split
     * applies to the other underscored getters and setters below.
     */
    public String getChannel_job_id() {
        return channelJobId;
    }

    public void setChannel_job_id(String channel_job_id) {
        this.channelJobId = channel_job_id;
    }

    /**
     * deliverDate is held as a String; no date parsing or format check happens in this class.
     */
    public String getDeliver_date() {
        return deliverDate;
    }

    public void setDeliver_date(String deliver_date) {
        this.deliverDate = deliver_date;
    }

    public JobObjective getObjective() {
        return objective;
    }

    public void setObjective(JobObjective objective) {
        this.objective = objective;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ExperienceBean> getExperiences() {
        return experiences;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up in
     * the résumé.
     */
    public void setExperiences(List<ExperienceBean> experiences) {
        this.experiences = experiences;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel_user_id() {
        return channelUserId;
    }

    public void setChannel_user_id(String channel_user_id) {
        this.channelUserId = channel_user_id;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns the raw int as stored; no mapping to a boolean is done here.
     */
    public int getIs_extra_resume() {
        return isExtraResume;
    }

    public void setIs_extra_resume(int is_extra_resume) {
        this.isExtraResume = is_extra_resume;
    }

    public int getChannel_id() {
        return channelId;
    }

    public void setChannel_id(int channel_id) {
        this.channelId = channel_id;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    /**
     * Same underscored pattern: resume_portrait maps onto resumePortrait.
     */
    public String getResume_portrait() {
        return resumePortrait;
    }

    public void setResume_portrait(String resume_portrait) {
        this.resumePortrait = resume_portrait;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    /**
     * Also a raw int, 0 unless set.
     */
    public int getCheck_phone() {
        return checkPhone;
    }

    public void setCheck_phone(int check_phone) {
        this.checkPhone = check_phone;
    }

    public List<EducationBean> getEducations() {
        return educations;
    }

    public void setEducations(List<EducationBean> educations) {
        this.educations = educations;
    }

    public List<ProjectBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectBean> projects) {
        this.projects = projects;
    }

    /**
     * Builds the text by plain concatenation, so null fields print as the word null and the lists
     * print through their own toString, which calls toString on each entry.
     */
    @Override
    public String toString() {
        // The header reads ResumeBean; each String value is wrapped in single quotes while
        // numbers, the objective and the lists are not.
        return "ResumeBean{" +
                "origin='" + origin + '\'' +
                ", major='" + major + '\'' +
                ", process='" + process + '\'' +
                ", iconImgSrc='" + iconImgSrc + '\'' +
                ", mtime=" + mtime +
                ", seniority='" + seniority + '\'' +
                ", channel_job_id='" + channelJobId + '\'' +
                ", deliver_date='" + deliverDate + '\'' +
                ", objective=" + objective +
                ", evaluation='" + evaluation + '\'' +
                ", email='" + email + '\'' +
                ", channel='" + channel + '\'' +
                ", degree='" + degree + '\'' +
                ", phone='" + phone + '\'' +
                ", experiences=" + experiences +
                ", name='" + name + '\'' +
                ", channel_user_id='" + channelUserId + '\'' +
                ", ctime=" + ctime +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", is_extra_resume=" + isExtraResume +
                ", channel_id=" + channelId +
                ", residence='" + residence + '\'' +
                ", resume_portrait='" + resumePortrait + '\'' +
                ", university='" + university + '\'' +
                ", check_phone=" + checkPhone +
                ", educations=" + educations +
                ", projects=" + projects +
                '}';
    }
}
