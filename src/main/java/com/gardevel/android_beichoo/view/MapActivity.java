/*
 * Lets the user pick a place on a 2D map and returns it to the caller. The map opens at the
 * coordinates saved by the last session, then the location client delivers fixes every ten
 * seconds, and the first fix fills the address fields and the returned coordinates. A keyword
 * search, or a city and district chosen in WorkCityActivity, runs an asynchronous POI search whose
 * results become red markers; tapping one turns it yellow and makes it the selection. The latitude
 * and longitude fields hold the point the confirm button returns with result code 11, currentCity
 * scopes the next search, and poiMarkers tracks the search markers so they can be removed or
 * swapped.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.me.activity.WorkCityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图定位主页面
 */
public class MapActivity extends BaseActivity implements AMapLocationListener, AMap.OnMarkerClickListener, LocationSource, PoiSearch.OnPoiSearchListener {

    private AMap map;
    private MapView mapView;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Set from saved preferences in restoreLastLocation and replaced by every successful fix.
     */
    private LatLng currentLatLng; //当前用户经纬度，以此值进行相机移动
    private PoiSearch.Query poiQuery;
    private EditText searchInput; //搜索框
    private TextView searchView; //搜索栏
    private PoiSearch poiSearch;
    /**
     * The yellow marker for the current selection; onMarkerClick swaps it back to red when another
     * marker is tapped.
     */
    private Marker selectedMarker;
    private TextView addressView;
    private ImageView clearButton; //搜索框一键清除键
    private Button confirmButton; //面板确认按钮
    private EditText addressInput; //地址信息框
    private RelativeLayout addressLayout;
    private Button cancelButton; //面板取消按钮
    private String currentCity; //当前城市
    /**
     * Built as "province.city.district" from each fix; the location button and a tap on an
     * untitled marker put it back into the address view.
     */
    private String fullAddress; //存放完整地址
    private ImageView locationButton; //重新定位按钮图标
    private UserPrefs userPreferences = new UserPrefs();

    /**
     * The point returned by the confirm button; it keeps these defaults until the first fix, the
     * first result of a city search or a marker tap replaces it.
     */
    private double latitude = 30, longitude = 120; //经纬度
    /**
     * Only the first successful fix fills the address view, detail input, city and returned
     * coordinates; later fixes just add markers and save the position.
     */
    private boolean firstLocate = true;
    /**
     * Markers created for search results and the selection; searchPoi removes them from the map
     * before a new search.
     */
    private List<Marker> poiMarkers = new ArrayList<Marker>();
    /**
     * Set by a city search so that onPoiSearched copies only its first result into the address and
     * coordinates, and cleared right after.
     */
    private boolean autoFillAddress = false; //是否可自动填入地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);

        //高德地图所需方法
        mapView = (MapView) findViewById(R.id.map);
        // The MapView has to receive onCreate before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMap();

