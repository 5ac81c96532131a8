/*
 * Adds a title strip carrying the index tag above the first entry of each tag group in a
 * RecyclerView, and pins the current group's title at the top. getItemOffsets reserves titleHeight
 * above each group start, onDraw paints titles into that space, and onDrawOver paints the pinned
 * title over the children. All three share one group-start rule computed from the same data list
 * and header count. The data list should be the same sorted, tagged list that IndexBar builds, so
 * that positions line up with the adapter.
 */
package com.gardevel.android_beichoo.IndexBar.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.gardevel.android_beichoo.IndexBar.model.IndexEntry;

import java.util.List;

/**
 * Draws a title strip with the index tag above the first entry of each tag group, and keeps the
 * current group's title pinned at the top of the list (pushed up by the next group's title).
 * Positions are adapter positions minus the header view count.
 */
public class IndexBarDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read on every layout and draw. Replace it through setmDatas whenever the adapter's list
     * object changes, or titles will be computed from stale entries.
     */
    private List<? extends IndexEntry> datas;
    private int headerViewCount;
    private final Paint paint;
    private final Rect bounds = new Rect();
    /**
     * 30dp and 15dp converted to pixels once. At density 3, the title strip is 90px tall and the
     * text starts 45px in.
     */
    private final int titleHeight;
    private final int titlePaddingLeft;
    private int colorTitleBg = 0xFFF5F5F5;
    private static final int COLOR_TITLE_FONT = 0xFF999999;

    public IndexBarDecoration(Context context, List<? extends IndexEntry> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        titlePaddingLeft = (int) (15 * density);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public IndexBarDecoration setmDatas(List<? extends IndexEntry> datas) {
        this.datas = datas;
        return this;
    }

    public IndexBarDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public IndexBarDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    private IndexEntry entryAt(int position) {
        return datas != null && position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    /**
     * A position starts a group when its entry shows titles, has a tag, and either is first in the
     * list or differs in tag from the entry before it. Header rows give negative positions, and
     * positions past the end give no entry, so neither ever gets a title.
     */
    private boolean isGroupStart(int position) {
        IndexEntry entry = entryAt(position);
        if (entry == null || !entry.isShowSuspension() || entry.getIndexTag() == null) {
            return false;
        }
        IndexEntry previous = entryAt(position - 1);
        return previous == null || !entry.getIndexTag().equals(previous.getIndexTag());
    }

    /**
     * Converts a child's layout position into an index into datas by removing the header rows.
     * With 2 headers, layout position 5 is data index 3.
     */
    private int dataPosition(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition() - headerViewCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only group starts get extra top space, so the title strips take room in the layout
        // rather than covering item content.
        outRect.set(0, isGroupStart(dataPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = dataPosition(child);
            if (isGroupStart(position)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The title sits directly above the child's top margin, filling the space reserved
                // by getItemOffsets.
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, left, bottom - titleHeight, right, bottom, datas.get(position).getIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = dataPosition(first);
        IndexEntry entry = entryAt(position);
        if (entry == null || !entry.isShowSuspension() || entry.getIndexTag() == null) {
            return;
        }
        // The pinned strip normally spans from the top padding to top padding plus titleHeight.
        int top = parent.getPaddingTop();
        int saveCount = c.save();
        // The next group's title pushes the pinned one up as it reaches the top.
        if (isGroupStart(position + 1) && first.getBottom() < top + titleHeight) {
            // When the next row starts a new group and the first child's bottom has moved into the
            // strip, the strip is shifted up to end at that bottom. Example: top 0, titleHeight
            // 90, bottom 50 gives a shift of -40, so the strip spans -40 to 50 and meets the next
            // group's title.
            c.translate(0, first.getBottom() - top - titleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, entry.getIndexTag());
        // Undoes the translate, so later drawing on this canvas is unaffected.
        c.restoreToCount(saveCount);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(left, top, right, bottom, paint);
        paint.setColor(COLOR_TITLE_FONT);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        // The text baseline is the strip's vertical centre plus half the measured text height. For
        // a 90px strip with 30px-tall glyphs starting at top 0, the baseline is 45 + 15 = 60.
        c.drawText(tag, left + titlePaddingLeft, top + (bottom - top) / 2f + bounds.height() / 2f, paint);
    }
}
