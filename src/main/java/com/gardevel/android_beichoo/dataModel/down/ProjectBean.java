/*
 * Holds one project entry of a resume and passes it between components as a Parcel. The Parcel
 * constructor reads project, details and period in the same order that writeToParcel writes them,
 * so the two must change together. CREATOR is what the platform calls to rebuild instances.
 */
package com.gardevel.android_beichoo.dataModel.down;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One project experience of a resume. period is [from, to].
 */
public class ProjectBean implements Parcelable {
    private String project;
    private String details;
    /**
     * Starts as an empty list, so a bean built with the no-argument constructor has a period
     * before setPeriod is called.
     */
    private List<String> period = new ArrayList<>();

    public ProjectBean() {
    }

    /**
     * The editor passes "" for the second argument; nothing reads it, so it is not kept.
     */
    public ProjectBean(String project, String unused2, String details, List<String> period) {
        this.project = project;
        this.details = details;
        // The caller's list is stored as is, so later changes to it show through getPeriod.
        this.period = period;
    }

    protected ProjectBean(Parcel in) {
        project = in.readString();
        details = in.readString();
        // Rebuilds period as a new string list from what writeStringList put into the Parcel.
        period = in.createStringArrayList();
    }

    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<String> getPeriod() {
        return period;
    }

    public void setPeriod(List<String> period) {
        this.period = period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(project);
        dest.writeString(details);
        dest.writeStringList(period);
    }
}