        //加载本页面
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 7 is handled and requestCode is not checked. With zone "不限" the keyword
        // is the city alone, otherwise city and zone are concatenated, so city "X" and zone "Y"
        // search for "XY".
        if (data != null && resultCode == 7) {
            Bundle bundle = data.getExtras();
            String city = bundle.getString("city");
            String zone = bundle.getString("zone");
            if (!zone.equals("不限"))
                city = city + zone;
            searchPoi(city, true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化页面控件及其监听
     */
    private void initViews() {
        /**
         * 声明所有控件
         */
        searchInput = (EditText) findViewById(R.id.et_search);
        searchView = (TextView) findViewById(R.id.tv_search);
        addressView = (TextView) findViewById(R.id.tv_address);
        clearButton = (ImageView) findViewById(R.id.img_clear);
        confirmButton = (Button) findViewById(R.id.btn_sure);
        addressInput = (EditText) findViewById(R.id.et_address);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        locationButton = (ImageView) findViewById(R.id.icon_location);
        /**
         * 搜索框获得焦点时不调整布局，失去焦点时软键盘弹出会调整布局大小
         */
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Window window = getWindow();
                if (hasFocus) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        /**
         * 根据输入框有无数据改变一键清除图标的显示与隐藏
         */
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 重新定位，跳至当前位置并恢复定位城市和地址
         */
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the camera, search city and address text are reset; the coordinates that
                // confirm returns keep their last value.
                moveCameraTo(currentLatLng);
                currentCity = userPreferences.getLOCATION_CITY();
                addressView.setText(fullAddress);
            }
        });
        /**
         * 跳转选择城市区域
         */
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MapActivity.this, WorkCityActivity.class);
                it.putExtra("city", currentCity);
                it.putExtra("map", true);
                // Request code 11 opens the city picker; its answer comes back through
                // onActivityResult.
                startActivityForResult(it, 11);
            }
        });
        /**
         * 取消按钮，直接关闭页面
         */
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 确定按钮，将数据传回上一页
         */
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The returned address joins the summary text and the detail input with a dot, so
                // "P.C.D" and "Road 1" give "P.C.D.Road 1".
                intent.putExtra("address", addressView.getText() + "." + addressInput.getText().toString());
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // Result code 11 tells the caller a place was chosen; leaving through the cancel
                // button sets no result.
                setResult(11, intent);
                finish();
            }
        });
        /**
         * 一键清除搜索框中的数据，隐藏一键清除图标并清空地图标点
         */
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                // map.clear removes every marker on the map, including the blue location markers
                // and the selection, while poiMarkers keeps its references until the next search
                // result clears the list.
                map.clear();
            }
        });
        /**
         * 点击搜索时开始搜索
         */
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchInput.getText().toString();
                // A keyword search passes needRefresh false, so it stays within currentCity and
                // does not change the returned coordinates.
                searchPoi(keyword, false);
            }
        });
    }

    /**
     * 读取上次使用的经纬度坐标
     */
    private void restoreLastLocation() {
        String strLgt = userPreferences.getLONGITUDE();
        String strLat = userPreferences.getLATITUDE();
        currentCity = userPreferences.getLOCATION_CITY();
        // The saved latitude and longitude must be numeric strings; Double.parseDouble throws on
        // anything else, including null.
        currentLatLng = new LatLng(Double.parseDouble(strLat), Double.parseDouble(strLgt));
        moveCameraTo(currentLatLng);
    }

    /**
     * 加载高德地图，开启定位服务
     */
    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
            // Runs once, because map is set on the first call; the camera is placed at the saved
            // position before the location layer is turned on.
            restoreLastLocation();
            setupMap();
        }
    }

    /**
     * 设置高德地图属性
     */
    private void setupMap() {
        // With this activity as the location source, the map calls activate and deactivate to
        // start and stop the location client.
        map.setLocationSource(this);// 设置定位监听
        map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        map.setOnMarkerClickListener(this);
        map.getUiSettings();
    }

    //周期,高德地图所需的几个周期方法
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping here destroys and nulls the client, so the next activate builds a new one.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is usually already null here because onPause called deactivate.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        double latitude;
        double longitude;
        if (amapLocation != null) {
            // An error code of 0 is the only case treated as a valid fix; any other code is logged
            // with its message.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                LatLng position = new LatLng(latitude, longitude);
                // Every fix adds a new blue, untitled marker; having no title is what makes
                // onMarkerClick treat it as the location marker.
                map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                        .position(position));
                userPreferences.setLATITUDE(String.valueOf(latitude));
                userPreferences.setLONGITUDE(String.valueOf(longitude));
                // The city is saved with "市" removed, the same form currentCity takes, so
                // adjustZoomLevel and the reset paths can compare the two.
                userPreferences.setLOCATION_CITY(amapLocation.getCity().replace("市", ""));
                currentLatLng = new LatLng(latitude, longitude);
                fullAddress = amapLocation.getProvince() + "." + amapLocation.getCity() + "." + amapLocation.getDistrict();
                //首次定位成功后需要做的事
                if (firstLocate) {
                    addressView.setText(fullAddress);
                    // The detail input gets the full address minus its province+city+district
                    // prefix, so "PCDRoad 1" becomes "Road 1".
                    addressInput.setText(amapLocation.getAddress()
                            .replace(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict(), ""));
                    currentCity = amapLocation.getCity().replace("市", "");
                    firstLocate = false;
                    // The locals shadow the fields, so this. is needed to store the first fix as
                    // the returned coordinates.
                    this.longitude = longitude;
                    this.latitude = latitude;
                }
                LoggerFactory.getLogger().e("AmapErr", amapLocation.getCity());

            } else {
                String errorText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LoggerFactory.getLogger().e("AmapErr", errorText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is built only while none exists; repeated activate calls leave a running
        // client alone.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Fix interval of 10 * 1000 = 10000 ms.
            locationOption.setInterval(10 * 1000);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //开始定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling lets activate recreate the client after a pause.
        locationClient = null;
    }

    /**
     * 将相机移动到指定位置并缩放
     */
    private void moveCameraTo(LatLng destination) {
        // Zoom level 16 is also the level adjustZoomLevel starts from.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, 16));
        map.invalidate();
    }

    /**
     * 搜索POI信息
     * needRefresh为true时不限城市搜索，并用第一个结果填入地址
     * @param keyword 搜索关键字
     * @param needRefresh 是否为选择城市后的搜索
     */
    private void searchPoi(String keyword, boolean needRefresh) {
        if (needRefresh) {
            // A city search drops the city restriction for the query itself, because the keyword
            // already names the city and district.
            currentCity = "";
            autoFillAddress = true;
        }
        // Keeping the query in poiQuery lets onPoiSearched ignore results that belong to an older
        // search.
        poiQuery = new PoiSearch.Query(keyword, "", currentCity);
        poiQuery.setPageSize(30);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
        if (needRefresh)
            currentCity = keyword;
        // Old markers leave the map right away, before the asynchronous results arrive; the list
        // itself is emptied in onPoiSearched.
        for (int i = 0; i < poiMarkers.size(); i++) {
            poiMarkers.get(i).remove();
        }
    }

    /**
     * 包含search内容的POI回调方法
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int searchStatus) {
        // Only status 1000 is handled, and only when the result belongs to the latest query.
        if (searchStatus == 1000 && poiResult.getQuery().equals(poiQuery)) {
            List<PoiItem> poiItemList = poiResult.getPois();
            poiMarkers.clear();
            for (int i = 0; i < poiItemList.size(); i++) {
                PoiItem poiItem = poiItemList.get(i);
                //填入搜索到的第一个地址
                if (autoFillAddress) {
                    addressView.setText(poiItem.getProvinceName() + "." + poiItem.getCityName() + "." + poiItem.getAdName());
                    // Clearing the flag on the first item keeps later items from overwriting the
                    // address and returned coordinates.
                    autoFillAddress = false;
                    latitude = poiItem.getLatLonPoint().getLatitude();
                    longitude = poiItem.getLatLonPoint().getLongitude();
                }
                LatLonPoint llp = poiItem.getLatLonPoint();
                double latitude = llp.getLatitude();
                double longitude = llp.getLongitude();
                LatLng position = new LatLng(latitude, longitude);
                Marker marker = map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                        .position(position)
                        .title(poiItem.getProvinceName() + "." + poiItem.getCityName() + "." + poiItem.getAdName()));
                poiMarkers.add(marker);
                // The selection is reset because the earlier yellow marker was removed from the
                // map when this search started.
                selectedMarker = null;
                if (i == 0) {
                    // The camera centres on the first result before the zoom is adjusted.
                    moveCameraTo(new LatLng(latitude, longitude));
                }
            }
            // Starting at 16 matches the zoom moveCameraTo just applied.
            adjustZoomLevel(16);
        }
    }

    /**
     * Zooms out one level per recursive call until the markers on screen cover the result markers,
     * plus one for the location marker when the search is in the saved location city. Each call
     * reads the on-screen markers, and if too few are visible applies zoomTo(zoomLevel) and
     * recurses with zoomLevel - 1; recursion stops when zoomLevel reaches 3, so 4 is the widest
     * level applied. Example: 30 results in the located city need 31 visible markers, so zooming
     * continues down from 16 while fewer are shown.
     */
    private void adjustZoomLevel(int zoomLevel) {
        List<Marker> list = null;
        list = map.getMapScreenMarkers();
        LoggerFactory.getLogger().e("搜房级别" + zoomLevel);

        // currentCity must not be null here; restoreLastLocation and searchPoi always assign it
        // first.
        if (currentCity.equals(userPreferences.getLOCATION_CITY())) {
            if (list.size() < (poiMarkers.size() + 1) && zoomLevel > 3) {
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                adjustZoomLevel(zoomLevel - 1);
            }
        } else {
            if (list.size() < (poiMarkers.size()) && zoomLevel > 3) {
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                adjustZoomLevel(zoomLevel - 1);
            }
        }
    }

    /**
     * 单个POI查询回调，未使用
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * marker 的回调方法
     * 先将之前选中的标点还原为红色，再将当前标点替换为黄色
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Search markers carry a title and location markers do not, which is how the two cases are
        // told apart.
        if (marker.getTitle() != null) {
            if (selectedMarker != null) {
                LatLng latLng = selectedMarker.getPosition();
                // Markers are swapped rather than recoloured: the previous selection is replaced
                // by a new red marker with the same position and title.
                poiMarkers.add(map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                        .position(latLng)
                        .title(selectedMarker.getTitle())));              //点击之前标点还原为原始样式
                selectedMarker.remove();
                poiMarkers.remove(selectedMarker);
            }
            LatLng latLng = marker.getPosition();              //选中标点更换样式
            // The tapped point becomes the returned coordinates.
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            Marker newMarker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW))
                    .position(latLng)
                    .title(marker.getTitle()));
            poiMarkers.add(newMarker);
            selectedMarker = newMarker;
            String title = marker.getTitle();
            LoggerFactory.getLogger().e("当前卫视" + title);
            addressView.setText(title);
            // The tapped marker is removed because the yellow copy now stands in its place.
            marker.remove();
        } else {
            // Tapping the location marker restores the located address and city.
            addressView.setText(fullAddress);
            currentCity = userPreferences.getLOCATION_CITY();
        }
        // Returning true marks the click as handled.
        return true;
    }
}
