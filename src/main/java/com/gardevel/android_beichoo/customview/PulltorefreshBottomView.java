/*
 * Footer loading indicator for the pull-to-refresh library: at rest it shows an empty label and a
 * hidden progress bar, and while refreshing it shows a loading label with a visible spinner. The
 * library drives it through the LoadingLayoutBase callbacks; only refreshing() and reset() change
 * what is shown, the label setters and pull callbacks do nothing, and releaseToRefresh() only
 * logs.
 */
package com.gardevel.android_beichoo.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.handmark.pulltorefresh.library.LoadingLayoutBase;

public class PulltorefreshBottomView extends LoadingLayoutBase {

    private final FrameLayout innerLayout;
    private final TextView contentText;
    private final ProgressBar progressBar;

    public PulltorefreshBottomView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.pulltorefresh_bottomview, this);
        innerLayout = (FrameLayout) findViewById(R.id.fl_inner);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) innerLayout.getLayoutParams();
        // Keeps the inner content anchored to the top of this frame.
        lp.gravity = Gravity.TOP;
        progressBar = (ProgressBar) findViewById(R.id.pb);
        contentText = (TextView) findViewById(R.id.tv_content);
        // Runs only after all three fields are assigned, since reset() uses them, and starts the
        // view in its idle state.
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
        // Zero until the inner layout has been measured and laid out.
        return innerLayout.getHeight();
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void releaseToRefresh() {
        LoggerFactory.getLogger().e("松手刷新");
    }

    @Override
    public void onPull(float scaleOfLayout) {
    }

    @Override
    public void refreshing() {
        contentText.setText("加载中");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void reset() {
        contentText.setText("");
        progressBar.setVisibility(INVISIBLE);
    }
}
