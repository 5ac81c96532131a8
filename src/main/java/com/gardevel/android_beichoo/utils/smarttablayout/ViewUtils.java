package com.gardevel.android_beichoo.utils.smarttablayout;

import android.support.v4.view.MarginLayoutParamsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

/**
 * Edge helpers for TabStrip that take the layout direction into account. The two-argument getLeft
 * and getRight give a view's start and end edge; the one-argument getLeft gives its end edge and
 * getRight its end margin (TabStrip puts a divider at end + end margin).
 */
final class ViewUtils {

    private ViewUtils() {
    }

    static boolean isRtl(View v) {
        return ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    static int getLeft(View v, boolean withoutPadding) {
        if (v == null) {
            return 0;
        }
        if (isRtl(v)) {
            return withoutPadding ? v.getRight() - ViewCompat.getPaddingStart(v) : v.getRight();
        }
        return withoutPadding ? v.getLeft() + ViewCompat.getPaddingStart(v) : v.getLeft();
    }

    static int getRight(View v, boolean withoutPadding) {
        if (v == null) {
            return 0;
        }
        if (isRtl(v)) {
            return withoutPadding ? v.getLeft() + ViewCompat.getPaddingEnd(v) : v.getLeft();
        }
        return withoutPadding ? v.getRight() - ViewCompat.getPaddingEnd(v) : v.getRight();
    }

    static int getLeft(View v) {
        return getRight(v, false);
    }

    static int getRight(View v) {
        if (v == null || !(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return 0;
        }
        return MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) v.getLayoutParams());
    }
}
