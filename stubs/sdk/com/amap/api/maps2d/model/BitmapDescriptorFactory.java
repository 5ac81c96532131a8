// Stand-in for AMap 2D's BitmapDescriptorFactory: default marker icons by hue (degrees on the colour wheel).
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {

    public static final float HUE_RED = 0f;
    public static final float HUE_YELLOW = 60f;
    public static final float HUE_BLUE = 240f;

    public static BitmapDescriptor defaultMarker(float hue) {
        // Full saturation and value: one of the channels is 255, one 0, one in between.
        float h = ((hue % 360f) + 360f) % 360f / 60f;
        int rising = Math.round(255 * (h - (int) h));
        int falling = 255 - rising;
        int r, g, b;
        switch ((int) h) {
            case 0: r = 255; g = rising; b = 0; break;
            case 1: r = falling; g = 255; b = 0; break;
            case 2: r = 0; g = 255; b = rising; break;
            case 3: r = 0; g = falling; b = 255; break;
            case 4: r = rising; g = 0; b = 255; break;
            default: r = 255; g = 0; b = falling; break;
        }
        return new BitmapDescriptor(0xFF000000 | (r << 16) | (g << 8) | b);
    }
}
