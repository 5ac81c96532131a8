/*
 * Draws the decoration layer of a horizontal tab bar. This includes an indicator bar under the
 * selected tab, top and bottom border lines, and vertical dividers between the tab child views,
 * drawn behind the tabs or on top of them. The constructor reads every style setting once from the
 * stl_SmartTabLayout attributes into final fields, falling back to density-scaled and theme-tinted
 * defaults. Callers push scroll state through setScrollPosition, which stores it and invalidates.
 * drawTabStrip then reads that state, interpolates the indicator between the selected child and
 * the next one, and draws every layer. Colors come from a custom TabColorizer when one is set,
 * otherwise from an internal colorizer that cycles array colors by position.
 */
package com.gardevel.android_beichoo.utils.smarttablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.gardevel.android_beichoo.R;

class TabStrip extends LinearLayout {

    private static final int DEFAULT_TOP_BORDER_THICKNESS_DP = 0;
    private static final byte DEFAULT_TOP_BORDER_ALPHA = (byte) 0x26;
    private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DP = 2;
    private static final byte DEFAULT_BOTTOM_BORDER_ALPHA = (byte) 0x26;
    private static final int DEFAULT_INDICATOR_THICKNESS_DP = 8;
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;
    private static final float DEFAULT_CORNER_RADIUS = 0.0f;
    private static final int DEFAULT_DIVIDER_THICKNESS_DP = 1;
    private static final byte DEFAULT_DIVIDER_ALPHA = 0x20;
    private static final float DEFAULT_DIVIDER_HEIGHT_FRACTION = 0.5f;
    private static final boolean DEFAULT_CENTER_TAB = false;
    private static final boolean DEFAULT_INDICATOR_WITHOUT_PADDING = false;
    private static final boolean DEFAULT_DRAW_BORDERS_FIRST = false;
    private static final int DEFAULT_INDICATOR_GRAVITY = 0;
    private static final boolean DEFAULT_DRAW_OVER_CHILDREN = false;

    private static final int GRAVITY_BOTTOM = 0;
    private static final int GRAVITY_TOP = 1;
    private static final int GRAVITY_CENTER = 2;
    private static final int MATCH_PARENT = -1;

    /**
     * Index of the child the indicator starts from; positionOffset is how far it has moved toward
     * child selectedPosition + 1.
     */
    private int selectedPosition;
    private float positionOffset;

    private int lastScrollPosition;
    /**
     * Reused on every draw, so drawIndicator allocates no new rectangle per frame.
     */
    private final RectF indicatorRect;
    /**
     * When non-null this takes precedence over defaultColorizer in getTabColorizer.
     */
    private SmartTabLayout.TabColorizer customTabColorizer;
    private final ArrayTabColorizer defaultColorizer;

    private final int topBorderThickness;
    private final int topBorderColor;
    private final int bottomBorderThickness;
    private final int bottomBorderColor;
    private final Paint borderPaint;

    private final boolean centerTab;
    private final boolean indicatorWithoutPadding;
    private final boolean drawBordersFirst;
    private final int indicatorThickness;
    /**
     * MATCH_PARENT (-1) spans the whole tab, 0 disables the indicator, and any other value is a
     * fixed pixel width centered in the tab.
     */
    private final int indicatorWidth;
    private final Paint indicatorPaint;
    private final float indicatorCornerRadius;
    /**
     * Holds one of the GRAVITY_ values; drawIndicator treats any unknown value like
     * GRAVITY_BOTTOM.
     */
    private final int indicatorGravity;

    /**
     * Clamped to 0..1 in drawDividers before use.
     */
    private final float dividerHeightFraction;
    private final Paint dividerPaint;
    private final int dividerThickness;

    /**
     * Picks whether drawTabStrip runs from onDraw, before the children are drawn, or from
     * dispatchDraw, after them.
     */
    private final boolean drawOverChildren;

