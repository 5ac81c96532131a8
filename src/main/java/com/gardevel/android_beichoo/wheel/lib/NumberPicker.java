/*
 * Draws a vertical wheel of consecutive non-negative integers, or caller-supplied labels per
 * index, that wraps from end to start, with the row at the vertical centre as the selection. The
 * constructor reads XML attributes, and init builds the value array, paints, text metrics and two
 * Scrollers. The first onMeasure then fixes the row height, selection band and scroll bounds and
 * lays out a ring of Item slots, so measuring must happen before drawing or touch. Touch moves
 * shift every slot directly, while a release starts either the fling Scroller or, through
 * snapToValue, the snap Scroller, and computeScroll turns both into the same per-frame deltas.
 * scrollItems recycles slots that leave the bounds and updates the selected value and the
 * listeners as a slot crosses the centre.
 */
package com.gardevel.android_beichoo.wheel.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;

@SuppressWarnings("unused")
public class NumberPicker extends View {
    /**
     * Default sizes are multiplied by screen density in loadAttributes before use.
     */
    private static final float DEFAULT_TEXT_SIZE = 32f;
    private static final float DEFAULT_FLAG_TEXT_SIZE = 34f;
    private static final int DEFAULT_TEXT_COLOR = Color.rgb(0, 150, 136);
    private static final int DEFAULT_FLAG_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.rgb(255, 255, 255);
    /**
     * Number of visible rows, used for the unspecified-height measure and for the slot count.
     */
    private static final int DEFAULT_ROW_COUNT = 5;
    private static final int DEFAULT_SPACING = 16;

    private int textColor;
    private int backgroundColor;
    private float textSize;
    private int rowCount;
    private int itemSpacing;
    private String flagText;
    private float flagTextSize;
    private int flagTextColor;

    /**
     * Inclusive range; values holds it consecutively and currentIndex is the position of
     * currentNumber in it.
     */
    private int startNumber;
    private int endNumber;
    private int currentNumber;
    private int[] values;
    private int currentIndex;

    /**
     * Set once in the first onMeasure to three rows above and below the centre; a slot moving one
     * row past either bound is recycled.
     */
    private int topBound;
    private int bottomBound;
    private int itemHeight;
    /**
     * Ring of rowCount + 4 slots, each pairing a value index with the y of its text centre.
     */
    private Item[] items;
    private VelocityTracker velocityTracker;
    private Scroller flingScroller;
    private Scroller snapScroller;

    /**
     * Previous y in whichever space drives scrolling: touch pixels during a drag, or the
     * Scroller's own y during a fling or snap; each step scrolls by the difference.
     */
    private int lastTouchY;
    private int currentTouchY;
    private int dragDelta;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Last masked action, read by onDraw and computeScroll; starting as CANCEL keeps onDraw from
     * snapping before the first touch.
     */
    private int touchAction = MotionEvent.ACTION_CANCEL;
    private boolean isDragging;

    private int viewHeight;
    private int viewWidth;
    private TextPaint valuePaint;
    private TextPaint flagPaint;
    private Paint linePaint;
    private Paint topFadePaint;
    private Paint bottomFadePaint;
    private Rect valueBounds;
    private Rect flagBounds;
    private RectF selectionRect;

    private OnScrollStateChangeListener scrollListener;
    /**
     * Last reported state; setScrollState notifies only on a change.
     */
    private int scrollState = OnScrollStateChangeListener.SCROLL_STATE_IDLE;
    private OnValueChangeListener valueChangeListener;

    private boolean soundEffectsEnabled = true;

    private String[] customTextArray;

    private float density;

