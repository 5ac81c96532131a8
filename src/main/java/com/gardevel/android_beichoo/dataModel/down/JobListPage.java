package com.gardevel.android_beichoo.dataModel.down;

import java.util.ArrayList;

/**
 * One page of a job list: the jobs, the number of pages and the total number of jobs.
 */
public class JobListPage {
    private int maxPage;
    private int num;
    private ArrayList<JobItem> jobList;

    public int getMax_page() {
        return maxPage;
    }

    public void setMax_page(int max_page) {
        this.maxPage = max_page;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ArrayList<JobItem> getJob_list() {
        return jobList;
    }

    public void setJob_list(ArrayList<JobItem> job_list) {
        this.jobList = job_list;
    }
}
