/*
 * Turns a list or a string of labels into bordered, single-line text chips added to this flow
 * layout. Each setter replaces every existing child. The string and array forms convert to a list
 * and go through the list form, which skips null and blank labels.
 */
package com.gardevel.android_beichoo.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.gardevel.android_beichoo.tagflowlayout.FlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a list of short labels (welfare, advantages, tags) as outlined text chips in wrapping
 * rows. Empty labels are skipped.
 */
public class CustomLabelLayout extends FlowLayout {

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int BORDER_COLOR = 0xFFDDDDDD;

    public CustomLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabArrays(List<String> labels) {
        // Previous chips are always removed first, so a null or empty input leaves the layout
        // empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (String label : labels) {
            // Blank entries are skipped. This covers the empty first element produced when a
            // space-separated string starts with spaces.
            if (label == null || label.trim().isEmpty()) {
                continue;
            }
            TextView labelView = new TextView(getContext());
            labelView.setText(label.trim());
            labelView.setTextColor(TEXT_COLOR);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            labelView.setSingleLine(true);
            labelView.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(2 * density);
            // The border is one density unit wide but never less than 1px. At density 0.75, (int)
            // 0.75 is 0, so the width becomes 1.
            border.setStroke(Math.max(1, (int) density), BORDER_COLOR);
            labelView.setBackgroundDrawable(border);
            // Each chip gets its own right and bottom margins for spacing.
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (6 * density);
            lp.bottomMargin = (int) (4 * density);
            addView(labelView, lp);
        }
    }

    /**
     * Labels separated by spaces, e.g. "五险一金 带薪年假".
     */
    public void setTabArrays(String labels) {
        // Splits on runs of whitespace. For example, "五险一金  带薪年假" gives two labels.
        setTabArrays(labels == null ? null : Arrays.asList(labels.split("\\s+")));
    }

    public void setTabArrays(String[] labels) {
        setTabArrays(labels == null ? null : Arrays.asList(labels));
    }
}
