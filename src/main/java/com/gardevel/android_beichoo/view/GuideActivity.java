/*
 * Runs the first-launch guide. It clears the first-open preference on creation, then shows three
 * full-screen pages in a ViewPager. Each page is inflated from layout_guide with its own image.
 * The close button is visible on every page and the start button only on the last one. Both
 * buttons end the guide by opening MainActivity.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.utils.UserPrefs;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity{


    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared before the guide is even shown, so leaving it by any route still
        // skips the guide on the next launch; LaunchActivity opens GuideActivity only while
        // getFIRST_OPEN returns true.
        new UserPrefs().setFIRST_OPEN(false);
        setContentView(R.layout.guide_activity);
        setupViewPager();
    }

    private void openMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    private void setupViewPager(){
        viewPager = (ViewPager) findViewById(R.id.vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Must match the three cases in instantiateItem; a position outside 0..2 would get
                // a page with no image and no listeners.
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent; the view is attached explicitly to the container
                // below and removed again in destroyItem.
                View view = View.inflate(GuideActivity.this, R.layout.layout_guide, null);
                ImageView guide_img = (ImageView)view.findViewById(R.id.guide_img);
                switch (position) {
                    // The first two pages hide the start button and offer only close.
                    case 0:
                        guide_img.setBackgroundResource(R.drawable.guide_1);
                        view.findViewById(R.id.guide_start).setVisibility(View.GONE);
                        view.findViewById(R.id.guide_close).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.guide_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openMainActivity();
                            }
                        });
                        break;
                    case 1:
                        guide_img.setBackgroundResource(R.drawable.guide_2);
                        view.findViewById(R.id.guide_start).setVisibility(View.GONE);
                        view.findViewById(R.id.guide_close).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.guide_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openMainActivity();
                            }
                        });
                        break;
                    // Only the last page shows the start button, and it leads to the same place as
                    // close.
                    case 2:
                        guide_img.setBackgroundResource(R.drawable.guide_3);
                        view.findViewById(R.id.guide_start).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.guide_close).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openMainActivity();
                            }
                        });

                        view.findViewById(R.id.guide_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openMainActivity();
                            }
                        });
                        break;
                }

                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // object is the same view that instantiateItem added, so it can be cast and
                // removed directly.
                container.removeView((View) object);
            }
        });
    }
}
