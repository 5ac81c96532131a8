/*
 * Drives a company's job list screen. The constructor sets the bindable beichooApp flag only when
 * the source is "beichoo_app", then builds the pull-to-refresh RecyclerView. When the flag is set
 * and a user id exists, it asks JobRequest for page 1 of "published" jobs, passing this object as
 * the callback. onSuccess and onFailure receive the result, fill the shared jobs list that the
 * adapter shows, advance pageIndex against maxPage, and switch the flag on or off. Pulling down
 * reloads page 1, pulling up fetches the next page, and tapping a job opens its detail screen.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.DividerItemDecoration;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.CompanyInformationJobsBinding;
import com.gardevel.android_beichoo.customview.PulltorefreshBottomView;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.request.JobRequest;
import com.gardevel.android_beichoo.utils.DensityUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.view.others.activity.OtherJobDetailsActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CompanyJobsViewModel extends BaseObservable implements RequestCallback2 {

    @Bindable
    public boolean isBeichooApp() {
        return beichooApp;
    }

    public void setBeichooApp(boolean beichooApp) {
        this.beichooApp = beichooApp;
        notifyPropertyChanged(15);
    }

    private boolean beichooApp;

    private Context context;
    private CompanyInformationJobsBinding binding;

    private PullToRefreshRecyclerView refreshView;
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener;

    public BaseRecyclerAdapter<JobItem> adapter;
    public LinearLayoutManager layoutManager;
    public DividerItemDecoration itemDecoration;

    private String userId;

    private JobRequest jobRequest;

    private int pageIndex;
    private int maxPage;

    private ArrayList<JobItem> jobs;
    private int jobNum;

    public CompanyJobsViewModel(Context context, CompanyInformationJobsBinding binding, String source, String userId) {
        this.context = context;
        this.binding = binding;
        this.userId = userId;
        jobs = new ArrayList<>();
        // Only the exact string "beichoo_app" turns the flag on; a null or any other source leaves
        // it false.
        if (source != null && source.equals("beichoo_app")) {
            beichooApp = true;
        } else {
            beichooApp = false;
        }

        initViews();
        // Without a user id no request is made, so the list stays empty and jobRequest stays null.
        if (beichooApp && this.userId != null) {
            pageIndex  = 1;
            jobRequest = new JobRequest(this.context, this);
            jobRequest.getListJob(10, "published", pageIndex, this.userId);
        }
    }

    private void initViews() {
        refreshView = binding.companyJobList;
        // Pulling is allowed only under the same condition that creates jobRequest in the
        // constructor, because both refresh callbacks call it.
        if (beichooApp && userId != null) {
            refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        refreshView.setHeaderLayout(new PulltorefreshHeadView(context));
        refreshView.setFooterLayout(new PulltorefreshBottomView(context));
        refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                LoggerFactory.getLogger().e("下拉刷新");
                // Page 1 makes onSuccess clear the list, so the reload replaces the shown jobs
                // instead of adding to them.
                pageIndex = 1;
                jobRequest.getListJob(10, "published", pageIndex, userId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // pageIndex already points to the next page, because onSuccess increments it. For
                // example, after page 2 loads with maxPage 2, pageIndex is 3, so the pull just
                // ends.
                if (pageIndex > maxPage) {
                    LoggerFactory.getLogger().e("没有更多数据");
                    CompanyJobsViewModel.this.refreshView.onRefreshComplete();
                } else {
                    jobRequest.getListJob(10, "published", pageIndex, userId);
                    LoggerFactory.getLogger().e("上拉加载");
                }

            }

        };
        refreshView.setOnRefreshListener(refreshListener);
        RecyclerView rv = refreshView.getRefreshableView();
        rv.setId(R.id.company_jobs_rv);
        layoutManager = new LinearLayoutManager(context);

        // The adapter holds the same jobs list instance, so clearing or adding to jobs and then
        // calling notifyDataSetChanged updates the rows.
        adapter = new BaseRecyclerAdapter<>(R.layout.layout_company_information_jobs_item, 100, jobs);
        adapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes into jobs directly, which works because the adapter
                // displays that same list.
                String id = jobs.get(position).getJob_id();
                Intent intent = new Intent(context, OtherJobDetailsActivity.class);
                intent.putExtra("jobId", id);
                intent.putExtra("user_id", userId);
                intent.putExtra("from", "company_job");
                //结束掉原来的公司详情页面
                intent.putExtra("finishCompany",true);
                // This is the total job count taken from the last successful page, not the number
                // of jobs loaded so far.
                intent.putExtra("job_num", jobNum);
                context.startActivity(intent);
                MobclickAgent.onEvent(context, "apply_company_jobVacancy");
                MyApplication.getInstance().finishActivityclass(OtherJobDetailsActivity.class);
            }

        });
        itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(context, 10), ContextCompat.getColor(context, R.color.background));
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.addItemDecoration(itemDecoration);


    }

    @Override
    public void onSuccess(String type, Object result) {
        if (type.equals("published")) {
            JobListPage jobListPage = (JobListPage) result;
            setJobNum(jobListPage.getNum());
            maxPage = jobListPage.getMax_page();
            // Pulling from the end is enabled only once a page has arrived, so a pull-up never
            // runs before maxPage is known.
            refreshView.setMode(PullToRefreshBase.Mode.BOTH);
            // pageIndex is 1 on the first load and after a pull-down, so the old rows are dropped
            // before the new page is added.
            if ( 1 == pageIndex) {
                jobs.clear();
            }
            // An empty or null job list still advances pageIndex, so the next pull-up asks for the
            // following page.
            if(jobListPage.getJob_list()!=null&&jobListPage.getJob_list().size()>0){
                jobs.addAll( jobListPage.getJob_list());
            }
            adapter.notifyDataSetChanged();
            pageIndex++;
            // The refresh animation is stopped only when a pull started it; the first load from
            // the constructor was not a pull.
            if (refreshView.isRefreshing()) {
                refreshView.onRefreshComplete();
            }

            // The flag shows whether any jobs are loaded, so a page 1 that comes back empty turns
            // it off.
            if (jobs.size() <= 0) {
                beichooApp = false;
                notifyPropertyChanged(15);
            } else {
                beichooApp = true;
                notifyPropertyChanged(15);
            }
        }
    }

    @Override
    public void onFailure(String type, Object reason) {
        // The refresh animation ends on every failure, but only a "published" failure clears the
        // flag.
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
        if (type.equals("published")) {
            beichooApp = false;
            notifyPropertyChanged(15);
        }
    }

    public int getJobNum() {
        return jobNum;
    }

    public void setJobNum(int jobNum) {
        this.jobNum = jobNum;
    }

}
