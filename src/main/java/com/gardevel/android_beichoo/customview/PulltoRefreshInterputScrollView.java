package com.gardevel.android_beichoo.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around an InterputTouchScrollView; the children given in the layout go into the
 * scroll view.
 */
public class PulltoRefreshInterputScrollView extends PullToRefreshBase<InterputTouchScrollView> {

    public PulltoRefreshInterputScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected InterputTouchScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new InterputTouchScrollView(context, null);
    }
}
