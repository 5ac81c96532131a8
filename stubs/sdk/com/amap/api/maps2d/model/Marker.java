// Stand-in for AMap 2D's Marker: a point drawn on the stand-in MapView until removed.
package com.amap.api.maps2d.model;

import android.view.View;

import java.util.List;

public class Marker {

    private final LatLng position;
    private final String title;
    private final int color;
    private final List<Marker> owner;
    private final View mapView;

    /** Made by AMap.addMarker, which puts it in the map's marker list {@code owner}. */
    public Marker(MarkerOptions options, List<Marker> owner, View mapView) {
        this.position = options.position;
        this.title = options.title;
        this.color = options.icon.color;
        this.owner = owner;
        this.mapView = mapView;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The icon's colour, for the stand-in MapView's drawing. */
    public int getColor() {
        return color;
    }

    public void remove() {
        owner.remove(this);
        mapView.invalidate();
    }
}
