/*
 * Drives a three-level job picker (industry, job, sub-job) whose tree is parsed from the asset
 * objectivejob.json. The constructor wires three adapters onto three in-place lists, then loads
 * the asset off the UI thread and fills the lists with the first industry's jobs and the first
 * job's sub-jobs. An industry click rebuilds both lower lists and shows the mask. A job click
 * rebuilds the sub-job list. A sub-job click puts its name and a combined code into the result
 * Intent, sets result code 9 and finishes the activity. maskHide hides the mask and clears the
 * industry highlight.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.dataModel.JobItem;
import com.gardevel.android_beichoo.utils.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe: 求职意向ViewModel
 */

public class ObjectiveJobViewModel extends BaseObservable {
    private Activity activity;
    private LinearLayoutManager  manager1;
    private LinearLayoutManager manager3;
    private LinearLayoutManager manager2;
    /**
     * Starts hidden; the industry click handler makes it VISIBLE and maskHide sets it back to
     * GONE.
     */
    private int maskVisible = View.GONE;
    /**
     * Parsed tree. Top-level keys are industry names. Each industry object holds a "code" string
     * plus one object per job. Each job object holds a "code" string plus one string value per
     * sub-job. It stays null until the background load finishes.
     */
    private JSONObject jobJson;
    /**
     * Each adapter is built on one of these list objects, and every handler edits them in place
     * with clear, add and set before notifying. Replacing a list would leave its adapter on the
     * old object.
     */
    private List<JobItem> industries = new ArrayList<>();
    private List<JobItem> jobs = new ArrayList<>();
    private List<JobItem> subJobs = new ArrayList<>();
    /**
     * Positions of the highlighted rows, used to unhighlight the previous row on the next click.
     */
    private int selectedIndustryIndex = 0, selectedJobIndex = 0;
    /**
     * Current industry and job names, used as keys into jobJson by the job and sub-job handlers.
     */
    private String selectedIndustry, selectedJob;
    private BaseRecyclerAdapter adapter1, adapter2, adapter3;

