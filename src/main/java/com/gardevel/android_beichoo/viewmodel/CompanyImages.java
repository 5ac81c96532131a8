/*
 * Sets up the company information page. It renders the HTML description into the expandable text
 * view, or hides that view and its divider when the description is null or empty. It then lays out
 * the company images in a two-column grid. Images are kept and shown only for one channel value;
 * for any other channel the list stays null and the grid is hidden. Tapping an image opens a
 * full-screen viewer with the whole list and the tapped index.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.gardevel.android_beichoo.adapter.ImageListAdapter;
import com.gardevel.android_beichoo.binding.CompanyInformationInformationBinding;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;
import com.gardevel.android_beichoo.view.me.activity.CompanyInformationImgInfoActivity;

import java.util.ArrayList;

public class CompanyImages extends BaseObservable implements ImageListAdapter.OnImageClickListener {

    private String description;
    /**
     * Set once from the channel; it decides both whether images are kept and whether setupGrid
     * builds the grid.
     */
    private boolean fromBeichooApp;
    private Context context;
    private CompanyInformationInformationBinding binding;
    private ArrayList<CompanyInformationImgBean> images;

    public CompanyImages(Context context, CompanyInformationInformationBinding binding, String description,
                         String channel, ArrayList<CompanyInformationImgBean> imgs) {

        this.context = context;
        this.binding = binding;
        this.description = description;

        if (channel != null && channel.equals("beichoo_app")) {
            fromBeichooApp = true;
            images = imgs;
        } else {
            fromBeichooApp = false;
        }

        if (!TextUtils.isEmpty(description)) {
            //解析公司描述信息
            Spanned textSpanned = Html.fromHtml(description);
            this.binding.expandTextView.setText(textSpanned);
        } else {
            this.binding.expandTextView.setVisibility(View.GONE);
            this.binding.companyInformationLine.setVisibility(View.GONE);
        }

        //显示图片
        setupGrid();
    }

    private void setupGrid() {
        if (fromBeichooApp) {
            ImageListAdapter imageListAdapter = new ImageListAdapter(context, images, this);
            // With 3 images, item 0 fills the whole first row and items 1 and 2 share the second
            // row. With 4 images every item takes one column, giving two rows of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // an odd image count lets the first image span both columns
                    return position == 0 && (images.size()%2 !=0) ? 2 : 1;
                }
            });
            binding.companyInformationImgs.setLayoutManager(gridLayoutManager);
            binding.companyInformationImgs.setAdapter(imageListAdapter);
        } else {
            binding.companyInformationImgs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v, int position) {

        // Only reachable through the grid adapter, which exists only when images were kept, so the
        // list passed here is the one the grid shows and position indexes into it.
        Intent intent = new Intent(context, CompanyInformationImgInfoActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("imgs", images);
        context.startActivity(intent);
    }
}
