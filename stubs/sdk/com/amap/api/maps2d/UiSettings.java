// Stand-in for AMap 2D's UiSettings: the stand-in map has no on-screen controls to configure.
package com.amap.api.maps2d;

public class UiSettings {
}
