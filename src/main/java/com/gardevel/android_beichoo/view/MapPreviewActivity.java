/*
 * Shows a read-only map centred on a place passed in by the caller, with its address text and a
 * red marker on it. The address and the coordinates arrive as string extras, and the camera move
 * depends on initMap having run first.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;

/**
 * 地图定位预览页面
 */
public class MapPreviewActivity extends BaseActivity {

 private AMap map;
 private MapView mapView;

 private String address; //传入地址
 private String latitudeText, longitudeText; //传入经纬度

 @Override
 protected void onCreate(@Nullable Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.map_preview_activity);

  //高德地图所需方法
  mapView = (MapView) findViewById(R.id.map);
  mapView.onCreate(savedInstanceState);
  Intent intent = getIntent();
  // Both coordinate extras must be numeric strings; Double.parseDouble below throws on anything
  // else, including a missing extra.
  longitudeText = intent.getStringExtra("longitude");
  latitudeText = intent.getStringExtra("latitude");
  address = intent.getStringExtra("address");

  //加载本页面
  showAddress();
  // initMap has to run before moveToLocation, which uses map.
  initMap();
  moveToLocation(new LatLng(Double.parseDouble(latitudeText), Double.parseDouble(longitudeText)));
 }

 /**
  * 显示传入的地址
  */
 private void showAddress() {
  /**
   * 声明地址框并直接加入数据
   */
  TextView addressView = (TextView) findViewById(R.id.tv_address);
  addressView.setText(address);
 }

 /**
  * 加载高德地图，开启定位图层
  */
 private void initMap() {
  if (map == null) {
   map = mapView.getMap();
   // Turns on the location layer only; no location source is set on this map.
   map.setMyLocationEnabled(true);
  }
 }

//高德地图所需的几个周期方法
 @Override
 protected void onResume() {
  super.onResume();
  mapView.onResume();
 }

 @Override
 protected void onPause() {
  super.onPause();
  mapView.onPause();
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
 }
/**
  * 将相机移动到指定位置并添加标点
  */
 private void moveToLocation(LatLng destination) {
  // Zoom level 16, the same level the picker screen uses.
  map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, 16));
  map.invalidate();
  map.addMarker(new MarkerOptions()
          .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
          .position(destination));
 }
}
