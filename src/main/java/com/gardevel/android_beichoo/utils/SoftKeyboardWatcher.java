/*
 * Reports the soft keyboard opening and closing by listening for global layout passes on an
 * activity's decor view. On each pass it compares the visible window frame's height with the last
 * recorded height. Registering through setOnSoftKeyBoardChangeListener both stores the callback
 * and adds this object as the layout listener, and unregistering undoes both.
 */
package com.gardevel.android_beichoo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private View decorView;
    /**
     * The visible frame height last accepted; zero means no layout pass has been measured yet.
     */
    int previousHeight;
    private SoftKeyboardCallback callback;

    public interface SoftKeyboardCallback {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
    }

    public void setOnSoftKeyBoardChangeListener(SoftKeyboardCallback callback, boolean add) {
        if (add) {
            this.callback = callback;
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } else {
            this.callback = null;
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        // The first pass only records a baseline. Shifts of 200 px or less keep the old baseline,
        // so small changes add up until they pass 200. For example, going from 1800 to 1000
        // reports keyBoardShow(800) and stores 1000.
        if (previousHeight == 0) {
            previousHeight = height;
        } else {
            if (previousHeight != height) {
                // a change of more than 200px counts as the keyboard opening or closing
                if (previousHeight - height > 200) {
                    if (callback != null) {
                        callback.keyBoardShow(previousHeight - height);
                    }
                    previousHeight = height;
                } else if (height - previousHeight > 200) {
                    if (callback != null) {
                        callback.keyBoardHide(height - previousHeight);
                    }
                    previousHeight = height;
                }
            }


        }
    }


}
