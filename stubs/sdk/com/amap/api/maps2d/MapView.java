// Stand-in for AMap 2D's MapView: a plain View that draws the map's markers as dots around the camera centre and reports taps on them.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.Marker;

public class MapView extends View {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, so savedInstanceState is ignored, whereas the real AMap MapView needs
     * this call to create its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.activateLocation();
    }

    public void onPause() {
        map.deactivateLocation();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.deactivateLocation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEDE9DF);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers()) {
            float[] p = map.toScreen(marker.getPosition());
            if (p == null) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(marker.getColor());
            canvas.drawCircle(p[0], p[1], 8 * density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(0xFF333333);
            canvas.drawCircle(p[0], p[1], 8 * density, paint);
        }
    }

    /**
     * Only a finger lift is handled, as a tap; dragging or pinching does not move the camera here,
     * unlike AMap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.tapAt(event.getX(), event.getY(), 24 * getResources().getDisplayMetrics().density);
        }
        return true;
    }
}
