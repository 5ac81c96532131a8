/*
 * Backs a two-page ViewPager of the user's own jobs: page 0 holds published jobs and page 1 holds
 * offline jobs. Each page is a PullToRefreshRecyclerView with its own job list, adapter, current
 * page and max page. The adapter is also the RequestCallback2 for its JobRequest: loadJobs sends a
 * request, and onSuccess or onFailure later route the result to one list by the "from" string.
 * Pulling down restarts a list at page 1, and pulling up advances one page until the server's max
 * page. offlineJob, publishedJob and deleteJob move or remove rows locally and adjust the tab
 * counts; they need a successful response first, because that is when the tab title views are
 * looked up.
 */
package com.gardevel.android_beichoo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.gardevel.android_beichoo.customview.PulltorefreshBottomView;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.dataModel.down.JobListPage;
import com.gardevel.android_beichoo.request.JobRequest;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.smarttablayout.SmartTabLayout;
import com.gardevel.android_beichoo.view.me.activity.MyJobDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class JobPagerAdapter extends PagerAdapter implements RequestCallback2 {
    private Activity activity;
    private ArrayList<PullToRefreshRecyclerView> pages;
    private SmartTabLayout tabLayout;
    private PullToRefreshRecyclerView publishedList;//已发布列表
    private PullToRefreshRecyclerView offlineList;//已下线列表
    private JobRequest jobApi;
    private BaseRecyclerAdapter<JobItem> publishedAdapter;
    private BaseRecyclerAdapter<JobItem> offlineAdapter;
    /**
     * The adapters hold these same list objects, so they are only cleared and appended in place,
     * never replaced.
     */
    private ArrayList<JobItem> publishedJobs = new ArrayList<>();
    private ArrayList<JobItem> offlineJobs = new ArrayList<>();
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> offlineRefreshListener;
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> publishedRefreshListener;
    /**
     * Max pages start at 1, so a pull-up before any response reports that there is no more data.
     */
    private int publishedMaxPage = 1;
    private int offlineMaxPage = 1;
    private int publishedPage = 1;
    private int offlinePage = 1;
    private TextView publishedTitle;
    private TextView offlineTitle;
    /**
     * Set from the server's total in onSuccess, then adjusted by one for each local move or
     * delete.
     */
    private int publishedCount;
    private int offlineCount;

    public JobPagerAdapter(Activity activity, SmartTabLayout tabLayout) {
        this.activity = activity;
        this.tabLayout = tabLayout;
        jobApi = new JobRequest(activity, this);
        // Requests page 1 of offline jobs before initPages builds the lists. onSuccess uses
        // offlineList and offlineAdapter, so the response must arrive after the constructor
        // returns.
        loadJobs(offlinePage, "offline");
        //先设置已下线
        //加载已下线的数据
        initPages();
    }


    /**
     * 加载工作的模块方法
     *
     * @param curpage int 当前页面
     * @param type    String 工作类型（offline、published）
     */
    private void loadJobs(int curpage, String type) {
        // Each request asks for 10 jobs of the given type and page.
        jobApi.getListJob(10, type, curpage);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // onSuccess finds the tab views by these same strings in tabLayout.tabViewsByTitle, so the
        // two places must stay in step.
        return position == 0 ? "发布中" : "已下线";
    }

    @Override
    public int getCount() {
        // pages is filled in the constructor with two views, so the count is 2.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the list view itself, so instantiateItem returns the view as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same two view instances are added and removed each time, so their data and scroll
        // position survive paging.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    private void initPages() {
        pages = new ArrayList<>();
        //初始化每个列表控件
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                //已发布
                publishedList = new PullToRefreshRecyclerView(activity);
                publishedList.setId(R.id.pulltorefresh_pub);
                publishedList.getRefreshableView().setId(R.id.rec_pulltorefresh_pub);
                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
                publishedList.setLayoutParams(layoutParams);
                RecyclerView refreshableView = publishedList.getRefreshableView();
                refreshableView.setLayoutManager(new LinearLayoutManager(activity));
                // Both pages use the same item layout and binding variable id 157, and each
                // adapter is given the matching job list by reference.
                publishedAdapter = new BaseRecyclerAdapter<>(R.layout.list_job_item, 157, publishedJobs);
                publishedAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(activity, MyJobDetailsActivity.class);
                        intent.putExtra("jobId", publishedJobs.get(position).getJob_id());
                        intent.putExtra("from", "published");
                        // "index" carries the row position and "from" names the list, matching the
                        // index and from parameters of the move and delete methods below.
                        intent.putExtra("index", position);
                        activity.startActivityForResult(intent, 14);
                    }
                });
                //初始化headView和FookView
                publishedList.setHeaderLayout(new PulltorefreshHeadView(activity));
                publishedList.setFooterLayout(new PulltorefreshBottomView(activity));
                //刷新监听
                publishedRefreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        LoggerFactory.getLogger().e("下拉刷新");
                        // Resets to page 1 and empties the list before the request, so old rows
                        // disappear and onSuccess appends the fresh first page.
                        publishedPage = 1;
                        publishedJobs.clear();
                        publishedAdapter.notifyDataSetChanged();
                        loadJobs(publishedPage, "published");
                        publishedList.onRefreshComplete();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        // Pull-up stops once the current page reaches the max page. For example,
                        // with a max page of 3 on page 3 it only ends the animation, while on page
                        // 2 it moves to 3 and loads. onFailure undoes that step.
                        if(publishedPage == publishedMaxPage) {
                            LoggerFactory.getLogger().e("没有更多数据");
                            publishedList.onRefreshComplete();
                        } else {
                            publishedPage++;
                            LoggerFactory.getLogger().e("上拉加载");
                            loadJobs(publishedPage, "published");
                        }
                    }
                };
                // Both pull directions are on at first; onSuccess narrows this to pull-down only
                // while the list is empty.
                publishedList.setMode(PullToRefreshBase.Mode.BOTH);
                publishedList.setOnRefreshListener(publishedRefreshListener);
                refreshableView.setAdapter(publishedAdapter);
                //主动刷新
                publishedList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        publishedList.setRefreshing();
                    }
                }, 200);
                // Added first, so the published page is position 0, in line with getPageTitle.
                pages.add(publishedList);
            } else {
                //已下线
                offlineList = new PullToRefreshRecyclerView(activity);
                offlineList.setId(R.id.pulltorefresh_off);
                offlineList.getRefreshableView().setId(R.id.rec_pulltorefresh_off);
                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
                offlineList.setLayoutParams(layoutParams);
                RecyclerView refreshableView = offlineList.getRefreshableView();
                refreshableView.setLayoutManager(new LinearLayoutManager(activity));
                offlineAdapter = new BaseRecyclerAdapter<>(R.layout.list_job_item, 157, offlineJobs);
                offlineAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(activity, MyJobDetailsActivity.class);
                        intent.putExtra("jobId", offlineJobs.get(position).getJob_id());
                        intent.putExtra("from", "offline");
                        intent.putExtra("index", position);
                        activity.startActivityForResult(intent, 14);
                    }
                });
                offlineList.setHeaderLayout(new PulltorefreshHeadView(activity));
                offlineList.setFooterLayout(new PulltorefreshBottomView(activity));
                //刷新监听
                offlineRefreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        LoggerFactory.getLogger().e("下拉刷新");
                        offlinePage = 1;
                        // The request goes out before the list is cleared; this works because the
                        // response is handled later in onSuccess, which appends to the emptied
                        // list.
                        loadJobs(1, "offline");
                        offlineJobs.clear();
                        offlineAdapter.notifyDataSetChanged();
                        offlineList.onRefreshComplete();

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        if(offlineMaxPage == offlinePage) {
                            LoggerFactory.getLogger().e("没有更多数据");
                            offlineList.onRefreshComplete();
                        } else {
                            offlinePage++;
                            LoggerFactory.getLogger().e("上拉加载");
                            loadJobs(offlinePage, "offline");
                        }
                    }
                };
                offlineList.setMode(PullToRefreshBase.Mode.BOTH);
                offlineList.setOnRefreshListener(offlineRefreshListener);
                refreshableView.setAdapter(offlineAdapter);
                // The offline page is not refreshed on setup; its first page comes from the
                // request sent in the constructor.
                pages.add(offlineList);
            }

        }
    }


    @Override
    public void onSuccess(String from, Object object) {
        // The tab title views are looked up on the first response and then kept.
        if (publishedTitle == null) {
            publishedTitle = tabLayout.tabViewsByTitle.get("发布中");
        }
        if (offlineTitle == null) {
            offlineTitle = tabLayout.tabViewsByTitle.get("已下线");
        }
        JobListPage page = (JobListPage) object;
        ArrayList<JobItem> job_list = page.getJob_list();
        // Any from value other than "published" is treated as an offline result.
        if ("published".equals(from)) {
            // Example: a page reporting num 23 and max_page 3 sets the title to "已发布(23)" and
            // allows pull-up until page 3.
            publishedCount = page.getNum();
            publishedTitle.setText("已发布(" + publishedCount + ")");
            publishedMaxPage = page.getMax_page();
            publishedJobs.addAll(job_list);
            publishedAdapter.notifyDataSetChanged();
            publishedList.onRefreshComplete();
            // An empty list allows only pull-down, so no load-more footer can be pulled up.
            if(publishedJobs.size() > 0) {
                publishedList.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                publishedList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } else {
            offlineCount = page.getNum();
            offlineTitle.setText("已下线(" + offlineCount + ")");
            offlineList.onRefreshComplete();
            offlineMaxPage = page.getMax_page();
            offlineJobs.addAll(job_list);
            offlineAdapter.notifyDataSetChanged();
            if(offlineJobs.size()>0) {
                offlineList.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                offlineList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }

    }

    @Override
    public void onFailure(String from, Object object) {
        // A failure ends the refresh animation and undoes a pull-up's page step, so the next
        // pull-up asks for the same page again. The lists are left unchanged here.
        if ("published".equals(from)) {
            if (publishedPage > 1) {
                publishedPage--;
            }
            publishedList.onRefreshComplete();
        } else {
            if (offlinePage > 1) {
                offlinePage--;
            }
            offlineList.onRefreshComplete();
        }

    }

    public void offlineJob(int index) {
        // Moves the job at index from the end of the published flow to the end of the offline
        // list. For example, counts of 5 published and 2 offline become 4 and 3. The index must be
        // valid in publishedJobs.
        JobItem jobItem = publishedJobs.get(index);
        publishedJobs.remove(index);
        publishedTitle.setText("已发布(" + (--publishedCount) + ")");
        offlineTitle.setText("已下线(" + (++offlineCount) + ")");
        offlineJobs.add(jobItem);
        publishedAdapter.notifyDataSetChanged();
        offlineAdapter.notifyDataSetChanged();
    }

    /**
     * Reverse move: the item is appended to the end of the published list, and the offline count
     * drops by one while the published count rises by one.
     */
    public void publishedJob(int index) {
        offlineTitle.setText("已下线(" + (--offlineCount) + ")");
        publishedTitle.setText("已发布(" + (++publishedCount) + ")");
        JobItem jobItem = offlineJobs.get(index);
        offlineJobs.remove(index);
        publishedJobs.add(jobItem);
        publishedAdapter.notifyDataSetChanged();
        offlineAdapter.notifyDataSetChanged();
    }

    public void deleteJob(int index, String from) {
        // "offline" deletes from the offline list and any other value deletes from the published
        // list; from must not be null, since equals is called on it.
        if(from.equals("offline")) {
            offlineJobs.remove(index);
            offlineAdapter.notifyDataSetChanged();
            offlineTitle.setText("已下线(" + (--offlineCount) + ")");
        } else {
            publishedTitle.setText("已发布(" + (--publishedCount) + ")");
            publishedJobs.remove(index);
            publishedAdapter.notifyDataSetChanged();
        }
    }
}
