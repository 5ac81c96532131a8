/*
 * Draws a vertical strip of index letters, and turns touches on it into list scrolls.
 * setmSourceDatas assigns each entry a tag (a Latin initial, a pinyin initial from the platform's
 * Chinese index, or "#"), sorts the shared list in place, then rebuilds the letter strip. While a
 * finger is down or moving, the touched letter's slot is mapped to a letter, shown in the optional
 * hint TextView, and the linear layout manager scrolls to the first entry carrying that tag.
 * Scrolling only happens after the layout manager and the data have both been set.
 */
package com.gardevel.android_beichoo.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gardevel.android_beichoo.IndexBar.model.IndexEntry;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A vertical bar of index letters beside a list. setmSourceDatas tags every entry with the
 * initial of its target (the pinyin initial for Chinese text, "#" when there is none) and sorts the
 * list by tag. Touching a letter shows it in the pressed-hint TextView and scrolls the list to the
 * first entry with that tag.
 */
public class IndexBar extends View {

    /**
     * The catch-all tag for empty targets, and for text with no A to Z initial.
     */
    private static final String OTHER = "#";
    /**
     * The fixed strip of letters used when needRealIndex is false or no data is set: 26 letters
     * plus "#".
     */
    private static final String[] ALL_INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", OTHER};

    /**
     * The platform's Chinese alphabetic index (API 24 and up), built once on first use.
     */
    private static Object pinyinIndex;

