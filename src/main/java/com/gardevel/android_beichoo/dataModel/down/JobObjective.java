package com.gardevel.android_beichoo.dataModel.down;

/**
 * The "objective" part of a resume; status is the job seeker's current job-seeking state.
 */
public class JobObjective {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
