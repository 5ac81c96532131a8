/*
 * Binds one collected job to a list row: it holds the job and a list of tag strings built from the
 * job's welfare data, and each setter notifies data-binding listeners with a fixed property id.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.utils.ResumeUtils;

import java.util.ArrayList;

public class CollectionJobItemViewModel extends BaseObservable {
  private JobItem jobDetails;
  private ArrayList<String> tagList;
  private Context context;

  @Bindable
  public JobItem getJobDetails() {
    return jobDetails;
  }

  public void setJobDetails(JobItem jobDetails) {
    this.jobDetails = jobDetails;
    notifyPropertyChanged(98);
  }

  @Bindable
  public ArrayList<String> getTagList() {
    return tagList;
  }

  public void setTagList(ArrayList<String> tagList) {
    this.tagList = tagList;
    notifyPropertyChanged(166);
  }

  public CollectionJobItemViewModel(Context context, JobItem jobDetails) {
    this.context = context;
    this.jobDetails = jobDetails;
    // jobDetails must not be null here. A null welfare gives an empty list, never null, so tagList
    // is always a list after construction.
    if (this.jobDetails.getWelfare() != null) {

      tagList = ResumeUtils.convertWelfare(this.jobDetails.getWelfare());

    } else {
      tagList = new ArrayList<>();
    }

  }
}
