/*
 * Carries one job intention between screens as a Parcel and to and from the server as four
 * strings. The Parcel constructor reads function, industry, salary and location in the same order
 * that writeToParcel writes them. Reordering one side without the other would put values into the
 * wrong fields. CREATOR is the entry point the platform uses to rebuild the bean.
 */
package com.gardevel.android_beichoo.dataModel.upload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One job intention of the user: function, industry ("a|b" for several), salary and location,
 * as user_info returns them under "intentions" and mod_user_info takes them.
 */
public class IntentionsBean implements Parcelable {
    private String function;
    private String industry;
    private String salary;
    private String location;

    /**
     * Leaves all four fields null, for code that fills the bean through its setters.
     */
    public IntentionsBean() {
    }

    public IntentionsBean(String function, String industry, String salary, String location) {
        this.function = function;
        this.industry = industry;
        this.salary = salary;
        this.location = location;
    }

    /**
     * The read order here must match the write order in writeToParcel exactly.
     */
    protected IntentionsBean(Parcel in) {
        function = in.readString();
        industry = in.readString();
        salary = in.readString();
        location = in.readString();
    }

    public static final Creator<IntentionsBean> CREATOR = new Creator<IntentionsBean>() {
        @Override
        public IntentionsBean createFromParcel(Parcel in) {
            return new IntentionsBean(in);
        }

        @Override
        public IntentionsBean[] newArray(int size) {
            return new IntentionsBean[size];
        }
    };

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(function);
        dest.writeString(industry);
        dest.writeString(salary);
        dest.writeString(location);
    }
}
