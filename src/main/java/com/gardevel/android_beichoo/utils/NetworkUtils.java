/*
 * Reports whether the device currently has an active network that is available; the connectivity
 * service is fetched through the application context.
 */
package com.gardevel.android_beichoo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean checkNetworkState(Context context) {
        boolean state = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connManager.getActiveNetworkInfo();
        // No active network gives null here, and the result stays false.
        if (info != null) {
            // 判断网络的类型
            int type = info.getType();
            // Only availability decides the result; the network type does not matter.
            if (info.isAvailable()) { // 网络可用的
                state = true;
            }
        }
        return state;
    }
}
