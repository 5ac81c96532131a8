/*
 * Pairs a job name with a click flag. Both come from the constructor and can be changed later
 * through setters.
 */
package com.gardevel.android_beichoo.dataModel;

public class JobItem {
    private String jobName;
    private boolean click;

    public JobItem(String jobName, boolean click) {
        this.jobName = jobName;
        this.click = click;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
