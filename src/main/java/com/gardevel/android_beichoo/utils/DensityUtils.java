package com.gardevel.android_beichoo.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels, rounded, e.g. 10 dp at density 3 gives 30.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
