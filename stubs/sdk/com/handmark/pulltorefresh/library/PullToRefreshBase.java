// Stand-in for the pull-to-refresh library's PullToRefreshBase: a view holding a refreshable view, with a header above it and a footer below.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pulling down at the top (or, in Mode.BOTH, up at the bottom) slides the header (footer) in; letting
 * go past its height starts a refresh, which keeps it shown and calls the listeners until
 * onRefreshComplete. setRefreshing starts a pull-down refresh from code.
 * <p>
 * A subclass creates the refreshable view; it may override isReadyForPullStart/End. Children declared
 * inside it in a layout go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends ViewGroup {

    /**
     * Only three modes here; the real enum also has PULL_FROM_END and MANUAL_REFRESH_ONLY, so a
     * pull-up-only view cannot be set up with this stub.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final int touchSlop;
    private LoadingLayoutBase headerLayout;
    private LoadingLayoutBase footerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private boolean refreshing;
    private boolean pullingUp;
    private boolean dragging;
    private boolean pastThreshold;
    private float initialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Both listener kinds are kept and both are called on a refresh; the real library keeps only
     * the one set last, clearing the other.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public void setHeaderLayout(LoadingLayoutBase layout) {
        headerLayout = replaceLayout(headerLayout, layout);
    }

    public void setFooterLayout(LoadingLayoutBase layout) {
        footerLayout = replaceLayout(footerLayout, layout);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a pull-down refresh unless one is running; the header is shown when showHeader is true. */
    public void setRefreshing(boolean showHeader) {
        if (!refreshing) {
            // The listeners run before setRefreshing returns and the header jumps straight into
            // place; the real library scrolls the header in smoothly and calls the listener when
            // that scroll ends.
            startRefreshing(false, showHeader);
        }
    }

    /**
     * Resets at once even when no refresh is running, whereas the real library ignores the call
     * unless refreshing and scrolls the header back smoothly.
     */
    public void onRefreshComplete() {
        refreshing = false;
        resetLayouts();
    }

    private LoadingLayoutBase replaceLayout(LoadingLayoutBase old, LoadingLayoutBase layout) {
        if (old != null) {
            removeView(old);
        }
        if (layout != null) {
            super.addView(layout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout.reset();
        }
        return layout;
    }

    private void startRefreshing(boolean up, boolean show) {
        refreshing = true;
        pullingUp = up;
        LoadingLayoutBase layout = up ? footerLayout : headerLayout;
        if (layout != null) {
            layout.refreshing();
        }
        if (show) {
            scrollTo(0, up ? layoutSize(footerLayout) : -layoutSize(headerLayout));
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (onRefreshListener2 != null) {
            if (up) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void resetLayouts() {
        dragging = false;
        pastThreshold = false;
        scrollTo(0, 0);
        if (headerLayout != null) {
            headerLayout.reset();
        }
        if (footerLayout != null) {
            footerLayout.reset();
        }
    }

    /** The layout's height, or 64dp while it has none (not laid out yet, or no layout set). */
    private int layoutSize(LoadingLayoutBase layout) {
        int size = layout == null ? 0 : Math.max(layout.getHeight(), layout.getMeasuredHeight());
        return size > 0 ? size : Math.round(64 * getResources().getDisplayMetrics().density);
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction the mode and content allow. */
    private boolean startDragIfPulled(float y) {
        float dy = y - initialY;
        if (dy > touchSlop && isReadyForPullStart()) {
            pullingUp = false;
        } else if (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
            pullingUp = true;
        } else {
            return false;
        }
        dragging = true;
        pastThreshold = false;
        LoadingLayoutBase layout = pullingUp ? footerLayout : headerLayout;
        if (layout != null) {
            layout.pullToRefresh();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(event.getY());
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfPulled(event.getY())) {
                    return true;
                }
                LoadingLayoutBase layout = pullingUp ? footerLayout : headerLayout;
                int size = layoutSize(layout);
                int distance = Math.max(0, Math.round((pullingUp ? initialY - event.getY() : event.getY() - initialY) / FRICTION));
                scrollTo(0, pullingUp ? distance : -distance);
                if (layout != null) {
                    layout.onPull(distance / (float) size);
                    boolean past = distance >= size;
                    if (past != pastThreshold) {
                        if (past) {
                            layout.releaseToRefresh();
                        } else {
                            layout.pullToRefresh();
                        }
                    }
                }
                pastThreshold = distance >= size;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && pastThreshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragging = false;
                    startRefreshing(pullingUp, true);
                } else {
                    // The header or footer snaps back here, with no scroll animation as in the
                    // real library.
                    resetLayouts();
                }
                return true;
            default:
                return true;
        }
    }

    /** Children inflated inside this view go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        if (refreshableView instanceof ViewGroup) {
            return ((ViewGroup) refreshableView).generateLayoutParams(attrs);
        }
        return super.generateLayoutParams(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(refreshableView, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(refreshableView.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(refreshableView.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        refreshableView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerLayout != null) {
            headerLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        }
        if (footerLayout != null) {
            footerLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        refreshableView.layout(0, 0, width, height);
        if (headerLayout != null) {
            headerLayout.layout(0, -headerLayout.getMeasuredHeight(), width, 0);
        }
        if (footerLayout != null) {
            footerLayout.layout(0, height, width, height + footerLayout.getMeasuredHeight());
        }
        if (refreshing && getScrollY() != 0) {
            // A refresh started before the first layout showed a guessed height; show the real one.
            scrollTo(0, pullingUp ? layoutSize(footerLayout) : -layoutSize(headerLayout));
        }
    }
}
