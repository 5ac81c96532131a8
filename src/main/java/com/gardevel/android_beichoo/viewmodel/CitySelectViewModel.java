/*
 * Drives a city picker screen: the constructor builds hot-city tags from a string resource, reads
 * city.json on a background thread and then, on the UI thread, fills an indexed city list that has
 * a hot-city grid header. A tap on a hot city, a list row or the located city name sets
 * selectedCity. The screen then either returns that city at once through back or, when
 * showZonePicker is set, fills zoneList from the city's JSON entry and opens the right drawer.
 * Tapping a zone calls backMap, which returns both city and zone. cityJson, cityList and zoneList
 * are shared by the loader, the adapters and the click handlers.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import com.gardevel.android_beichoo.IndexBar.decoration.IndexBarDecoration;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter.CityListAdapter;
import com.gardevel.android_beichoo.adapter.HeaderFooterAdapter;
import com.gardevel.android_beichoo.adapter.HotCityAdapter;
import com.gardevel.android_beichoo.adapter.HotCityAdapter.HotCityCallback;
import com.gardevel.android_beichoo.base.BaseRecyclerAdapter;
import com.gardevel.android_beichoo.base.ViewHolder;
import com.gardevel.android_beichoo.binding.WorkCityActivityBinding;
import com.gardevel.android_beichoo.customview.FlowLayoutManager;
import com.gardevel.android_beichoo.customview.listener.ItemClickListener;
import com.gardevel.android_beichoo.dataModel.down.City;
import com.gardevel.android_beichoo.dataModel.down.TagCheckItem;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CitySelectViewModel extends BaseObservable implements HotCityCallback, ItemClickListener<City> {

    private String cityName, selectedCity;
    private Activity activity;
    private UserPrefs userPrefs;
    private WorkCityActivityBinding binding;
    private IndexBarDecoration indexBarDecoration;
    private List<City> cityList;
    private HotCityAdapter hotCityAdapter;
    private CityListAdapter cityAdapter;
    /**
     * Parsed city.json, keyed by city name, with each value read as an array of zone names; it
     * stays null until the background load parses it, and loadZones treats null as a JSON error.
     */
    private JSONObject cityJson;
    private List<TagCheckItem> hotCityList, zoneList;
    /**
     * Public so the layout can bind the zone drawer's list; loadZones refills zoneList and then
     * calls notifyDataSetChanged on zoneAdapter.
     */
    public FlowLayoutManager flowLayoutManager;
    public BaseRecyclerAdapter<TagCheckItem> zoneAdapter;
    /**
     * Only stored and returned through the setters and getters below, with empty strings until
     * set.
     */
    private String longitude = "";
    private String latitude = "";
    private HeaderFooterAdapter headerAdapter;
    private boolean showZonePicker;
    /**
     * Starts as the same '不限' label that loadZones puts first in the zone list, and each zone tap
     * overwrites it before backMap sends it.
     */
    private String selectedZone = "不限";

    /**
     * showZonePicker chooses the flow: true routes every city choice through the zone drawer, and
     * false finishes with the city alone.
     */
    public CitySelectViewModel(WorkCityActivityBinding binding, Activity activity, boolean showZonePicker) {
        this.binding = binding;
        this.activity = activity;
        this.showZonePicker = showZonePicker;
        this.userPrefs = new UserPrefs();

        // cityName starts as the '定位中...' placeholder, and toMap ignores taps while it still holds
        // that text.
        cityName = "定位中...";
        zoneList = new ArrayList<>();
        cityList = new ArrayList<>();
        hotCityList = new ArrayList<>();
        // Each entry of R.array.hot_city_array becomes an unchecked tag, in resource order, for
        // the hot-city grid header.
        String[] hotCityArray = this.activity.getResources().getStringArray(R.array.hot_city_array);
        for (int i = 0; i < hotCityArray.length; i++) {
            TagCheckItem hotCityItem = new TagCheckItem(hotCityArray[i], false);
            hotCityList.add(hotCityItem);
        }
        // Starts the asynchronous load; the list views are wired only once it finishes, so the
        // city list stays empty until then.
        loadCityJson();
        // Locked closed so a swipe cannot reveal the zone panel; loadZones still opens it
        // programmatically with openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        flowLayoutManager = new FlowLayoutManager();
        zoneAdapter = new BaseRecyclerAdapter<>(R.layout.zone_tag_item, 195, zoneList);
        zoneAdapter.setOnItemClickLitener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped zone name, which can be the leading '不限' entry, is returned together
                // with selectedCity, and the activity finishes.
                selectedZone = zoneList.get(position).getTagName();
                backMap();
            }
        });
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String string) {
        longitude = string;
    }

    public void setLatitude(String string) {
        latitude = string;
    }

    @Bindable
    public String getCityName() {
        return cityName;
    }

    /**
     * Called from outside with the located city; replacing the placeholder is what lets toMap act.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
        notifyPropertyChanged(25);
    }


    /**
     * The hot-city grid passes the tapped name as a string and takes the same branch as a list-row
     * tap.
     */
    @Override
    public void hotCityCallBack(View view, String string) {
        this.selectedCity = string;

        if (showZonePicker) {
            loadZones(true);
        } else {
            back();
        }
    }

    @Override
    public void onItemClick(View view, City item, int position) {
        this.selectedCity = item.getCity();
        if (showZonePicker) {
            loadZones(true);
        } else {
            back();
        }
    }

    @Override
    public boolean onItemLongClick(View view, City item, int position) {
        return false;
    }

    /**
     * With open true, rebuilds zoneList as '不限' followed by the city's zones and opens the right
     * drawer; with false it only closes drawers. Every call site here passes true.
     */
    private void loadZones(boolean open) {
        if (open) {
            zoneList.clear();
            TagCheckItem checkItem = new TagCheckItem("不限", false);
            zoneList.add(checkItem);
            // Any JSONException, including a city key absent from cityJson, stops the fill at that
            // point; items already added stay, and the drawer still opens, at minimum with just
            // '不限'.
            try {
                // If the background load has not finished or has failed, this jumps to the catch,
                // so the drawer shows only '不限'.
                if (cityJson == null) {
                    throw new JSONException("city.json not loaded");
                }
                // A name ending in '市' is looked up by the part before it: for example 'AB市'
                // queries key 'AB', while 'AB' is used unchanged in the else branch.
                String lastChar = selectedCity.substring(selectedCity.length() - 1, selectedCity.length());
                if (lastChar.equals("市")) {
                    String baseSelectedCity = selectedCity.substring(0, selectedCity.length() - 1);

                    JSONArray zoneJSON = cityJson.getJSONArray(baseSelectedCity);
                    for (int i = 0; i < zoneJSON.length(); i++) {
                        checkItem = new TagCheckItem(zoneJSON.getString(i), false);
                        zoneList.add(checkItem);
                    }
                } else {
                    JSONArray zoneJSON = cityJson.getJSONArray(selectedCity);
                    for (int i = 0; i < zoneJSON.length(); i++) {
                        checkItem = new TagCheckItem(zoneJSON.getString(i), false);
                        zoneList.add(checkItem);
                    }
                }

            } catch (JSONException ignored) {
            }

            zoneAdapter.notifyDataSetChanged();
            binding.drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            binding.drawerLayout.closeDrawers();
        }

    }

    /**
     * Reads the asset line by line on a new thread, joining lines without separators, parses the
     * result into cityJson and adds one City per top-level key to cityList in iterator order. Only
     * then does it post setupCityList to the UI thread. On IOException or JSONException it prints
     * the trace, and setupCityList never runs.
     */
    private void loadCityJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuffer stringBuffer = new StringBuffer();
                try {
                    String inputText;
                    AssetManager assetManager = activity.getAssets();
                    BufferedReader jsonReader = new BufferedReader(new InputStreamReader(assetManager.open("city.json")));
                    while ((inputText = jsonReader.readLine()) != null) stringBuffer.append(inputText);
                    jsonReader.close();
                    cityJson = new JSONObject(stringBuffer.toString());
                    String cityName;
                    for (Iterator itr = cityJson.keys(); itr.hasNext(); ) {
                        City city = new City();
                        cityName = (String) itr.next();
                        city.setCity(cityName);
                        cityList.add(city);
                    }

                    // Adapters and views are touched on the main thread, so list setup is posted
                    // back there after parsing.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupCityList();
                        }
                    });
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Wraps the city adapter in a header adapter whose header is the hot-city grid. The header
     * count goes to both the index decoration and the side index bar so that their positions skip
     * the header rows.
     */
    private void setupCityList() {
        hotCityAdapter = new HotCityAdapter(activity, hotCityList, this);
        LinearLayoutManager mManager = new LinearLayoutManager(activity);
        binding.workCityList.setLayoutManager(mManager);

        cityAdapter = new CityListAdapter(activity, cityList, this);
        headerAdapter = new HeaderFooterAdapter(cityAdapter) {
            @Override
            protected void bindExtraView(ViewHolder holder, int position, int viewType, Object o) {

            }

            @Override
            protected void bindHeaderFooterView(ViewHolder holder, int position, int viewType, Object headerFooterView) {
                // Whenever the header row binds, the same hotCityAdapter is attached to the grid
                // inside it.
                GridView gridView = (GridView) holder.getView(R.id.hot_city_header_view);
                gridView.setAdapter(hotCityAdapter);
            }
        };
        headerAdapter.setHeaderView(R.layout.header_view_work_city, hotCityList);
        indexBarDecoration = new IndexBarDecoration(activity, cityList)
                .setHeaderViewCount(headerAdapter.getHeaderViewCount())//添加头部后，分类导航title的位置随之变化
                .setColorTitleBg(activity.getResources().getColor(R.color.background))
                .setmDatas(cityList);

        binding.workCityList.setAdapter(headerAdapter);
        binding.workCityList.addItemDecoration(indexBarDecoration);

        // The index bar gets the same layout manager, cityList and header count as the list and
        // decoration, so all three agree on positions; sideBarHintText is handed over as its
        // pressed-state text view.
        binding.indexBar
                .setmPressedShowTextView(binding.sideBarHintText)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setmSourceDatas(cityList)
                .setHeaderViewCount(headerAdapter.getHeaderViewCount())//和分类标题一样，计入头部数量
                .invalidate();
    }

    /**
     * Logs an analytics event, returns selectedCity under 'city' with result code 7 and finishes;
     * no 'zone' extra is set on this path.
     */
    public void back() {
        Intent intent = new Intent();
        MobclickAgent.onEvent(activity, "apply_intention_city");
        intent.putExtra("city", selectedCity);
        activity.setResult(7, intent);
        activity.finish();
    }

    /**
     * Uses the same result code 7 as back, adds the 'zone' extra and logs no analytics event.
     */
    public void backMap() {
        Intent intent = new Intent();
        intent.putExtra("city", selectedCity);
        intent.putExtra("zone", selectedZone);
        activity.setResult(7, intent);
        activity.finish();
    }

    /**
     * Uses the located city name as the choice and does nothing while cityName still holds the
     * '定位中...' placeholder; otherwise it branches on showZonePicker the same way the list taps do.
     */
    public void toMap(View view) {
        if (showZonePicker) {
            if (!cityName.equals("定位中...")) {
                selectedCity = cityName;
                loadZones(true);
            }
        } else {
            if (!cityName.equals("定位中...")) {
                selectedCity = cityName;
                back();
            }
        }

    }
}
