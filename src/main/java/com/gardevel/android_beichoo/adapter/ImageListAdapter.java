/*
 * Shows company image beans in a RecyclerView using two data-bound row layouts, a big one and a
 * small one. The constructor records whether the image count is even, and getItemViewType uses
 * that to give the big type to position 0 only. onCreateViewHolder inflates the matching layout
 * and stores its binding on the holder. onBindViewHolder hands the bean to that binding and passes
 * taps, with their position, to OnImageClickListener.
 */
package com.gardevel.android_beichoo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.dataModel.down.CompanyInformationImgBean;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {

    private int bigViewType = 1;
    private int smallViewType = 2;

    private OnImageClickListener clickListener;
    private Context context;
    private List<CompanyInformationImgBean> images;
    private LayoutInflater inflater;

    /**
     * Set once in the constructor from the list size; the constructor calls images.size(), so the
     * list passed in must not be null.
     */
    private boolean evenCount;

    public ImageListAdapter(Context context, List<CompanyInformationImgBean> images, OnImageClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(this.context);
        if (this.images.size() % 2 == 0) {
            evenCount = true;
        } else {
            evenCount = false;
        }
    }

    // With an odd number of images the first one is shown large.
    @Override
    public int getItemViewType(int position) {
        // For example, 3 images give the types big, small, small, while 4 images give small for
        // all four rows.
        if (position == 0 && evenCount == false)
            return bigViewType;
        else
            return smallViewType;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The holder class chosen here must match the cast in onBindViewHolder, which picks its
        // branch from the same view type.
        if (bigViewType == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_company_information_big_img, parent, false);
            viewHolder = new BigImageViewHolder(binding.getRoot());
            ((BigImageViewHolder) viewHolder).setBinding(binding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_company_information_small_img, parent, false);
            viewHolder = new SmallImageViewHolder(binding.getRoot());
            ((SmallImageViewHolder) viewHolder).setBinding(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (smallViewType == holder.getItemViewType()) {
            ViewDataBinding binding = ((SmallImageViewHolder) holder).getBinding();
            // The id passed to setVariable selects which layout variable receives the bean; the
            // small and big layouts take it under different ids, so each branch uses its own.
            binding.setVariable(161, images.get(position));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(view, position);
                }
            });
            // executePendingBindings applies the new values at once, so a recycled row does not
            // briefly show the previous image's data.
            binding.executePendingBindings();

        } else {
            ViewDataBinding binding = ((BigImageViewHolder) holder).getBinding();
            binding.setVariable(16, images.get(position));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(view, position);
                }
            });
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero rows for a null list.
        return images != null ? images.size() : 0;
    }

    /**
     * Receives the tapped row's view and its adapter position; the caller looks up the image in
     * its own list.
     */
    public interface OnImageClickListener {
        void onClick(View v, int position);
    }

    public static class SmallImageViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public SmallImageViewHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    public static class BigImageViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BigImageViewHolder(View itemView) {
            super(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }
}