    public ObjectiveJobViewModel(final Activity activity) {
        this.activity = activity;
        this.manager1 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        this.manager3 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        this.manager2 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        adapter1 = new BaseRecyclerAdapter(R.layout.objective_job_item1, 95, industries);
        adapter2 = new BaseRecyclerAdapter(R.layout.objective_job_item2, 95, jobs);
        adapter3 = new BaseRecyclerAdapter(R.layout.objective_job_item3, 95, subJobs);
        adapter1.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Unhighlights the old industry row and highlights the clicked one. It then
                // rebuilds jobs from the industry's keys and sub-jobs from its first job's keys.
                JobItem clickedIndustry = industries.get(position);
                JobItem previousIndustry = industries.get(selectedIndustryIndex);
                previousIndustry.setClick(false);
                industries.set(selectedIndustryIndex, previousIndustry);
                selectedIndustry = clickedIndustry.getJobName();
                clickedIndustry.setClick(true);
                industries.set(position, clickedIndustry);
                jobs.clear();
                subJobs.clear();
                try {
                    Iterator<String> keyIterator = jobJson.getJSONObject(selectedIndustry).keys();
                    while (keyIterator.hasNext()) {
                        String temp = keyIterator.next();
                        // Every level mixes its own "code" entry in with the child names, so that
                        // key is skipped to keep it out of the lists.
                        if(temp.equals("code"))continue;
                        jobs.add(new JobItem(temp, false));
                    }
                    // The first job is preselected, so the sub-job list shows that job's children
                    // straight away. An industry object with no job keys leaves jobs empty, and
                    // get(0) then throws.
                    JobItem jobItem = jobs.get(0);
                    jobItem.setClick(true);
                    jobs.set(0,jobItem);
                    // Recorded only here, after the job list is built, so a JSONException before
                    // this point keeps the old index.
                    selectedIndustryIndex = position;
                    selectedJob = jobs.get(0).getJobName();
                    keyIterator = jobJson.getJSONObject(selectedIndustry)
                            .getJSONObject(selectedJob).keys();
                    while (keyIterator.hasNext()) {
                        String temp = keyIterator.next();
                        if(temp.equals("code"))continue;
                        subJobs.add(new JobItem(temp, false));
                    }
                    // Showing the mask marks that a selection is in progress; maskHide undoes it.
                    setMaskVisible(View.VISIBLE);
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    adapter3.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        adapter2.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Same swap-highlight pattern as the industry handler, one level down. The
                // sub-jobs of the clicked job under selectedIndustry replace the old list.
                subJobs.clear();
                JobItem nowClickJob = jobs.get(position);
                selectedJob = nowClickJob.getJobName();
                JobItem temp = jobs.get(selectedJobIndex);
                temp.setClick(false);
                jobs.set(selectedJobIndex, temp);
                nowClickJob.setClick(true);
                jobs.set(position, nowClickJob);
                selectedJobIndex = position;
                try {
                    Iterator<String> keyIterator = jobJson.getJSONObject(selectedIndustry)
                            .getJSONObject(selectedJob).keys();
                    while (keyIterator.hasNext()) {
                        String subJobName = keyIterator.next();
                        if(subJobName.equals("code"))continue;
                        subJobs.add(new JobItem(subJobName, false));
                    }
                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                    adapter3.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter3.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The result carries the sub-job's display name under "objectiveJob" and a
                // three-part code under "code".
                Intent intent = new Intent();
                intent.putExtra("objectiveJob", subJobs.get(position).getJobName());
                try {
                    JSONObject industryJson = jobJson.getJSONObject(selectedIndustry);
                    String secondCode = industryJson.getString("code");
                    JSONObject thCode = industryJson.getJSONObject(selectedJob);
                    // The code joins the job's "code" with the sub-job's string value, which is
                    // then prefixed by the industry "code". For industry code "A", job code "B"
                    // and sub-job value "C", the extra is "A|B|C".
                    String jobCode = thCode.getString("code") + "|" + thCode.getString(subJobs.get(position).getJobName());
                    intent.putExtra("code", secondCode + "|" + jobCode);
                    // The calling activity receives result code 9 with the Intent. On a
                    // JSONException the activity neither sets a result nor finishes.
                    activity.setResult(9, intent);
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        // The asset is read and parsed on a background thread. The lists are filled and the
        // adapters notified on the UI thread with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Lines are joined without separators, which leaves the JSON parse unaffected
                // because line breaks only act as whitespace there.
                StringBuilder result = new StringBuilder();
                AssetManager assetManager = activity.getAssets();
                try {
                    BufferedReader bf = new BufferedReader(new InputStreamReader(
                            assetManager.open("objectivejob.json")));
                    String line;
                    try {
                        while ((line = bf.readLine()) != null) {
                            result.append(line);
                        }
                    } finally {
                        // The finally block closes the reader even when readLine throws.
                        bf.close();
                    }
                    // Parsing happens off the UI thread; only the finished object is passed over,
                    // as the effectively final json.
                    final JSONObject json = new JSONObject(result.toString());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Assigned on the UI thread, the same thread the click handlers
                                // run on. Until then industries is empty, so adapter1 has no rows
                                // to click.
                                jobJson = json;
                                JobItem jobItem;
                                // Eleven industries in fixed display order. Each name must match a
                                // top-level key of the asset, or the getJSONObject lookups throw
                                // JSONException.
                                String a1 = "计算机/互联网/通信/电子";
                                jobItem = new JobItem(a1, false);
                                industries.add(jobItem);
                                jobItem = new JobItem("销售/客服/网店淘宝/技术支持", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("会计/金融/银行/保险", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("广告/媒体/艺术", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("服务业", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("人事/行政/高级管理", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("建筑/房地产", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("生物/制药/医疗/护理", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("公务员/翻译/其他", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("生产/营运/采购/物流", false);
                                industries.add(jobItem);
                                jobItem = new JobItem("咨询/法律/教育/科研", false);
                                industries.add(jobItem);
                                // The initial state is the first industry's jobs, with the first
                                // job highlighted, and that job's sub-jobs. No industry row is
                                // highlighted, and selectedIndustry stays null until an industry
                                // is clicked.
                                JobItem firstIndustry = industries.get(0);
                                Iterator<String> keyIterator = jobJson.getJSONObject(firstIndustry.getJobName()).keys();
                                while (keyIterator.hasNext()) {
                                    String temp = keyIterator.next();
                                    if(temp.equals("code"))continue;
                                    jobs.add(new JobItem(temp, false));
                                }

                                jobItem = jobs.get(0);
                                jobItem.setClick(true);
                                jobs.set(0,jobItem);
                                selectedJob = jobItem.getJobName();
                                LoggerFactory.getLogger().e("job2" + selectedJob);
                                keyIterator = jobJson.getJSONObject(firstIndustry.getJobName()).getJSONObject(jobItem.getJobName()).keys();
                                while (keyIterator.hasNext()) {
                                    String subJobName = keyIterator.next();
                                    if(subJobName.equals("code"))continue;
                                    subJobs.add(new JobItem(subJobName, false));
                                }
                                // Unlike the click handlers, the initial load also highlights the
                                // first sub-job. This get(0) throws if the first job has no
                                // sub-job keys.
                                JobItem subItem = subJobs.get(0);
                                subItem.setClick(true);
                                subJobs.set(0,subItem);
                                adapter1.notifyDataSetChanged();
                                adapter2.notifyDataSetChanged();
                                adapter3.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public BaseRecyclerAdapter getAdapter1() {
        return adapter1;
    }

    public void setAdapter1(BaseRecyclerAdapter adapter1) {
        this.adapter1 = adapter1;
    }

    public BaseRecyclerAdapter getAdapter2() {
        return adapter2;
    }

    public void setAdapter2(BaseRecyclerAdapter adapter2) {
        this.adapter2 = adapter2;
    }

    public BaseRecyclerAdapter getAdapter3() {
        return adapter3;
    }

    public void setAdapter3(BaseRecyclerAdapter adapter3) {
        this.adapter3 = adapter3;
    }

    public LinearLayoutManager getManager3() {
        return manager3;
    }

    public void setManager3(LinearLayoutManager manager3) {
        this.manager3 = manager3;
    }

    public LinearLayoutManager getManager1() {
        return manager1;
    }

    public void setManager1(LinearLayoutManager manager1) {
        this.manager1 = manager1;
    }

    public LinearLayoutManager getManager2() {
        return manager2;
    }

    public void setManager2(LinearLayoutManager manager2) {
        this.manager2 = manager2;
    }

    /**
     * Exposed to data binding; setMaskVisible raises the change so bound views follow.
     */
    @Bindable
    public int getMaskVisible() {
        return maskVisible;
    }

    public void setMaskVisible(int maskVisible) {
        this.maskVisible = maskVisible;
        // binding property id
        notifyPropertyChanged(114);
    }

    /**
     * Hides the mask, unhighlights the current industry row and resets selectedJobIndex to 0. Only
     * adapter1 is notified, so the job and sub-job lists keep their contents.
     */
    public void maskHide(View view) {
        setMaskVisible(View.GONE);
        selectedJobIndex = 0;
        JobItem item = industries.get(selectedIndustryIndex);
        item.setClick(false);
        industries.set(selectedIndustryIndex,item);
        adapter1.notifyDataSetChanged();
    }

}
