/*
 * Shows the paged list of jobs the user has applied to. Pages are loaded through DeliveryRequest
 * and shown in a pull-to-refresh RecyclerView. The constructor checks connectivity, wires up the
 * list, and when online starts a refresh that performs the first load. Pull-down resets to page 1,
 * and pull-up asks for the current page until it passes maxPage. Replies come back through
 * onSuccess and onFailure under the "apply" key: page 1 replaces the rows, later pages append,
 * page advances, and the empty flag and refresh mode follow the row count.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.JobListAdapter;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.customview.PulltorefreshBottomView;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.binding.ApplyJobActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.request.DeliveryRequest;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.NetworkUtils;
import com.gardevel.android_beichoo.view.recruitment.activity.JobDetailActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已投递职位列表
 */
public class ApplyJobViewModel extends BaseObservable implements
    JobListAdapter.ItemClickListener, RequestCallback2 {
    
    
    /**
     * Created with this object as its callback, so every list reply comes back to onSuccess or
     * onFailure below.
     */
    private DeliveryRequest model;
    private PullToRefreshRecyclerView refreshView;
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener;
    private BaseActivity activity;
    private ApplyJobActivityBinding binding;
    public JobListAdapter adapter;
    public LinearLayoutManager layoutManager;
    
    private List<CollectionJobItemViewModel> jobs;
    private JobListPage jobListResponse;
    /**
     * Last page number reported by the most recent successful reply; it stays 0 until the first
     * one arrives.
     */
    private int maxPage;
    private int pageSize;
    /**
     * Next page to request. It starts at 1 and is incremented after each successful "apply" reply,
     * so after page 1 loads it holds 2.
     */
    private int page;
    private boolean hasApplyJob;
    
    @Bindable public boolean isHasApplyJob() {
        return hasApplyJob;
    }
    
    public void setHasApplyJob(boolean hasApplyJob) {
        this.hasApplyJob = hasApplyJob;
        notifyPropertyChanged(69);
    }
    
    @Bindable public boolean isHasNetWork() {
        return hasNetwork;
    }
    
    public void setHasNetWork(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
        notifyPropertyChanged(73);
    }
    
    /**
     * Re-read in the constructor and on every pull-down; the setter is the only path that sends a
     * change notification for it.
     */
    private boolean hasNetwork;
    public ApplyJobViewModel(BaseActivity activity, ApplyJobActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
        page = 1;
        pageSize = 10;
        model = new DeliveryRequest(this.activity, this);
        jobs = new ArrayList<>();
        hasNetwork = NetworkUtils.checkNetworkState(this.activity);
        // Must run before the postDelayed below, because setupList is what assigns refreshView.
        setupList();
        if (hasNetwork) {
            hasApplyJob = true;
            // Enters the refreshing state programmatically after 300 ms; the library then calls
            // onPullDownToRefresh, which issues the first request.
            refreshView.postDelayed(new Runnable() {
                @Override public void run() {
                    refreshView.setRefreshing();
                }
            }, 300);
        } else {
            // Offline at start: the flag is set directly without a notification, and no request is
            // made.
            hasApplyJob = false;
        }
    }
    
    
    private void setupList() {
        refreshView = binding.applyJobList;
        // Only pull-down is allowed at first; onSuccess switches to BOTH once there are rows to
        // page through.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setHeaderLayout(new PulltorefreshHeadView(activity));
        refreshView.setFooterLayout(new PulltorefreshBottomView(activity));
        refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> base) {
                LoggerFactory.getLogger().e("下拉刷新");
                // Connectivity is checked again on each pull-down; when offline, the spinner is
                // just stopped and the current rows stay.
                hasNetwork = NetworkUtils.checkNetworkState(activity);
                if (hasNetwork) {
                    // Resetting to 1 makes onSuccess clear the old rows before adding the new
                    // ones.
                    page = 1;
                    model.listDelveryJob(page, pageSize);
                } else {
                    refreshView.onRefreshComplete();
                }
            }
            @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> base) {
                // page already points one past the last loaded page. For example, with maxPage 3,
                // after page 3 loads page is 4, so a further pull-up only ends the spinner.
                if (page > maxPage) {
                    //没有更多的数据了
                    LoggerFactory.getLogger().e("没有更多数据");
                    refreshView.onRefreshComplete();
                } else {
                    LoggerFactory.getLogger().e("上拉加载");
                    // page is not reset here, so the reply is appended to the existing rows.
                    model.listDelveryJob(page, pageSize);
                }
            }
        };
        
        layoutManager = new LinearLayoutManager(activity);
        adapter = new JobListAdapter(activity, jobs, this);
        refreshView.setOnRefreshListener(refreshListener);
        RecyclerView rv = refreshView.getRefreshableView();
        rv.setId(R.id.apply_job_rv);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }
    
    @Bindable public JobListAdapter getAdapter() {
        return adapter;
    }
    
    
    @Bindable public LinearLayoutManager getManager() {
        return layoutManager;
    }
    
    
    @Override public void onSuccess(String method, Object result) {
        // Replies under any other method key are ignored.
        if ("apply".equals(method)) {
            jobListResponse = (JobListPage) result;
            maxPage = jobListResponse.getMax_page();
            List<JobItem> jobItems = jobListResponse.getJob_list();
            // A null job list leaves the rows untouched, but page is still advanced below.
            if (null != jobItems) {
                if (page == 1) {
                    jobs.clear();
                }
                for (int i = 0; i < jobItems.size(); i++) {
                    jobs.add(new CollectionJobItemViewModel(activity, jobItems.get(i)));
                }
                adapter.notifyDataSetChanged();
            }
            page++;
            if (refreshView.isRefreshing()) {
                refreshView.onRefreshComplete();
            }
            // Sends the id-73 notification, the same one setHasNetWork sends, so bound views
            // re-read the network flag after each load.
            notifyPropertyChanged(73);
            // No rows shows the empty state and allows pull-down only; any rows enable pull-up
            // paging as well.
            if (jobs.size() <= 0) {
                hasApplyJob = false;
                notifyPropertyChanged(69);
                refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                hasApplyJob = true;
                notifyPropertyChanged(69);
                refreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
    
    
    @Override public void onFailure(String method, Object error) {
        // The spinner is stopped for a failure under any method key.
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        if ("apply".equals(method)) {
            // On failure, rows that are already loaded stay visible; the empty state appears only
            // when nothing has loaded.
            if (jobs.size() <= 0) {
                hasApplyJob = false;
                notifyPropertyChanged(69);
            }
        }
    }
    
    @Override public void itemViewOnClick(View v, final int position) {
        // position indexes jobs, the same list the adapter was built with in setupList.
        JobItem jobItem = jobs.get(position).getJobDetails();
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("jobId", jobItem.getId());
        // Tells the detail screen it was opened from the applied list.
        intent.putExtra("from", "apply");
        activity.startActivity(intent);
    }
    
}
