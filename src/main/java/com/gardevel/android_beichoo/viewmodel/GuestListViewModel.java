/*
 * Drives a paged list of recent visitors in a pull-to-refresh RecyclerView: pulling down reloads
 * from page 1, and pulling up appends the next page. Each request goes through ApiClient with this
 * object as the callback. A success merges the returned page into the guestPage object the adapter
 * was built with, and a failure rolls the page counter back. After every result setHasData toggles
 * the empty-state layout, and the static time2Text formats visit timestamps for display.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gardevel.android_beichoo.adapter.GuestListAdapter;
import com.gardevel.android_beichoo.binding.RecentVisitorBinding;
import com.gardevel.android_beichoo.customview.PulltorefreshBottomView;
import com.gardevel.android_beichoo.customview.PulltorefreshHeadView;
import com.gardevel.android_beichoo.dataModel.down.VisitorPage;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import okhttp3.Call;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最近访客
 */

public class GuestListViewModel extends BaseObservable implements ResponseCallback {
    public GuestListAdapter adapter;
    /**
     * The same object is handed to the adapter, and responses change it in place instead of
     * replacing it.
     */
    private VisitorPage guestPage = new VisitorPage();
    /**
     * Last page requested, not last page received: it is raised before each request and lowered
     * again in onResponseFail. Zero means nothing has been requested yet.
     */
    private int page;
    public LinearLayoutManager layoutManager;
    private Activity activity;
    private RecentVisitorBinding binding;

    public GuestListViewModel(Activity activity, ViewDataBinding b) {
        this.activity = activity;
        this.binding = (RecentVisitorBinding) b;
        adapter = new GuestListAdapter(guestPage, activity);
        // Gives the adapter a task that re-runs setHasData, so the empty-state layout can be
        // refreshed from inside the adapter.
        adapter.itemClickTask = new Runnable() {
            @Override
            public void run() {
                setHasData();
            }
        };
        layoutManager = new LinearLayoutManager(activity, LinearLayout.VERTICAL, false);
        binding.recentVisitorList.setHeaderLayout(new PulltorefreshHeadView(activity));
        binding.recentVisitorList.setFooterLayout(new PulltorefreshBottomView(activity));
        // BOTH enables pull-down and pull-up gestures; each one must end with onRefreshComplete,
        // either in the listener or in a response callback, or the refresh indicator stays
        // visible.
        binding.recentVisitorList.setMode(PullToRefreshBase.Mode.BOTH);
        binding.recentVisitorList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Resetting to 0 and then pre-incrementing requests page 1, and the response then
                // sees page 1 and replaces the list instead of appending.
                page = 0;
                loadPage(++page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Example: with max_page 3 and page 3 the toast is shown and no request is sent;
                // with page 2, page 3 is requested.
                if (guestPage.getMax_page() > page) {
                    loadPage(++page);
                } else {
                    Toast.makeText(GuestListViewModel.this.activity, "已经没有更多", Toast.LENGTH_SHORT).show();
                    binding.recentVisitorList.onRefreshComplete();
                }
            }
        });
        RecyclerView mRecyclerView = binding.recentVisitorList.getRefreshableView();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setId(-1);
    }

    public void setHasData() {
        boolean hasData = adapter.getItemCount() > 0;
        if (hasData) {
            binding.noGuestLayout.setVisibility(View.GONE);
        } else {
            binding.noGuestLayout.setVisibility(View.VISIBLE);
        }
    }



    private void loadPage(int page) {
        ApiClient apiClient = new ApiClient();
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
            // Pages are 1-based, with a fixed size of 10 rows.
            params.put("pagesize",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The "list_guest" response comes back through onResponseSuccess or onResponseFail on this
        // object.
        apiClient.doGet("list_guest", params, this, true,activity);
    }
    @Override
    public void onResponseSuccess(Call request, com.alibaba.fastjson.JSONObject response) throws IOException {
        VisitorPage responsePage=com.alibaba.fastjson.JSONObject.toJavaObject(response,VisitorPage.class);
        guestPage.setMax_page(responsePage.getMax_page());
        // Uses the current field value: page 1 replaces the list, any later page appends to it.
        if (page>1){
            guestPage.getGuest_list().addAll(responsePage.getGuest_list());
        }else{
            guestPage.setGuest_list(responsePage.getGuest_list());
        }
        // The adapter was built on guestPage, so a notify after the in-place change is enough for
        // the list to redraw.
        adapter.notifyDataSetChanged();
        setHasData();
        // Only completes when a gesture started the load.
        if( binding.recentVisitorList.isRefreshing()){
            binding.recentVisitorList.onRefreshComplete();
        }
    }

    @Override
    public void onResponseFail(Call request, String error) throws IOException {
        Toast.makeText(activity, "网络请求不成功", Toast.LENGTH_SHORT).show();
        // The requested page did not load, so the next pull asks for it again.
        if (page > 0) {
            page--;
        }
        setHasData();
        if( binding.recentVisitorList.isRefreshing()){
            binding.recentVisitorList.onRefreshComplete();
        }
    }
    /**
     * Takes a timestamp in seconds and returns the fixed just-now text when it is under one minute
     * old. A visit from today shows only the time of day, and any older visit shows the full date
     * and time.
     */
    public static String time2Text(long time){
        String text;
        long y_time=time*1000;
        long now=System.currentTimeMillis();
        long distance=now-y_time;
        // Timestamps later than the device clock give a negative distance and also fall into this
        // branch.
        if (distance<60000){
            text="刚刚";
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // kk is the 1-24 hour field, so midnight prints as 24 rather than 00.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd kk:mm:ss");
            String visitDate=sdf.format(new Date(y_time));
            String today=sdf.format(new Date());
            text=sdf2.format(new Date(y_time));
            // The days are compared as formatted strings in the device time zone. Example: a visit
            // two hours ago today keeps only the part after the space, such as 10:15:00.
            if (visitDate.equals(today)){
                String[] tms=text.split(" ");
                text=tms[1];
            }
        }
        return text;

    }

}
