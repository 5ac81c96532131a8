/*
 * Holds a person's profile: strings for personal details, schooling, job and income, a list of
 * resume maps, a list of IntentionsBean, counts, resume details and a few more fields. It
 * implements Parcelable, but the parcel covers only the fields from hrCompany through intentions.
 * After a round trip, collectNum, deliveryNum, guestNum, enclosureResume, resumeName,
 * modResumeTime, jobNum, lastJob and headCopy come back as null or 0. Most accessors use
 * snake_case names such as getHr_company, while the fields are camelCase.
 */
package com.gardevel.android_beichoo.dataModel.down;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalBeen implements Parcelable {

    private String hrCompany;
    private String portrait;
    private String name;
    private String sex;
    private String age;
    private String education;
    private String location;
    private String height;
    private String school;
    private String major;
    private String hrJob;
    private String income;
    /**
     * Elements are raw Maps. writeList writes each element with Parcel.writeValue, so these maps
     * may only hold values a Parcel can write.
     */
    private List<Map> resumeList;
    /**
     * Starts empty for the no-argument constructor; the parcel constructor replaces it with the
     * list it reads back.
     */
    private ArrayList<IntentionsBean> intentions = new ArrayList<>();
    private String collectNum;
    private String deliveryNum;
    private String guestNum;

    private String enclosureResume;
    private String resumeName;
    private long modResumeTime;
    private int jobNum;

    private String lastJob;

    private String headCopy;

    /**
     * Reads the twelve strings, then resumeList, then intentions, in the same order writeToParcel
     * writes them. A Parcel has no field names, so if the two methods fall out of step, each value
     * lands in the wrong field.
     */
    protected PersonalBeen(Parcel in) {
        hrCompany = in.readString();
        portrait = in.readString();
        name = in.readString();
        sex = in.readString();
        age = in.readString();
        education = in.readString();
        location = in.readString();
        height = in.readString();
        school = in.readString();
        major = in.readString();
        hrJob = in.readString();
        income = in.readString();
        // readList appends into an existing list, so a fresh one is created first. The Map class
        // loader is passed for rebuilding the elements.
        resumeList = new ArrayList<>();
        in.readList(resumeList, Map.class.getClassLoader());
        // Rebuilds each element through IntentionsBean.CREATOR, matching writeTypedList in
        // writeToParcel.
        intentions = in.createTypedArrayList(IntentionsBean.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<PersonalBeen> CREATOR = new Creator<PersonalBeen>() {
        @Override
        public PersonalBeen createFromParcel(Parcel in) {
            return new PersonalBeen(in);
        }

        @Override
        public PersonalBeen[] newArray(int size) {
            return new PersonalBeen[size];
        }
    };

    public String getLast_job() {
        return lastJob;
    }

    public String getHeadCopy() {
        return headCopy;
    }

    public void setHeadCopy(String headCopy) {
        this.headCopy = headCopy;
    }

    public void setLast_job(String lastJob) {
        this.lastJob = lastJob;
    }

    public int getJob_num() {
        return jobNum;
    }

    public void setJob_num(int jobNum) {
        this.jobNum = jobNum;
    }

    public String getEnclosure_resume() {
        return enclosureResume;
    }

    public void setEnclosure_resume(String enclosureResume) {
        this.enclosureResume = enclosureResume;
    }

    public String getResume_name() {
        return resumeName;
    }

    public void setResume_name(String resumeName) {
        this.resumeName = resumeName;
    }

    public long getMod_resume_time() {
        return modResumeTime;
    }

    public void setMod_resume_time(long modResumeTime) {
        this.modResumeTime = modResumeTime;
    }

    public PersonalBeen() {

    }

    public String getGuest_num() {
        return guestNum;
    }

    public void setGuest_num(String guestNum) {
        this.guestNum = guestNum;
    }

    public String getDelivery_num() {
        return deliveryNum;
    }

    public void setDelivery_num(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getCollect_num() {
        return collectNum;
    }

    public void setCollect_num(String collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public ArrayList<IntentionsBean> getIntentions() {
        return intentions;
    }

    public void setIntentions(ArrayList<IntentionsBean> intentions) {
        this.intentions = intentions;
    }

    public String getHr_company() {
        return hrCompany;
    }

    public void setHr_company(String hrCompany) {
        this.hrCompany = hrCompany;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getHr_job() {
        return hrJob;
    }

    public void setHr_job(String hrJob) {
        this.hrJob = hrJob;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * resumeList has no default, so this is null for a bean made with the no-argument constructor
     * until a setter runs. After unparceling it is never null, because the parcel constructor
     * creates the list.
     */
    public List<Map> getResume_list() {
        return resumeList;
    }

    public void setResume_list(List<Map> resumeList) {
        this.resumeList = resumeList;
    }


    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the parcel constructor: twelve strings, then resumeList,
     * then intentions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hrCompany);
        dest.writeString(portrait);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(education);
        dest.writeString(location);
        dest.writeString(height);
        dest.writeString(school);
        dest.writeString(major);
        dest.writeString(hrJob);
        dest.writeString(income);
        dest.writeList(resumeList);
        dest.writeTypedList(intentions);
    }
}
