/*
 * Lays out a list row with two stacked children: the first child, kept as actionView, is pinned to
 * the right edge, and the second, kept as contentView, fills the full width. onFinishInflate picks
 * the children after inflation. onLayout repositions them after RelativeLayout's own pass and
 * records both measured widths in public fields.
 */
package com.gardevel.android_beichoo.customview.chatsliderecycleitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SwipeLayout extends RelativeLayout {
    public View actionView;//操作布局
    public View contentView;//一条列表的内容布局
    public int actionWidth;
    public int contentWidth;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (actionView != null) {
            actionWidth = actionView.getMeasuredWidth();
            int actionHeight = actionView.getHeight();
            // Coordinates are relative to this layout, so with width r - l = 1080 and actionWidth
            // 300 the action spans 780 to 1080.
            actionView.layout(r - l - actionWidth, 0, r - l, actionHeight);
        }
        if (contentView != null) {
            contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();
            // The content child is drawn after the action child, so at full width it lies over it.
            contentView.layout(0, 0, r - l, contentHeight);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getChildAt gives null for a missing index, which the null checks in onLayout handle.
        actionView = getChildAt(0);
        contentView = getChildAt(1);
    }
}
