/*
 * Fills a full-screen pager with one page per company image and opens it at the given index. The
 * constructor sets the adapter first and then calls setCurrentItem, so the index is applied to a
 * pager that already has its pages. Each page binds one CompanyInformationImgBean into an inflated
 * layout, and tapping anywhere on a page finishes the hosting activity.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.CompanyImgInfoBinding;
import com.gardevel.android_beichoo.binding.CompanyInformationImgInfoActivityBinding;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;

import java.util.ArrayList;

public class CompanyImagePager {

    private BaseActivity activity;
    private CompanyInformationImgInfoActivityBinding binding;
    private ArrayList<CompanyInformationImgBean> images;
    private LayoutInflater inflater;
    private int position;

    public CompanyImagePager(BaseActivity activity, CompanyInformationImgInfoActivityBinding binding, int position,
                             ArrayList<CompanyInformationImgBean> images) {

        this.activity = activity;
        this.position = position;
        this.binding = binding;
        this.images = images;
        inflater = LayoutInflater.from(this.activity);
        setupPager();
        this.binding.imgInfoPager.setCurrentItem(position);
    }

    private void setupPager() {

        // Pages are keyed by their own root view: instantiateItem returns the view it adds,
        // isViewFromObject compares by identity, and destroyItem removes that same view.
        binding.imgInfoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty image list yields zero pages.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // The view is inflated without attaching so it is added to the container exactly
                // once, below, before being returned as the page key.
                CompanyImgInfoBinding imgBinding = DataBindingUtil.inflate(inflater, R.layout.layout_company_img_info, container, false);
                imgBinding.setImgInfo(images.get(position));
                imgBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
                container.addView(imgBinding.getRoot());
                return imgBinding.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