    /**
     * Not final because setInterpolator replaces it at runtime.
     */
    private IndicationInterpolator indicatorInterpolator;

    /**
     * attrs is used only to read the styled attributes; the LinearLayout superclass receives just
     * the context.
     */
    TabStrip(Context context, AttributeSet attrs) {
        super(context);
        this.indicatorRect = new RectF();
        // A ViewGroup skips onDraw by default; without this line the non-overlay drawing path
        // would never run.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // With reference resolution on, outValue.data ends up holding the foreground color itself;
        // the border and divider defaults reuse it with a fixed alpha.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        // Defaults are converted from dp to px by multiplying by density and truncating, e.g. 8 dp
        // at density 2.0 gives 16 px.
        final int defaultIndicatorThickness = (int) (DEFAULT_INDICATOR_THICKNESS_DP * density);
        final float defaultCornerRadius = DEFAULT_CORNER_RADIUS * density;
        final int defaultIndicatorColor = DEFAULT_INDICATOR_COLOR;
        final int defaultTopBorderColor = TabStrip.withAlpha(themeForegroundColor,
                DEFAULT_TOP_BORDER_ALPHA);
        final int defaultTopBorderThickness = (int) (DEFAULT_TOP_BORDER_THICKNESS_DP * density);
        final int defaultBottomBorderColor = TabStrip.withAlpha(themeForegroundColor,
                DEFAULT_BOTTOM_BORDER_ALPHA);
        final int defaultBottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DP
                * density);
        final int defaultDividerColor = TabStrip.withAlpha(themeForegroundColor,
                DEFAULT_DIVIDER_ALPHA);
        final int defaultDividerThickness = (int) (DEFAULT_DIVIDER_THICKNESS_DP * density);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.stl_SmartTabLayout);
        final boolean centerTab = typedArray.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorAlwaysInCenter, DEFAULT_CENTER_TAB);
        final boolean indicatorWithoutPadding = typedArray.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorWithoutPadding, DEFAULT_INDICATOR_WITHOUT_PADDING);
        final boolean drawBordersFirst = typedArray.getBoolean(R.styleable.stl_SmartTabLayout_stl_indicatorInFront,
                DEFAULT_DRAW_BORDERS_FIRST);
        final int interpolationType = typedArray.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorInterpolation,
                IndicationInterpolator.ACCELERATE_DECELERATE_ID);
        final int gravity = typedArray.getInt(R.styleable.stl_SmartTabLayout_stl_indicatorGravity,
                DEFAULT_INDICATOR_GRAVITY);
        final int indicatorColor = typedArray.getColor(R.styleable.stl_SmartTabLayout_stl_indicatorColor, defaultIndicatorColor);
        // -1 is the sentinel for "no color array resource", checked when the colorizer arrays are
        // built.
        final int indicatorColorsId = typedArray.getResourceId(R.styleable.stl_SmartTabLayout_stl_indicatorColors, -1);
        final int indicatorThickness = typedArray.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_indicatorThickness, defaultIndicatorThickness);
        // getLayoutDimension also accepts the match_parent keyword, which yields -1 and so equals
        // MATCH_PARENT.
        final int indicatorWidth = typedArray.getLayoutDimension(R.styleable.stl_SmartTabLayout_stl_indicatorWidth,
                MATCH_PARENT);
        final float indicatorCornerRadius = typedArray.getDimension(R.styleable.stl_SmartTabLayout_stl_indicatorCornerRadius,
                defaultCornerRadius);
        final int topBorderColor = typedArray.getColor(R.styleable.stl_SmartTabLayout_stl_overlineColor,
                defaultTopBorderColor);
        final int topBorderThickness = typedArray.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_overlineThickness, defaultTopBorderThickness);
        final int bottomBorderColor = typedArray.getColor(R.styleable.stl_SmartTabLayout_stl_underlineColor,
                defaultBottomBorderColor);
        final int bottomBorderThickness = typedArray.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_underlineThickness, defaultBottomBorderThickness);
        final int dividerColor = typedArray.getColor(R.styleable.stl_SmartTabLayout_stl_dividerColor,
                defaultDividerColor);
        final int dividerColorsId = typedArray.getResourceId(R.styleable.stl_SmartTabLayout_stl_dividerColors, -1);
        final int dividerThickness = typedArray.getDimensionPixelSize(R.styleable.stl_SmartTabLayout_stl_dividerThickness, defaultDividerThickness);
        final boolean drawOverChildren = typedArray.getBoolean(R.styleable.stl_SmartTabLayout_stl_drawDecorationAfterTab, DEFAULT_DRAW_OVER_CHILDREN);
        // Every value has been copied into a local, so the TypedArray can be returned to the pool
        // here.
        typedArray.recycle();

        // A single-element array makes ArrayTabColorizer return that one color for every position.
        int[] indicatorColors = indicatorColorsId == -1 ? new int[]{indicatorColor} : getResources().getIntArray(indicatorColorsId);
        int[] dividerColors = dividerColorsId == -1 ? new int[]{dividerColor} : getResources().getIntArray(dividerColorsId);
        defaultColorizer = new ArrayTabColorizer();
        defaultColorizer.setIndicatorColors(indicatorColors);
        defaultColorizer.setDividerColors(dividerColors);

        this.topBorderThickness = topBorderThickness;
        this.topBorderColor = topBorderColor;
        this.bottomBorderThickness = bottomBorderThickness;
        this.bottomBorderColor = bottomBorderColor;
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.centerTab = centerTab;
        this.indicatorWithoutPadding = indicatorWithoutPadding;
        this.drawBordersFirst = drawBordersFirst;
        this.indicatorThickness = indicatorThickness;
        this.indicatorWidth = indicatorWidth;
        this.indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorCornerRadius = indicatorCornerRadius;
        this.indicatorGravity = gravity;

        this.dividerHeightFraction = DEFAULT_DIVIDER_HEIGHT_FRACTION;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setStrokeWidth(dividerThickness);
        this.dividerThickness = dividerThickness;

        this.drawOverChildren = drawOverChildren;

        this.indicatorInterpolator = IndicationInterpolator.of(interpolationType);
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int withAlpha(int color, byte alpha) {
        // The byte alpha widens to int with its sign; the constants passed here are all below
        // 0x80, so they arrive unchanged.
        return Color.argb(alpha, Color.red(color), Color.green(color),
                Color.blue(color));
    }

    /**
     * Mixes the RGB channels linearly and returns an opaque color, so alpha is dropped; e.g. ratio
     * 0.25 with red channels 200 and 40 gives 200*0.25 + 40*0.75 = 80.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setInterpolator(IndicationInterpolator interpolator) {
        this.indicatorInterpolator = interpolator;
        invalidate();
    }

    void setCustomTabColorizer(SmartTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * getTabColorizer prefers the custom colorizer, so it must be cleared for these colors to take
     * effect.
     */
    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    /**
     * Every call triggers a redraw; lastScrollPosition changes only when the offset is exactly 0,
     * i.e. the scroll has settled on a position.
     */
    void setScrollPosition(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        if (positionOffset == 0f && lastScrollPosition != this.selectedPosition) {
            lastScrollPosition = this.selectedPosition;
        }
        invalidate();
    }

    boolean isCenterTab() {
        return centerTab;
    }

    SmartTabLayout.TabColorizer getTabColorizer() {
        return customTabColorizer != null ? customTabColorizer : defaultColorizer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!drawOverChildren) {
            drawTabStrip(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawOverChildren) {
            drawTabStrip(canvas);
        }
    }

    /**
     * Drawing order: borders optionally first (so the indicator covers them), then the indicator,
     * then borders if not already drawn, then dividers, which always end up on top.
     */
    private void drawTabStrip(Canvas canvas) {
        final int height = getHeight();
        final int width = getWidth();
        final int childCount = getChildCount();
        final SmartTabLayout.TabColorizer tabColorizer = getTabColorizer();
        final boolean isLayoutRtl = ViewUtils.isRtl(this);

        if (drawBordersFirst) {
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, width, height);
        }

        if (childCount > 0) {
            // Requires selectedPosition to index an existing child whenever any child exists.
            View selectedTitle = getChildAt(selectedPosition);

            int selectedLeft = ViewUtils.getLeft(selectedTitle, indicatorWithoutPadding);
            int selectedRight = ViewUtils.getRight(selectedTitle, indicatorWithoutPadding);
            // In LTR the two variables swap values, so from here selectedRight holds the left edge
            // and selectedLeft the right edge; the interpolation below and the drawIndicator call
            // both use that swapped meaning.
            if (!isLayoutRtl) {
                int tempLeft = selectedLeft;
                selectedLeft = selectedRight;
                selectedRight = tempLeft;
            }

            int color = tabColorizer.getIndicatorColor(selectedPosition);

            float thickness = indicatorThickness;

            // Interpolation happens only mid-scroll and only when a next child exists; on the last
            // child the indicator stays on it.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // The weight of nextColor grows with the offset, so the color moves from the
                    // current tab's color toward the next one's.
                    color = TabStrip.blendColors(nextColor, color, positionOffset);
                }

                float leftEdgeFraction = indicatorInterpolator.getLeftEdge(positionOffset);
                float rightEdgeFraction = indicatorInterpolator.getRightEdge(positionOffset);
                // Only the bar height is scaled; drawIndicator still places the bar's center using
                // the full indicatorThickness.
                thickness *= indicatorInterpolator.getThickness(positionOffset);

                View nextTitle = getChildAt(selectedPosition + 1);
                int nextLeft = ViewUtils.getLeft(nextTitle, indicatorWithoutPadding);
                int nextRight = ViewUtils.getRight(nextTitle, indicatorWithoutPadding);

                if (isLayoutRtl) {
                    selectedRight = (int) (rightEdgeFraction * nextRight + (1 - rightEdgeFraction) * selectedRight);
                    selectedLeft = (int) (leftEdgeFraction * nextLeft + (1 - leftEdgeFraction) * selectedLeft);
                } else {
                    // In LTR with both edge fractions at 0.5, a selected tab spanning 100..200 and
                    // a next tab spanning 200..320 give left edge 0.5*200 + 0.5*100 = 150 and
                    // right edge 0.5*320 + 0.5*200 = 260, truncated to int.
                    selectedRight = (int) (leftEdgeFraction * nextLeft + (1 - leftEdgeFraction) * selectedRight);
                    selectedLeft = (int) (rightEdgeFraction * nextRight + (1 - rightEdgeFraction) * selectedLeft);
                }
            }

            // Parameter order is (left, right); the LTR swap above means the true left edge is
            // passed as left.
            drawIndicator(canvas, selectedRight, selectedLeft, height, thickness, color);
        }

        if (!drawBordersFirst) {
            drawTopBorder(canvas, 0, width);
            drawBottomBorder(canvas, 0, getWidth(), height);
        }

        drawDividers(canvas, height, childCount);
    }

    private void drawDividers(Canvas canvas, int height, int childCount) {
        if (dividerThickness > 0) {
            // The fraction is clamped to 0..1 and the divider is centered vertically, e.g. height
            // 48 at 0.5 gives a 24 px line from y 12 to y 36.
            int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightFraction), 1f) * height);
            final SmartTabLayout.TabColorizer tabColorizer = getTabColorizer();

            // Vertical separators between the titles
            int separatorTop = (height - dividerHeightPx) / 2;
            int separatorBottom = separatorTop + dividerHeightPx;

            final boolean isLayoutRtl = ViewUtils.isRtl(this);

            // Draws childCount - 1 dividers, one after each child except the last; with zero or
            // one child nothing is drawn.
            for (int i = 0; i < childCount - 1; i++) {
                View child = getChildAt(i);
                int lineLeft = ViewUtils.getLeft(child);
                int lineRight = ViewUtils.getRight(child);

                int separatorX;
                if (isLayoutRtl) {
                    separatorX = lineLeft - lineRight;
                } else {
                    separatorX = lineRight + lineLeft;
                }

                // Each divider takes its color from the colorizer by the index of the child it
                // follows.
                dividerPaint.setColor(tabColorizer.getDividerColor(i));
                canvas.drawLine(separatorX, separatorTop, separatorX, separatorBottom, dividerPaint);
            }
        }
    }

    private void drawIndicator(Canvas canvas, int left, int right, int height, float thickness, int color) {
        // Checks the configured thickness rather than the scaled one, so the indicator is skipped
        // only when it is configured off.
        if (indicatorThickness > 0 && indicatorWidth != 0) {
            final float top;
            final float bottom;

            // The bar's center sits indicatorThickness/2 from the top or bottom edge, or at
            // mid-height, and the bar extends thickness/2 on each side. A scaled-down bar
            // therefore shrinks around a fixed center; e.g. bottom gravity with height 48,
            // indicatorThickness 16 and thickness 8 gives top 36 and bottom 44.
            switch (indicatorGravity) {
                case GRAVITY_TOP:
                    top = indicatorThickness / 2.0f - thickness / 2.0f;
                    bottom = indicatorThickness / 2.0f + thickness / 2.0f;
                    break;
                case GRAVITY_CENTER:
                    top = height / 2.0f - thickness / 2.0f;
                    bottom = height / 2.0f + thickness / 2.0f;
                    break;
                case GRAVITY_BOTTOM:
                default:
                    top = height - indicatorThickness / 2.0f - thickness / 2.0f;
                    bottom = height - indicatorThickness / 2.0f + thickness / 2.0f;
                    break;
            }


            // Colored indicator for the current selection
            indicatorPaint.setColor(color);
            if (indicatorWidth == MATCH_PARENT) {
                indicatorRect.set(left, top, right, bottom);
            } else {
                // Centers a fixed-width bar in the tab span, e.g. a span 120 wide with
                // indicatorWidth 40 gives inset 40 on each side; a width larger than the span
                // makes the inset negative, widening the bar beyond the tab.
                float inset = (Math.abs(left - right) - indicatorWidth) / 2.0f;
                indicatorRect.set(left + inset, top,
                        right - inset, bottom);
            }
            // A positive radius gives rounded corners; 0, the default, draws a plain rectangle.
            if (indicatorCornerRadius > 0) {
                canvas.drawRoundRect(indicatorRect, indicatorCornerRadius,
                        indicatorCornerRadius, indicatorPaint);
            } else {
                canvas.drawRect(indicatorRect, indicatorPaint);
            }
        }
    }

    /**
     * The top border fills rows 0 to topBorderThickness over the given horizontal span.
     */
    private void drawTopBorder(Canvas canvas, int left, int right) {
        if (topBorderThickness > 0) {
            borderPaint.setColor(topBorderColor);
            canvas.drawRect(left, 0, right,
                    topBorderThickness, borderPaint);
        }
    }

    /**
     * The bottom border occupies the last bottomBorderThickness rows of the view.
     */
    private void drawBottomBorder(Canvas canvas, int left, int right, int height) {
        if (bottomBorderThickness > 0) {
            borderPaint.setColor(bottomBorderColor);
            canvas.drawRect(
                    left, height - bottomBorderThickness, right,
                    height, borderPaint);
        }
    }

    /**
     * Cycles colors by position modulo array length, e.g. three colors at position 4 gives index
     * 1. An empty array makes % throw ArithmeticException, and the setters keep the passed array
     * itself rather than a copy.
     */
    private static class ArrayTabColorizer implements SmartTabLayout.TabColorizer {

        private int[] indicatorColors;
        private int[] dividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}
