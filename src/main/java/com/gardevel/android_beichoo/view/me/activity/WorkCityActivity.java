/*
 * City-switch screen that binds a CitySelectViewModel to its layout, passing on a "map" flag from
 * the launching intent, and starts a high-accuracy AMap location request on creation. When a fix
 * arrives without error, the coordinates and the city name are saved through UserPrefs and the
 * city is shown through the view model; errors are logged. The location client is stopped and
 * destroyed with the activity.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.WorkCityActivityBinding;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.viewmodel.CitySelectViewModel;

/**
 * 切换城市
 */
public class WorkCityActivity extends BaseActivity implements AMapLocationListener {

    private WorkCityActivityBinding binding;
    private CitySelectViewModel viewModel;
    private boolean showMap;
    private UserPrefs locationInfo;

    //初始化定位
    private AMapLocationClient locationClient = null;
    //初始化定位参数
    private AMapLocationClientOption locationOption = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.getStringExtra("city");
        showMap = intent.getBooleanExtra("map", false);
        locationInfo = new UserPrefs();
        locationOption = new AMapLocationClientOption();
        binding = DataBindingUtil.setContentView(this, R.layout.work_city_activity);
        // Created after setContentView because the view model receives the binding that call
        // returns.
        viewModel = new CitySelectViewModel(binding, this, showMap);
        binding.setWorkCity(viewModel);

        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(this);
        //高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode is set, so onLocationChanged is expected to report a single fix.
        locationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(10 * 1000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // The listener and options are set before starting, so the first result reaches
        // onLocationChanged with these settings.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // Error code 0 marks success; any other code is logged with its message and nothing is
            // saved.
            if (location != null && location.getErrorCode() == 0) {
                double latitude = location.getLatitude();
                double lon = location.getLongitude();
                locationInfo.setLATITUDE(String.valueOf(latitude));
                locationInfo.setLONGITUDE(String.valueOf(lon));
                //定位成功回调信息，设置相关消息
                String city = location.getCity();

                // Drops a trailing "市", so "北京市" becomes "北京". An empty city is left as it is.
                if (city.endsWith("市")) {
                    city = city.substring(0, city.length() - 1);
                }
                locationInfo.setLOCATION_CITY(city);
                viewModel.setCityName(city);
            } else {
                //定位失败，记录错误码和错误信息
                Log.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped before it is destroyed, then the field is cleared so no later code
        // reaches a released client.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
}
