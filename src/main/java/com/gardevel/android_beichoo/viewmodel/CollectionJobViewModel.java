/*
 * Runs the paged list of the user's collected jobs inside a pull-to-refresh RecyclerView. The
 * constructor wires the view and, when online, triggers a first refresh; pull-down reloads page 1,
 * and pull-up requests the current page until it passes maxPage. Responses arrive through
 * onSuccess and onFailure, which append to items, advance page, stop the refresh spinner and
 * switch the empty-state flag and the refresh mode. Row callbacks from the adapter delete an entry
 * or open its detail screen.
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
import com.gardevel.android_beichoo.adapter.JobCollectionAdapter;
import com.gardevel.android_beichoo.base.DividerItemDecoration;
import com.gardevel.android_beichoo.binding.JobCollectionActivityBinding;
import com.gardevel.android_beichoo.customview.PulltorefreshBottomView;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.dataModel.down.CollectionPage;
import com.gardevel.android_beichoo.dataModel.down.JobItem;
import com.gardevel.android_beichoo.request.CollectionJobRequest;
import com.gardevel.android_beichoo.utils.DensityUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.NetworkUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.recruitment.activity.JobDetailActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectionJobViewModel extends BaseObservable implements
        JobCollectionAdapter.JobCollectionCallback, RequestCallback2 {

  public JobCollectionAdapter adapter;
  public LinearLayoutManager layoutManager;
  public DividerItemDecoration itemDecoration;
  private CollectionPage collectionResponse;
  /**
   * Highest page number the server reported in the last list response; a page greater than this
   * means every page has been loaded.
   */
  private int maxPage;
  private boolean hasNetWork;
  private boolean hasCollectionJob;
  private PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener;
  private PullToRefreshRecyclerView refreshView;
  private CollectionJobRequest jobCollectionApi;
  /**
   * Row view models in display order; the adapter is given this list, and each change here is
   * followed by notifyDataSetChanged.
   */
  private List<CollectionJobItemViewModel> items;
  private Context context;
  private JobCollectionActivityBinding binding;
  /**
   * Next page to request, starting at 1. It is reset to 1 on pull-down and incremented after each
   * list response, so it points one past the last page received.
   */
  private int page;

  @Bindable
  public boolean isHasCollectionJob() {
    return hasCollectionJob;
  }

  public void setHasCollectionJob(boolean hasCollectionJob) {
    this.hasCollectionJob = hasCollectionJob;
    notifyPropertyChanged(70);
  }

  @Bindable
  public boolean isHasNetWork() {
    return hasNetWork;
  }

  public void setHasNetWork(boolean hasNetWork) {
    this.hasNetWork = hasNetWork;
    notifyPropertyChanged(73);
  }

  public CollectionJobViewModel(Context context, JobCollectionActivityBinding binding) {

    this.context = context;
    this.binding = binding;
    jobCollectionApi = new CollectionJobRequest(this.context, this);
    page = 1;
    items = new ArrayList<CollectionJobItemViewModel>();

    hasNetWork = NetworkUtils.checkNetworkState(this.context);
    initRefreshView();
    // Online: the empty state is hidden while loading, and setRefreshing is posted with a 300 ms
    // delay rather than called now; in PULL_FROM_START mode this runs the header refresh, which
    // reaches onPullDownToRefresh and loads page 1. Offline: nothing is requested and the empty
    // state is shown.
    if (hasNetWork) {
      hasCollectionJob = true;
      refreshView.postDelayed(new Runnable() {
        @Override
        public void run() {
          refreshView.setRefreshing();
        }
      }, 300);

    } else {
      hasCollectionJob = false;

    }

  }

  private void initRefreshView() {

    refreshView = binding.jobList;
    // Only pull-down is allowed until the first response arrives; onSuccess switches to BOTH so
    // pull-up can load more.
    refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    refreshView.setHeaderLayout(new PulltorefreshHeadView(context));
    refreshView.setFooterLayout(new PulltorefreshBottomView(context));
    refreshListener = new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

      @Override
      public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        LoggerFactory.getLogger().e("下拉刷新");
        page = 1;
        // The tag must equal the one onSuccess and onFailure test for, or the response is ignored.
        jobCollectionApi.getListJobCollection(10, "list_collect_job", page);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        // Example: with maxPage 3, pages 1, 2 and 3 load and page becomes 4; the next pull-up only
        // ends the refresh animation and sends no request.
        if (page > maxPage) {
          LoggerFactory.getLogger().e("没有更多数据");
          CollectionJobViewModel.this.refreshView.onRefreshComplete();
        } else {
          jobCollectionApi.getListJobCollection(10, "list_collect_job", page);
          LoggerFactory.getLogger().e("上拉加载");
        }

      }
    };

    refreshView.setOnRefreshListener(refreshListener);
    RecyclerView recyclerView = refreshView.getRefreshableView();
    recyclerView.setId(R.id.job_collection_rv);
    layoutManager = new LinearLayoutManager(context);
    itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,
            DensityUtils.dp2px(context, 10.0F),
            ContextCompat.getColor(context, R.color.background));

    adapter = new JobCollectionAdapter(context, items, this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(itemDecoration);
  }

  @Override
  public void onSuccess(String tag, Object response) {

    if (tag.equals("list_collect_job")) {
      collectionResponse = (CollectionPage) response;
      maxPage = collectionResponse.getMax_page();
      refreshView.setMode(PullToRefreshBase.Mode.BOTH);
      List<JobItem> collectionList = collectionResponse.getCollection_list();
      if (collectionList != null) {
        // Page 1 means a fresh load, so earlier rows are dropped; later pages append.
        if (page == 1) {
          items.clear();
        }
        for (int i = 0; i < collectionList.size(); i++) {
          items.add(new CollectionJobItemViewModel(context, collectionList.get(i)));
        }
        adapter.notifyDataSetChanged();

      }

      // Advanced even when collection_list is null, so a repeated pull-up asks for the following
      // page.
      page++;
      if (refreshView.isRefreshing()) {
        refreshView.onRefreshComplete();
      }
      // Re-notifies the property id that setHasNetWork uses; hasNetWork itself is not changed
      // here.
      notifyPropertyChanged(73);
      // Fields are set directly and then notified with the id setHasCollectionJob uses, which has
      // the same effect as that setter. An empty result turns pull-up off again.
      if (items.size() <= 0) {
        hasCollectionJob = false;
        notifyPropertyChanged(70);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
      } else {
        hasCollectionJob = true;
        notifyPropertyChanged(70);

      }

    }

  }

  @Override
  public void onFailure(String tag, Object response) {

    if (refreshView.isRefreshing()) {
      refreshView.onRefreshComplete();
    }

    if (tag.equals("list_collect_job")) {
      // Rows already loaded are kept after a failed list request; the empty state appears only if
      // there are none.
      if (items.size() <= 0) {
        hasCollectionJob = false;
        notifyPropertyChanged(70);
      }
    }

    if (tag.equals("del")) {
      ToastUtils.showShortToast(context, "取消收藏失败");
    }

  }

  @Override
  public void cancelCollection(View view, int position) {

    // position must be a valid index into items. The row is removed at once without waiting for
    // the delete response; a failed delete reaches onFailure with tag del and only shows a toast.
    jobCollectionApi.deleteCollectionJob(items.get(position).getJobDetails().getId());
    items.remove(position);
    adapter.notifyDataSetChanged();
    if (items.size() <= 0) {
      hasCollectionJob = false;
      notifyPropertyChanged(70);
      refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
  }

  @Override
  public void itemViewOnClick(View view, int position) {

    JobItem job = items.get(position).getJobDetails();
    Intent intent = new Intent(context, JobDetailActivity.class);
    // JobDetailActivity receives the job id and the value collection under the key from.
    intent.putExtra("jobId", job.getId());
    intent.putExtra("from", "collection");
    context.startActivity(intent);
  }

}
