// Stand-in for AMap 2D's LocationSource: the map activates it while its location layer is on and the map is resumed.
package com.amap.api.maps2d;

public interface LocationSource {

    /** The stand-in map draws no location layer, so it takes no fixes through this listener. */
    interface OnLocationChangedListener {
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
