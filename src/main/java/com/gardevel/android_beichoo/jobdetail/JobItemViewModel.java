/*
 * Wraps one JobItem for a bound list row. It turns the job's welfare data into a tag list once, at
 * construction, so the row reads a ready list. The setters notify data-binding observers when the
 * job or the tags are replaced.
 */
package com.gardevel.android_beichoo.jobdetail;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.utils.ResumeUtils;

import java.util.ArrayList;

public class JobItemViewModel extends BaseObservable {
    private Context context;
    private JobItem jobDetails;
    private ArrayList<String> tagList;

    @Bindable
    public ArrayList<String> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
        notifyPropertyChanged(166);
    }

    public JobItemViewModel(Context context, JobItem jobDetails) {
        this.context = context;
        this.jobDetails = jobDetails;
        // A job without welfare data gets an empty tag list rather than null.
        if (this.jobDetails.getWelfare() != null) {
            this.tagList = ResumeUtils.convertWelfare(jobDetails.getWelfare());
        } else {
            this.tagList = new ArrayList<>();
        }
    }

    @Bindable
    public JobItem getJobDetails() {
        return jobDetails;
    }

    public void setJobDetails(JobItem jobDetails) {
        this.jobDetails = jobDetails;
        notifyPropertyChanged(98);
    }

}
