/*
 * Header loading indicator for the pull-to-refresh library that plays a frame animation of a ball
 * while refreshing. reset() reloads the image and stops its animation, pullToRefresh() just
 * resets, and refreshing() starts the animation held in the field. The field must therefore always
 * refer to the drawable currently shown in the ImageView.
 */
package com.gardevel.android_beichoo.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;
import com.handmark.pulltorefresh.library.LoadingLayoutBase;

public class PulltorefreshHeadView extends LoadingLayoutBase {
    private final LinearLayout innerLayout;
    private final ImageView ballView;
    /**
     * Not final because reset() replaces it each time the image resource is set again.
     */
    private AnimationDrawable animation;

    public PulltorefreshHeadView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.headview_layout, this);
        innerLayout = (LinearLayout) findViewById(R.id.ll_inner);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) innerLayout.getLayoutParams();
        // Anchors the inner content to the bottom of the header frame.
        lp.gravity = Gravity.BOTTOM;
        ballView = (ImageView) findViewById(R.id.iv_ball);
        // The cast fails if the layout's image is not an AnimationDrawable; a missing drawable
        // leaves the field null, which the later null checks allow.
        animation = (AnimationDrawable) ballView.getDrawable();
        reset();
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {

    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {

    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {

    }

    @Override
    public int getContentSize() {
        return innerLayout.getHeight();
    }

    @Override
    public void pullToRefresh() {
        reset();
    }

    @Override
    public void releaseToRefresh() {
    }

    @Override
    public void onPull(float scaleOfLayout) {
    }

    @Override
    public void refreshing() {
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void reset() {
        ballView.setImageResource(R.drawable.pulltorefresh_headview);
        // setImageResource gives the view a new drawable, so the field is read again; otherwise
        // refreshing() would start a drawable that is no longer on screen.
        animation = (AnimationDrawable) ballView.getDrawable();
        if (animation != null) {
            animation.stop();
        }
    }
}
