/*
 * RecyclerView holder whose item view is the root of the given data binding, which stays reachable
 * through the public binding field.
 */
package com.gardevel.android_beichoo.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class DataBindingViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
