// Stand-in for AMap 2D's BitmapDescriptor: a marker icon, here a solid colour.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }
}
