// Stand-in for the pull-to-refresh library's LoadingLayoutBase: a header or footer that PullToRefreshBase shows while pulling and refreshing.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /** Height of the layout's content. */
    public abstract int getContentSize();

    /** A pull has started or fell back below the refresh distance. */
    public abstract void pullToRefresh();

    /** The pull passed the refresh distance: letting go now refreshes. */
    public abstract void releaseToRefresh();

    /** The pulled distance as a share of the layout's height. */
    public abstract void onPull(float scaleOfLayout);

    public abstract void refreshing();

    public abstract void reset();

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);
}
