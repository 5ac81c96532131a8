/*
 * Implements a picker wheel on a ScrollView. rebuild fills a vertical container with blank rows
 * around one row per item and fixes the height to 2·offset+1 rows; a scroll that waits for the
 * next layout then puts the selected item in the middle band. Releasing a touch starts
 * settleChecker, which waits until scrolling stops, after which settle snaps to the nearest row
 * and tells the listener. onScrollChanged recolours the row in the band, and dispatchDraw draws
 * the band's lines.
 */
package com.gardevel.android_beichoo.wheel.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of text items. It shows the selected item between two lines with offset items
 * above and below; after a scroll it snaps to the nearest item and reports it to the listener.
 * setSeletion moves the selection without reporting it.
 */
public class SingleWheelView extends ScrollView {

    private static final int TEXT_COLOR = 0xFFBBBBBB;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFDDDDDD;
    private static final long SETTLE_CHECK_DELAY = 50;

    private final LinearLayout container;
    private final Paint linePaint = new Paint();
    private List<String> items = new ArrayList<>();
    /**
     * Blank rows above and below the band; with 1 the wheel shows three rows.
     */
    private int offset = 1;
    private int selectedIndex;
    private int itemHeight;
    private int lastScrollY;
    /**
     * Set when the scroll to selectedIndex must wait for the next layout, because ScrollView
     * clamps scrolling to the child's laid-out height.
     */
    private boolean scrollPending;
    private OnSingleWheelViewListener listener;

    private final Runnable settleChecker = new Runnable() {
        @Override
        public void run() {
            // Still moving, as during a fling, so it looks again after the delay; the wheel counts
            // as at rest once two checks 50 ms apart see the same position.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, SETTLE_CHECK_DELAY);
            } else {
                settle();
            }
        }
    };

    public SingleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Number of rows shown above and below the selected one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        // Clamps the old selection into the new list: selectedIndex 5 with a list of 3 becomes 2,
        // and an empty list gives 0.
        selectedIndex = Math.min(selectedIndex, Math.max(0, this.items.size() - 1));
        rebuild();
    }

    /**
     * Selects the item at position (0-based).
     */
    public void setSeletion(int position) {
        // Sets the selection without telling the listener; with no items both bounds collapse to
        // 0.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, position));
        scrollPending = true;
        requestLayout();
        refreshColors(selectedIndex);
    }

    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnSingleWheelViewListener(OnSingleWheelViewListener listener) {
        this.listener = listener;
    }

    private void rebuild() {
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        for (String item : items) {
            container.addView(createItem(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        // Every row is single-line with the same text size and padding, so the height of a blank
        // probe stands for each row; all scroll and band arithmetic relies on this.
        TextView probe = createItem("");
        probe.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = probe.getMeasuredHeight();
        scrollPending = true;
        requestLayout();
        refreshColors(selectedIndex);
    }

    private TextView createItem(String text) {
        TextView item = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setSingleLine(true);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        item.setPadding(padding, padding, padding, padding);
        item.setTextColor(TEXT_COLOR);
        item.setText(text);
        return item;
    }

    private void refreshColors(int centerIndex) {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == centerIndex + offset ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        }
    }

    private int nearestIndex() {
        if (itemHeight == 0 || items.isEmpty()) {
            return 0;
        }
        // Scroll y over row height, rounded and clamped to the items: y 70 with rows 40 high gives
        // 1.75, so index 2.
        return Math.max(0, Math.min(items.size() - 1, Math.round((float) getScrollY() / itemHeight)));
    }

    private void settle() {
        int index = nearestIndex();
        // Snaps even when the index is unchanged, to correct a stop between rows; the listener
        // hears only of a new index.
        smoothScrollTo(0, index * itemHeight);
        if (index != selectedIndex && !items.isEmpty()) {
            selectedIndex = index;
            if (listener != null) {
                listener.onSelected(index, items.get(index));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Example: offset 1 and rows 40 high give a height of 120 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollPending) {
            scrollPending = false;
            // Scroll y = index·itemHeight brings that item into the band, since offset blank rows
            // sit above it.
            scrollTo(0, selectedIndex * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Colours follow the scroll live, so the highlighted row can differ from selectedIndex
        // until settle runs.
        refreshColors(nearestIndex());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            // Removing any earlier check keeps a single polling chain; lastScrollY is taken first,
            // so the first check compares against the position at release.
            removeCallbacks(settleChecker);
            postDelayed(settleChecker, SETTLE_CHECK_DELAY);
        }
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight > 0) {
            // The canvas uses scrolled content coordinates, so adding getScrollY keeps the lines
            // fixed on screen at the band's top and bottom.
            float top = getScrollY() + offset * itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    /**
     * Told the selected position (0-based) and item after the wheel settles on a new one.
     */
    public static class OnSingleWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
