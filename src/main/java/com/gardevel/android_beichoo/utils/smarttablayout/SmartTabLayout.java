/*
 * Keeps a row of tab titles in step with a ViewPager. setViewPager builds one TextView per adapter
 * page inside the TabStrip and registers pageChangeListener on the pager. The listener then drives
 * the strip's indicator, the horizontal scroll and the selected state, which switches each tab's
 * text colour. Calling setViewPager again detaches the listener from the old pager and rebuilds
 * the tabs.
 */
package com.gardevel.android_beichoo.utils.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of tabs, one per page of a ViewPager, titled with the pages' titles and spread evenly over
 * the width. A TabStrip under the tabs paints the indicator, which follows the pager's scrolling;
 * tapping a tab selects its page.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private static final int TAB_TEXT_COLOR = 0xFF999999;
    private static final int TAB_TEXT_SELECTED_COLOR = 0xFF333333;

    /**
     * Tab title views by page title, filled when the tabs are built.
     */
    public final Map<String, TextView> tabViewsByTitle = new HashMap<>();

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // The last state from onPageScrollStateChanged; onPageSelected reads it.
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips pager positions that have no tab, such as pages added after the tabs were
            // built.
            if (position < tabStrip.getChildCount()) {
                tabStrip.setScrollPosition(position, positionOffset);
                scrollToTab(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The indicator and scroll jump directly only when the pager is idle; otherwise
            // onPageScrolled is moving them and a jump would fight it. The selected colour is
            // updated in both cases.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setScrollPosition(position, 0f);
                scrollToTab(position, 0f);
            }
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    };

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width, so the weighted tabs share it.
        setFillViewport(true);
        tabStrip = new TabStrip(context, attrs);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        tabStrip.removeAllViews();
        tabViewsByTitle.clear();
        this.viewPager = viewPager;
        // With no pager or no adapter the row stays empty and no listener is added.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // String.valueOf turns a null title into "null"; for duplicate titles, tabViewsByTitle
            // keeps only the last tab.
            String title = String.valueOf(adapter.getPageTitle(i));
            TextView tab = createTab(title);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at tap time, so a tap always goes to the pager currently
                    // set.
                    SmartTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip equally among the tabs.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViewsByTitle.put(title, tab);
        }
        int current = viewPager.getCurrentItem();
        tabStrip.setScrollPosition(current, 0f);
        selectTab(current);
    }

    private TextView createTab(String title) {
        TextView tab = new TextView(getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(padding, 0, padding, 0);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The selected state is listed first because a ColorStateList takes the first matching
        // entry, and the empty set matches every state.
        tab.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{TAB_TEXT_SELECTED_COLOR, TAB_TEXT_COLOR}));
        tab.setText(title);
        return tab;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private void scrollToTab(int position, float positionOffset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Moves from this tab's left edge toward the next tab by the page offset. Example: left
        // 300, width 100 and offset 0.5 give 350; in centre mode with a 400 px view this becomes
        // 350 - 150 = 200.
        int x = tab.getLeft() + (int) (positionOffset * tab.getWidth());
        if (tabStrip.isCenterTab()) {
            x -= (getWidth() - tab.getWidth()) / 2;
        }
        scrollTo(x, 0);
    }

    /**
     * Colours of the indicator and the dividers by tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }
}
