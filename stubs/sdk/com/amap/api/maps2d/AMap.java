// Stand-in for AMap 2D's AMap: keeps the camera (Web Mercator centre and zoom) and the markers that MapView draws and taps.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /**
     * The map hands the location source a listener with an empty body. The real map uses the
     * positions it receives to show the user's location.
     */
    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
    };
    private LatLng target;
    private float zoom = 10;
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    public void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
        activateLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            myLocationEnabled = true;
            activateLocation();
        } else {
            deactivateLocation();
            myLocationEnabled = false;
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = update.zoom;
        view.invalidate();
    }

    public void invalidate() {
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** The markers inside the view's bounds at the current camera. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            float[] p = toScreen(marker.getPosition());
            if (p != null && p[0] >= 0 && p[0] <= view.getWidth() && p[1] >= 0 && p[1] <= view.getHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    void activateLocation() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(locationListener);
        }
    }

    void deactivateLocation() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
    }

    List<Marker> markers() {
        return new ArrayList<>(markers);
    }

    /** Tells the listener about the top-most marker within {@code radius} pixels of (x, y). */
    void tapAt(float x, float y, float radius) {
        List<Marker> drawn = markers();
        for (int i = drawn.size() - 1; i >= 0; i--) {
            float[] p = toScreen(drawn.get(i).getPosition());
            if (p != null && Math.hypot(p[0] - x, p[1] - y) <= radius) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(drawn.get(i));
                }
                return;
            }
        }
    }

    /** Pixel position in the view, or null before the camera has a centre. */
    float[] toScreen(LatLng point) {
        if (target == null || point == null) {
            return null;
        }
        double scale = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
        double dx = (worldX(point.longitude) - worldX(target.longitude)) * scale;
        double dy = (worldY(point.latitude) - worldY(target.latitude)) * scale;
        return new float[]{(float) (view.getWidth() / 2.0 + dx), (float) (view.getHeight() / 2.0 + dy)};
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
