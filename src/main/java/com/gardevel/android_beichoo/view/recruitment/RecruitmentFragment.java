/*
 * Job list tab. It binds a JobListViewModel to recruitment_fragment and asks AMap for a single
 * high-accuracy location fix, writing the city, district and coordinates into the view model and
 * UserPrefs. Results from child screens, told apart by result code, change the list filters, the
 * chosen city or the job intentions. Emptying the intentions hands control back to MainActivity.
 * The list's scroll position is saved when the tab is hidden and restored shortly after it is
 * shown again, and page views are reported to Umeng on resume and pause.
 */
package com.gardevel.android_beichoo.view.recruitment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseFragment;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentBinding;
import com.gardevel.android_beichoo.dataModel.upload.IntentionsBean;
import com.gardevel.android_beichoo.jobdetail.JobListViewModel;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RecruitmentFragment extends BaseFragment implements AMapLocationListener {

    private RecruitmentFragmentBinding binding;
    private JobListViewModel recruitment;
    private UserPrefs preferences;

    /**
     * Posts the delayed scroll restore. onDestroy removes its pending callbacks and then sets it
     * to null.
     */
    private Handler handler = new Handler();
    /**
     * The first visible item's adapter position and its top offset, captured when the tab is
     * hidden. Both start at 0.
     */
    private int savedPosition;
    private int savedOffset;
    /**
     * The RecyclerView inside the binding's refreshable list, fetched again on every visibility
     * change.
     */
    private RecyclerView recyclerView;

    // 定位相关
    private AMapLocationClient locationClient = null;// 定位
    private AMapLocationClientOption locationOption = null;// 定位参数设置

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recruitment_fragment, null);
        //使用ViewDataBinding来进行和视图的绑定
        binding = DataBindingUtil.bind(view);

        //把model设置给layout，这样xml文件里面就可以进行使用了
        recruitment = new JobListViewModel(this);
        binding.setRecruitment(recruitment);
        // The prefs must exist before startLocation, because the location callback writes into
        // them.
        preferences = new UserPrefs();
        // 获取定位
        startLocation();
        return view;
    }

    /**
     * Both getters return null until onCreateView has run.
     */
    public RecruitmentFragmentBinding getDataBinding() {
        return binding;
    }

    public JobListViewModel getRecruitment() {
        return recruitment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that carry an intent are handled, and the switch keys on the result code,
        // not the request code.
        if (data != null) {
            switch (resultCode) {
                case 15:// 筛选职位
                    String work_year = data.getStringExtra("work_year");
                    String degree_from = data.getStringExtra("degree_from");
                    recruitment.setCompany_name(data.getStringExtra("company_name"));
                    recruitment.setSort(data.getStringExtra("sort"));
                    recruitment.setWork_year(work_year);
                    recruitment.setDegree_from(degree_from);
                    recruitment.setIndustrys(data.getStringArrayListExtra("industry"));
                    // All filter fields are set first, so a single refresh reloads the list with
                    // all of them applied.
                    recruitment.refresh();
                    break;
                case 7://选择城市
                    String zone = data.getStringExtra("zone");
                    String city = data.getStringExtra("city");
                    String longitude = data.getStringExtra("longitude");
                    String latitude = data.getStringExtra("latitude");
                    // An empty coordinate leaves the previous value in place.
                    if (!TextUtils.isEmpty(longitude))
                        recruitment.setLongitude(longitude);
                    if (!TextUtils.isEmpty(latitude))
                        recruitment.setLatitude(latitude);
                    // The city arrives as a dot-separated path. With two or more parts, part 1
                    // without 市 is the city, and part 2, stripped of 区, 县 and 不限, is the zone. For
                    // example, "P.AB市.C区" gives "AB.C", while "P.AB市.不限" gives "AB". A single-part
                    // city uses the separate zone extra instead and sets only the located address,
                    // not the temp address.
                    String[] locates = city.split("\\.");

                    if (locates.length > 1) {
                        String tempZone = locates.length > 2 ? locates[2].replace("区", "").replace("县", "").replace("不限", "") : "";
                        if (TextUtils.isEmpty(tempZone)) {
                            recruitment.setTempAddress(locates[1].replace("市", ""));
                            recruitment.setLocatedAddress(locates[1].replace("市", ""));
                        } else {
                            recruitment.setTempAddress(locates[1].replace("市", "") + "." + tempZone);
                            recruitment.setLocatedAddress(locates[1].replace("市", "") + "." + tempZone);
                        }
                    } else {
                        String tempZone = zone.replace("区", "").replace("县", "").replace("不限", "");
                        if (TextUtils.isEmpty(tempZone)) {
                            recruitment.setLocatedAddress(city.replace("市", ""));
                        } else {
                            recruitment.setLocatedAddress(city.replace("市", "") + "." + tempZone);
                        }
                    }
                    break;
                case 9:// 编辑意向
                    ArrayList<IntentionsBean> intentionsBeen = data.getParcelableArrayListExtra("list");
                    setIntentionsBean(intentionsBeen);
                    break;
                case 18:// 选择意向
                    IntentionsBean bean = data.getParcelableExtra("bean");
                    // A single chosen intention is appended, and then the intention and salary
                    // display is rebuilt.
                    recruitment.getIntentions().add(bean);
                    recruitment.initIntentionAndSalary();
                    break;
            }
        }
    }

    /**
     * A non-empty list replaces the intentions and rebuilds their display. An empty list sets the
     * intentions flag to 0 in both MyApplication and the prefs, then asks MainActivity to replace
     * the fragment. A null list does nothing.
     */
    public void setIntentionsBean(ArrayList<IntentionsBean> intentionsBeen) {
        if (intentionsBeen != null) {
            if (intentionsBeen.size() > 0) {
                recruitment.getIntentions().clear();
                recruitment.getIntentions().addAll(intentionsBeen);
                recruitment.initIntentionAndSalary();
            } else {
                // The cast requires that this fragment is hosted by MainActivity.
                MainActivity mainActivity = (MainActivity) getActivity();
                MyApplication.intentionsFlag = 0;
                preferences.setINTENTIONS(0);
                mainActivity.replaceFragment();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                preferences.setLATITUDE(String.valueOf(latitude));
                preferences.setLONGITUDE(String.valueOf(longitude));
                amapLocation.getCity();
                preferences.setLOCATION_CITY(amapLocation.getCity().replace("市", ""));
                String district = amapLocation.getDistrict().replace("区", "").replace("县", "");
                String city = amapLocation.getCity().replace("市", "") + "." + district;//获取城市
                recruitment.setLocatedAddress(city);
                recruitment.setTempAddress(city);
                recruitment.setLatitude(String.valueOf(latitude));// 纬度
                recruitment.setLongitude(String.valueOf(longitude));// 经度
            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // While a client exists, further calls do nothing. onDetach sets it back to null, so a
        // later onCreateView starts a fresh client.
        if (locationClient == null) {
            // 初始化定位
            locationClient = new AMapLocationClient(getContext());
            // 初始化定位参数
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置只定位一次
            locationOption.setOnceLocation(true);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(10000);
            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The client is stopped and destroyed before the reference is dropped.
        if (locationClient != null) {
            // 停止定位
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here is paired with the page end in onPause under the same "recruitment"
        // name.
        MobclickAgent.onPageStart("recruitment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("recruitment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the tab is hidden, the first child's position and top offset are recorded. If item
        // 12 sits 40 px above the top, the saved values are 12 and -40. When the tab is shown
        // again, the list scrolls back to item 12 at -40 after 100 ms. With no visible child, the
        // previous values are kept.
        recyclerView = binding.recruitmentList.getRefreshableView();
        if (hidden) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View v = manager.getChildAt(0);
            if (v != null) {
                savedOffset = v.getTop();
                savedPosition = manager.getPosition(v);
            }
        } else {
            if (recyclerView.getLayoutManager() != null && savedPosition >= 0) {
                /**
                 * 回到该Fragment恢复保存的位置,延迟恢复
                 */
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .scrollToPositionWithOffset(savedPosition, savedOffset);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending restores are removed before the handler is dropped, so none of them runs after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