    /**
     * Density must be set before loadAttributes, because the default dimensions are multiplied by
     * it.
     */
    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = MyApplication.screenDensity;
        loadAttributes(context, attrs, defStyleAttr);
        init();
    }

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void loadAttributes(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NumberPicker, defStyleAttr, 0);
        textColor = typedArray.getColor(
                R.styleable.NumberPicker_textColor, DEFAULT_TEXT_COLOR);
        textSize = typedArray.getDimension(
                R.styleable.NumberPicker_textSize, DEFAULT_TEXT_SIZE * density);
        startNumber = typedArray.getInteger(
                R.styleable.NumberPicker_startNumber, 0);
        endNumber = typedArray.getInteger(
                R.styleable.NumberPicker_endNumber, 0);
        currentNumber = typedArray.getInteger(
                R.styleable.NumberPicker_currentNumber, 0);
        itemSpacing = (int) typedArray.getDimension(
                R.styleable.NumberPicker_itemSpace, DEFAULT_SPACING * density);
        flagText = typedArray
                .getString(R.styleable.NumberPicker_flagText);
        flagTextColor = typedArray.getColor(
                R.styleable.NumberPicker_flagTextColor,
                DEFAULT_FLAG_TEXT_COLOR);
        flagTextSize = typedArray.getDimension(
                R.styleable.NumberPicker_flagTextSize,
                DEFAULT_FLAG_TEXT_SIZE * density);
        backgroundColor = typedArray.getColor(
                R.styleable.NumberPicker_backgroundColor,
                DEFAULT_BACKGROUND_COLOR);
        rowCount = typedArray.getInteger(
                R.styleable.NumberPicker_rowCount, DEFAULT_ROW_COUNT);
        typedArray.recycle();
    }

    /**
     * Values come first because they size the slot array, and paints before measureText because
     * the text bounds come from the paints.
     */
    private void init() {
        initValues();
        initPaints();
        initBounds();
        measureText();
        initializeScrollParams();
    }

    /**
     * Throws IllegalArgumentException if either bound is negative, raises end to start and clamps
     * current; e.g. start 5, end 9, current 12 gives values 5..9, current 9 and currentIndex 4.
     */
    private void initValues() {
        if (startNumber < 0 || endNumber < 0) {
            throw new IllegalArgumentException("number can not be negative");
        }
        if (startNumber > endNumber) {
            // 结束值不能小于初始值
            endNumber = startNumber;
        }
        if (currentNumber < startNumber) {
            currentNumber = startNumber;
        }
        if (currentNumber > endNumber) {
            currentNumber = endNumber;
        }

        values = new int[endNumber - startNumber + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = startNumber + i;
        }

        currentIndex = currentNumber - startNumber;

        // Slots are only allocated here; layoutItems fills them, and onDraw reads them.
        items = new Item[rowCount + 4]; // plus 4 for dismissing boundary
        // items.
    }

    private void initPaints() {
        valuePaint = new TextPaint();
        // Both text paints use 22 times the screen density; the textSize field is read only by
        // fling.
        valuePaint.setTextSize(MyApplication.screenDensity * 22);
        valuePaint.setColor(textColor);
        valuePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        flagPaint = new TextPaint();
        flagPaint.setTextSize(MyApplication.screenDensity * 22);
        flagPaint.setColor(flagTextColor);
        flagPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        flagPaint.setTextAlign(Paint.Align.LEFT);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#E7E7E7"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1 * density);

        // The fade paints are created once, so the shaders set by applyFadeShaders survive later
        // initPaints calls from the colour setters.
        if (topFadePaint == null) {
            topFadePaint = new Paint();
            bottomFadePaint = new Paint();
        }
    }

    private void initBounds() {
        valueBounds = new Rect();
        flagBounds = new Rect();
    }

    /**
     * Measures a run of zeros with as many digits as endNumber, e.g. 120 gives "000"; these bounds
     * set the row height and the measured width.
     */
    private void measureText() {
        int maxLength = String.valueOf(endNumber).length();
        StringBuilder placeholderBuilder = new StringBuilder();
        for (int i = 0; i < maxLength; i++) {
            placeholderBuilder.append("0");
        }
        String maxLengthNumber = placeholderBuilder.toString();
        valuePaint.getTextBounds(maxLengthNumber, 0, maxLengthNumber.length(),
                valueBounds);
        if (flagText != null) {
            flagPaint.getTextBounds(flagText, 0, flagText.length(), flagBounds);
        }
    }

    private void initializeScrollParams() {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        // Release velocities are capped at an eighth of the system maximum.
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity()
                / 8;

        flingScroller = new Scroller(getContext(), null);
        snapScroller = new Scroller(getContext(),
                new DecelerateInterpolator(2.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fades are drawn last, over the numbers, so rows outside the band are dimmed.
        canvas.drawColor(backgroundColor);
        canvas.drawLine(0, selectionRect.top, viewWidth, selectionRect.top,
                linePaint);
        canvas.drawLine(0, selectionRect.bottom, viewWidth,
                selectionRect.bottom, linePaint);
        if (flagText != null) {
            // The widest number is centred at viewWidth / 2, so its right edge is at (viewWidth +
            // w) / 2; the extra 6 halves to a 3 px gap before the flag.
            float x = (viewWidth + valueBounds.width() + 6) / 2;
            // Band centre plus half the flag height puts the baseline so the flag sits roughly
            // centred in the band.
            float y = (selectionRect.top + selectionRect.bottom) / 2
                    + flagBounds.height() / 2;
            canvas.drawText(flagText, x, y, flagPaint);
        }

        for (int i = 0; i < items.length; i++) {
            // customTextArray is indexed by the same value index, so it needs at least endNumber -
            // startNumber + 1 entries.
            if (items[i].index >= 0 && items[i].index <= endNumber - startNumber) {
                canvas.drawText(
                        customTextArray != null ? customTextArray[items[i].index] : String.valueOf(values[items[i].index]),
                        viewWidth / 2, items[i].offset + valueBounds.height()
                                / 2, valuePaint);
            }
        }

        canvas.drawRect(0, 0, viewWidth, selectionRect.top, topFadePaint);
        canvas.drawRect(0, selectionRect.bottom, viewWidth, viewHeight,
                bottomFadePaint);

        // After a release, once any fling has run out, every draw calls snapToValue, which starts
        // a snap only when none is running and the grid is off.
        if (MotionEvent.ACTION_UP == touchAction
                && flingScroller.isFinished()) {
            snapToValue();
        }
    }

    /**
     * Finds how far slot 0 is from the nearest row line and animates that distance; e.g.
     * itemHeight 40 and slot 0 at topBound - 25 gives round(-0.625) = -1 and a move of -40 + 25 =
     * -15.
     */
    private void snapToValue() {
        if (snapScroller.isFinished()) {
            // The snap Scroller starts at y 0, so computeScroll's first difference must also start
            // from 0.
            lastTouchY = 0;
            int round = Math.round((items[0].offset - topBound)
                    / (float) itemHeight);
            int offset = (round) * itemHeight + topBound
                    - items[0].offset;
            if (offset != 0) {
                snapScroller.startScroll(0, 0, 0, offset, 300);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight;
        int measuredWidth;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            // Unspecified width: padding, widest number, flag width and the same 6 px gap used in
            // onDraw.
            measuredWidth = getPaddingLeft() + getPaddingRight()
                    + valueBounds.width()
                    + flagBounds.width() + 6;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // rowCount text rows with spacing between them; e.g. 5 rows of 30 px with 16 px
            // spacing give 150 + 64 = 214 plus padding.
            measuredHeight = getPaddingTop() + getPaddingBottom()
                    + valueBounds.height() * rowCount + itemSpacing
                    * (rowCount - 1);
        }
        viewWidth = measuredWidth;
        viewHeight = measuredHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);

        // Runs only on the first measure; later measures keep this band, row height and bounds.
        if (selectionRect == null) {
            selectionRect = new RectF();
            selectionRect.left = 0;
            selectionRect.right = viewWidth;
            // The band is one row pitch tall and centred; e.g. height 214, text 30, spacing 16
            // gives 84 to 130.
            selectionRect.top = (viewHeight -
                    valueBounds.height() - itemSpacing) / 2;
            selectionRect.bottom = (viewHeight +
                    valueBounds.height() + itemSpacing) / 2;

            applyFadeShaders();

            itemHeight = valueBounds.height() + itemSpacing;
            topBound = viewHeight / 2 - 3 * itemHeight;
            bottomBound = viewHeight / 2 + 3 * itemHeight;
            layoutItems();
        }
    }

    private void applyFadeShaders() {
        // Each gradient runs from a reduced-alpha background at the outer edge to zero alpha
        // (masked by 0xffffff) beside the band.
        Shader topShader = new LinearGradient(0, 0, 0, selectionRect.top, new int[]{backgroundColor & 0xdfffffff,
                backgroundColor & 0xcfffffff, backgroundColor & 0xffffff}, null, Shader.TileMode.CLAMP);
        Shader bottomShader = new LinearGradient(0, selectionRect.bottom, 0, viewHeight, new int[]{
                backgroundColor & 0xffffff, backgroundColor & 0xcfffffff, backgroundColor & 0xdfffffff}, null, Shader.TileMode.CLAMP);
        topFadePaint.setShader(topShader);
        bottomFadePaint.setShader(bottomShader);
    }

    private void layoutItems() {
        for (int i = 0; i < items.length; i++) {
            // Slot i gets index currentIndex - 3 + i and offset topBound + i rows, so slot 3 lands
            // on viewHeight / 2 with the current value; e.g. 10 values and currentIndex 1 give
            // slot 0 index -2, wrapped to 8.
            Item item = new Item(currentIndex - 3 + i, topBound + itemHeight
                    * i);
            // The index wraps around the value range, so the list reads as a loop.
            if (item.index > values.length - 1) {
                item.index %= values.length;
            } else if (item.index < 0) {
                item.index = (item.index % values.length + values.length) % values.length;
            }
            items[i] = item;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        boolean ret = false;
        if (isEnabled()) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            touchAction = action;
            if (MotionEvent.ACTION_DOWN == action) {
                // Keeps a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchY = (int) event.getY();
                // Touching during a fling or snap halts it at once and reports idle.
                if (!flingScroller.isFinished() || !snapScroller.isFinished()) {
                    flingScroller.forceFinished(true);
                    snapScroller.forceFinished(true);
                    setScrollState(OnScrollStateChangeListener.SCROLL_STATE_IDLE);
                }
            } else if (MotionEvent.ACTION_MOVE == action) {
                currentTouchY = (int) event.getY();
                dragDelta = currentTouchY - lastTouchY;
                // Moves within the slop are ignored, and lastTouchY stays at the down point, so
                // the distance accumulates until the slop is crossed.
                if (!isDragging && Math.abs(dragDelta) < touchSlop) {
                    return ret;
                }
                isDragging = true;
                // A step beyond the slop is shortened by it; e.g. slop 24 and a first drag step of
                // 30 scroll 6 px.
                if (dragDelta > touchSlop) {
                    dragDelta -= touchSlop;
                } else if (dragDelta < -touchSlop) {
                    dragDelta += touchSlop;
                }
                lastTouchY = currentTouchY;
                scrollItems(dragDelta);
                setScrollState(OnScrollStateChangeListener.SCROLL_STATE_TOUCH_SCROLL);
                invalidate();
            } else if (MotionEvent.ACTION_UP == action) {
                isDragging = false;
                // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000,
                        maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    fling(velocity);
                    setScrollState(OnScrollStateChangeListener.SCROLL_STATE_FLING);
                } else {
                    snapToValue();
                    invalidate();
                }
                // The tracker is released on each UP; the next event obtains a new one.
                velocityTracker.recycle();
                velocityTracker = null;
            }
            // Every event returns true while enabled, except moves still inside the slop.
            ret = true;
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // The fling runs first. Once it has finished, the state goes idle (unless a drag is in
        // progress) and any pending snap animation is driven instead.
        Scroller scroller = flingScroller;
        if (scroller.isFinished()) {
            if (MotionEvent.ACTION_MOVE != touchAction) {
                setScrollState(OnScrollStateChangeListener.SCROLL_STATE_IDLE);
            }
            scroller = snapScroller;
            if (scroller.isFinished()) {
                return;
            }
        }
        // Advances the Scroller to the current time; invalidate schedules another draw, which
        // leads to another computeScroll while either Scroller is running.
        scroller.computeScrollOffset();
        currentTouchY = scroller.getCurrY();
        dragDelta = currentTouchY - lastTouchY;
        scrollItems(dragDelta);
        invalidate();
        lastTouchY = currentTouchY;
    }

    /**
     * Worked case: rowCount 5 and itemHeight 40 make a recycled slot jump 280 px and its index
     * change by 7.
     */
    private void scrollItems(int dragDelta) {
        int previousNumber;

        for (int i = 0; i < items.length; i++) {
            items[i].offset += dragDelta;
            // A slot one row past either bound jumps (rowCount + 2) rows to the other end, and its
            // index moves by the same count, wrapped into the value range.
            if (items[i].offset >= bottomBound + itemHeight) {
                items[i].offset -= (rowCount + 2) * itemHeight;
                items[i].index -= rowCount + 2;
                if (items[i].index < 0) {
                    items[i].index = (items[i].index % values.length + values.length) % values.length;
                }
            } else if (items[i].offset <= topBound - itemHeight) {
                items[i].offset += (rowCount + 2) * itemHeight;
                items[i].index += rowCount + 2;
                if (items[i].index > values.length - 1) {
                    items[i].index %= values.length;
                }
            }
            // A slot within a quarter row of the centre becomes the selection, e.g. within 9 px
            // for itemHeight 40; the listener fires for each new value passing, so it can fire
            // many times per scroll.
            if (Math.abs(items[i].offset - viewHeight / 2) < itemHeight / 4) {
                currentIndex = items[i].index;
                previousNumber = this.currentNumber;
                this.currentNumber = values[currentIndex];
                if (previousNumber != this.currentNumber
                        && valueChangeListener != null) {
                    valueChangeListener.onValueChange(this, previousNumber,
                            this.currentNumber);
                }
            }
        }
    }

    private void fling(int velocity) {
        // A downward fling runs the Scroller from 0 up and an upward one from flingDistance down;
        // lastTouchY matches the start so the first delta is 0, and the run is limited to ten
        // times textSize pixels.
        if (velocity > 0) {
            int flingDistance = (int) (textSize * 10);
            lastTouchY = 0;
            flingScroller.fling(0, 0, 0, velocity, 0, 0, 0,
                    flingDistance);
        } else if (velocity < 0) {
            int flingDistance = (int) (textSize * 10);
            lastTouchY = flingDistance;

            flingScroller.fling(0, lastTouchY, 0, velocity, 0, 0, 0,
                    flingDistance);
        }
        invalidate();
    }

    /**
     * Each range setter re-runs initValues, with its clamping, negative check and new slot array,
     * then layoutItems, which puts the current value back at the centre and drops any scroll
     * offset.
     */
    public NumberPicker setStartNumber(int startNumber) {
        this.startNumber = startNumber;
        initValues();
        layoutItems();
        invalidate();
        return this;
    }

    public NumberPicker setEndNumber(int endNumber) {
        this.endNumber = endNumber;
        initValues();
        layoutItems();
        invalidate();
        return this;
    }

    /**
     * A value outside the range is clamped to the nearest end.
     */
    public NumberPicker setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        initValues();
        layoutItems();
        invalidate();
        return this;
    }

    /**
     * 获取当前选中的值
     */
    public int getCurrentNumber() {
        // Updated while scrolling as rows pass the centre, not only once the wheel settles.
        return currentNumber;
    }

    public NumberPicker setRowNumber(int rowNumber) {
        // Changes the slot count; the bounds stay at three rows either side of the centre.
        this.rowCount = rowNumber;
        initValues();
        layoutItems();
        invalidate();
        return this;
    }

    public NumberPicker setTextColor(int textColor) {
        this.textColor = textColor;
        // Rebuilds the paints; the fade paints and their shaders are kept.
        initPaints();
        invalidate();
        return this;
    }

    public NumberPicker setFlagTextColor(int flagTextColor) {
        this.flagTextColor = flagTextColor;
        initPaints();
        invalidate();
        return this;
    }

    public NumberPicker setTextSize(float textSize) {
        this.textSize = textSize;
        // Re-runs the whole init, including new Scrollers and text bounds; band and row pitch stay
        // as set by the first measure.
        init();
        layoutItems();
        invalidate();
        return this;
    }

    public NumberPicker setFlagTextSize(float flagTextSize) {
        this.flagTextSize = flagTextSize;
        init();
        layoutItems();
        invalidate();
        return this;
    }

    public NumberPicker setBackground(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // Before the first measure the shaders don't exist yet; onMeasure builds them from the new
        // colour.
        if (selectionRect != null) {
            applyFadeShaders();
        }
        invalidate();
        return this;
    }

    public NumberPicker setOnScrollListener(OnScrollStateChangeListener listener) {
        this.scrollListener = listener;
        return this;
    }

    public NumberPicker setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
        return this;
    }

    private void setScrollState(int scrollState) {
        if (this.scrollState != scrollState) {
            this.scrollState = scrollState;
            if (scrollListener != null) {
                scrollListener.onScrollStateChange(this, scrollState);
            }
        }
    }

    @Override
    public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
        super.setSoundEffectsEnabled(soundEffectsEnabled);
        this.soundEffectsEnabled = soundEffectsEnabled;
    }

    /**
     * 放置需要显示的自定义文字
     */
    public NumberPicker setCustomTextArray(String[] customTextArray) {
        // The array is stored as given and read on each draw by value index.
        this.customTextArray = customTextArray;
        invalidate();
        return this;
    }

    // Item of NumberPicker.
    class Item {
        /**
         * Position in values, kept within 0..values.length - 1 by the wrapping in layoutItems and
         * scrollItems.
         */
        public int index;
        /**
         * Y of the text's vertical centre in view coordinates.
         */
        public int offset;

        public Item(int index, int offset) {
            this.index = index;
            this.offset = offset;
        }
    }

    /**
     * 值改变监听
     */
    public interface OnValueChangeListener {
        /**
         * Called from scrollItems with the previous and new value during drags, flings and snaps.
         */
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * 滚动监听
     */
    public interface OnScrollStateChangeListener {
        /**
         * Reported through setScrollState: touch-scroll on drag moves, fling on a fast release,
         * idle on touch-down during motion or when the fling is finished.
         */
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        /**
         * @param view        {@link NumberPicker} view for scroll state change.
         * @param scrollState The new scroll state
         */
        void onScrollStateChange(NumberPicker view, int scrollState);
    }
}
