/*
 * Holds one education entry: university, degree and major as strings and period as a string list.
 * It can be written to an Android Parcel and read back.
 */
package com.gardevel.android_beichoo.dataModel.down;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EducationBean implements Parcelable {
    /**
     * Starts as an empty list when the no-argument constructor is used; the other constructors
     * replace it.
     */
    private List<String> period = new ArrayList<>();
    private String university;
    private String degree;
    private String major;

    public EducationBean() {

    }

    /**
     * Reads the three strings and then the list in exactly the order writeToParcel writes them. A
     * field added to one method must be added at the same place in the other, or every later value
     * lands in the wrong field.
     */
    protected EducationBean(Parcel in) {
        university = in.readString();
        degree = in.readString();
        major = in.readString();
        period = in.createStringArrayList();
    }

    public static final Creator<EducationBean> CREATOR = new Creator<EducationBean>() {
        @Override
        public EducationBean createFromParcel(Parcel in) {
            return new EducationBean(in);
        }

        @Override
        public EducationBean[] newArray(int size) {
            return new EducationBean[size];
        }
    };

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in this
     * bean.
     */
    public EducationBean(String university, String degree, String major, List<String> period) {
        this.university = university;
        this.degree = degree;
        this.major = major;
        this.period = period;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public List<String> getPeriod() {
        return period;
    }

    public void setPeriod(List<String> period) {
        this.period = period;
    }

    /**
     * Prints all four fields, with period in the list's own toString form.
     */
    @Override
    public String toString() {
        return "EducationBean{" +
                "university='" + university + '\'' +
                ", degree='" + degree + '\'' +
                ", major='" + major + '\'' +
                ", period=" + period +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(university);
        dest.writeString(degree);
        dest.writeString(major);
        dest.writeStringList(period);
    }
}
