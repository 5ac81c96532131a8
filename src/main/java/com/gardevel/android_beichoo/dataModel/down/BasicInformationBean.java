package com.gardevel.android_beichoo.dataModel.down;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The basic-information part of a resume as the basic-information screen edits it, with the
 * job-seeking status taken from the resume's objective.
 */
public class BasicInformationBean implements Parcelable {
    private String portrait;
    private String status;
    private String name;
    private String age;
    private String gender;
    private String university;
    private String major;
    private String degree;
    private String seniority;

    public BasicInformationBean() {
    }

    protected BasicInformationBean(Parcel in) {
        portrait = in.readString();
        status = in.readString();
        name = in.readString();
        age = in.readString();
        gender = in.readString();
        university = in.readString();
        major = in.readString();
        degree = in.readString();
        seniority = in.readString();
    }

    public static final Creator<BasicInformationBean> CREATOR = new Creator<BasicInformationBean>() {
        @Override
        public BasicInformationBean createFromParcel(Parcel in) {
            return new BasicInformationBean(in);
        }

        @Override
        public BasicInformationBean[] newArray(int size) {
            return new BasicInformationBean[size];
        }
    };

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSeniority() {
        return seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(portrait);
        dest.writeString(status);
        dest.writeString(name);
        dest.writeString(age);
        dest.writeString(gender);
        dest.writeString(university);
        dest.writeString(major);
        dest.writeString(degree);
        dest.writeString(seniority);
    }
}
