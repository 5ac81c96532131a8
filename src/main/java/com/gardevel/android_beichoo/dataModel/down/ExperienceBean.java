package com.gardevel.android_beichoo.dataModel.down;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One work experience of a resume. period is [from, to].
 */
public class ExperienceBean implements Parcelable {
    private String company;
    private String details;
    private List<String> period = new ArrayList<>();

    public ExperienceBean() {
    }

    /**
     * The editor passes "" for the first, second and fourth arguments; nothing reads them, so
     * they are not kept.
     */
    public ExperienceBean(String unused1, String unused2, String details, String unused4, String company,
                          List<String> period) {
        this.details = details;
        this.company = company;
        this.period = period;
    }

    protected ExperienceBean(Parcel in) {
        company = in.readString();
        details = in.readString();
        period = in.createStringArrayList();
    }

    public static final Creator<ExperienceBean> CREATOR = new Creator<ExperienceBean>() {
        @Override
        public ExperienceBean createFromParcel(Parcel in) {
            return new ExperienceBean(in);
        }

        @Override
        public ExperienceBean[] newArray(int size) {
            return new ExperienceBean[size];
        }
    };

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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
        dest.writeString(company);
        dest.writeString(details);
        dest.writeStringList(period);
    }
}