    private final Paint paint;
    private final List<String> indexes = new ArrayList<>();
    private List<? extends IndexEntry> sourceDatas;
    /**
     * When true, buildIndexes lists only the tags present in sourceDatas, in list order.
     */
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        buildIndexes();
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        this.pressedShowTextView = pressedShowTextView;
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * True shows only the letters that some entry has; false shows A to Z and "#".
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        // The strip depends on this flag, so it is rebuilt at once.
        buildIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Tags and sorts the list in place, so the adapter and decoration that share it see the order.
     */
    public IndexBar setmSourceDatas(List<? extends IndexEntry> sourceDatas) {
        // Entries whose isNeedToPinyin is false keep whatever tag they already had, since only
        // tagged entries are relabelled here.
        this.sourceDatas = sourceDatas;
        if (sourceDatas != null) {
            for (IndexEntry entry : sourceDatas) {
                if (entry.isNeedToPinyin()) {
                    entry.setIndexTag(initialOf(entry.getTarget()));
                }
            }
            // A Chinese-locale collator orders entries within the same tag by their target text.
            final Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(sourceDatas, new Comparator<IndexEntry>() {
                @Override
                public int compare(IndexEntry a, IndexEntry b) {
                    // Untagged top entries first, "#" last, otherwise by letter, then by text.
                    int rankA = rank(a);
                    // Java's Collections.sort is stable. Rank-0 and rank-2 entries compare equal
                    // among themselves, so they keep their incoming order. Only rank-1 entries are
                    // ordered by tag and then by text.
                    int rankB = rank(b);
                    if (rankA != rankB) {
                        return rankA - rankB;
                    }
                    // Ranks 0 and 2 have no further ordering. Rank 1 entries are all guaranteed a
                    // non-null tag, because rank 1 means isNeedToPinyin was true and initialOf
                    // never returns null.
                    if (rankA != 1) {
                        return 0;
                    }
                    int byTag = a.getIndexTag().compareTo(b.getIndexTag());
                    // String.valueOf turns a null target into "null", so the collator never
                    // receives null.
                    return byTag != 0 ? byTag : collator.compare(String.valueOf(a.getTarget()), String.valueOf(b.getTarget()));
                }
            });
        }
        // Runs after tagging and sorting, so a real-index strip lists the tags in sorted order
        // with "#" last.
        buildIndexes();
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * 0 for untagged top entries, 1 for letter tags, 2 for "#". This places top entries first and
     * "#" last.
     */
    private static int rank(IndexEntry entry) {
        if (!entry.isNeedToPinyin()) {
            return 0;
        }
        return OTHER.equals(entry.getIndexTag()) ? 2 : 1;
    }

    /**
     * Trims the text and upper-cases its first character. For example, " apple" gives "A". Text
     * that does not start with A to Z goes to the platform index on API 24 and up, or becomes "#"
     * otherwise.
     */
    private static String initialOf(String target) {
        if (target == null || target.trim().isEmpty()) {
            return OTHER;
        }
        String text = target.trim();
        char first = Character.toUpperCase(text.charAt(0));
        if (first >= 'A' && first <= 'Z') {
            return String.valueOf(first);
        }
        // The platform's Chinese alphabetic index gives the pinyin initial (API 24 and up).
        if (Build.VERSION.SDK_INT >= 24) {
            // Built lazily, and kept in a static field that is typed Object so that older API
            // levels never load the ICU class.
            if (pinyinIndex == null) {
                pinyinIndex = new android.icu.text.AlphabeticIndex<Object>(Locale.CHINESE).buildImmutableIndex();
            }
            @SuppressWarnings("unchecked")
            android.icu.text.AlphabeticIndex.ImmutableIndex<Object> index =
                    (android.icu.text.AlphabeticIndex.ImmutableIndex<Object>) pinyinIndex;
            // The bucket label for the whole text. Labels that are not a single A to Z letter,
            // such as overflow or underflow buckets, fall through to "#".
            String label = index.getBucket(index.getBucketIndex(text)).getLabel();
            if (label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z') {
                return label;
            }
        }
        return OTHER;
    }

    /**
     * Rebuilds the letter strip from scratch. Tags are added in first-seen order with duplicates
     * skipped, so its order follows the list's sort.
     */
    private void buildIndexes() {
        indexes.clear();
        if (needRealIndex && sourceDatas != null) {
            for (IndexEntry entry : sourceDatas) {
                String tag = entry.getIndexTag();
                if (entry.isNeedToPinyin() && tag != null && !indexes.contains(tag)) {
                    indexes.add(tag);
                }
            }
        } else {
            Collections.addAll(indexes, ALL_INDEXES);
        }
        // The letter count changes each slot's height, so both layout and drawing are refreshed.
        requestLayout();
        invalidate();
    }

    private float slotHeight() {
        // The height inside the padding is split evenly between letters. For example, 540px for 27
        // letters gives 20px slots. An empty strip gives 0, which touch handling treats as nothing
        // to hit.
        return indexes.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Twice the width of "W" leaves room for the widest letter plus margin. Height is left to
        // the parent's spec.
        int width = (int) paint.measureText("W") * 2 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slotHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < indexes.size(); i++) {
            // The baseline is centred in each slot. Ascent is negative, so subtracting half of
            // (ascent + descent) moves the baseline down to centre the glyphs. For a 20px slot,
            // letter i is centred at 20i + 10.
            float baseline = getPaddingTop() + slot * i + slot / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(indexes.get(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float slot = slotHeight();
                if (slot <= 0) {
                    return true;
                }
                // The touch y inside the padding is divided by the slot height. For example, y 95
                // with 20px slots gives slot 4, which is "E" in the fixed strip. Clamping keeps
                // drags above or below the strip on its first or last letter.
                int position = (int) ((event.getY() - getPaddingTop()) / slot);
                position = Math.max(0, Math.min(indexes.size() - 1, position));
                // A translucent dark background marks the bar as pressed until the finger lifts or
                // the gesture is cancelled.
                setBackgroundColor(0x33000000);
                onIndexTouched(indexes.get(position));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(0x00000000);
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void onIndexTouched(String index) {
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(index);
        }
        // Without a layout manager or data, only the hint is shown.
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (index.equals(sourceDatas.get(i).getIndexTag())) {
                // The list is sorted by tag, so the first match is the group's start. The header
                // count is added back to reach the adapter position, and an offset of 0 puts the
                // entry at the top.
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
