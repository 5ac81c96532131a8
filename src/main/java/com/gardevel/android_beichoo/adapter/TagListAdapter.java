/*
 * Renders a list of tag strings in a RecyclerView, one company_tag_item row per tag.
 * onCreateViewHolder inflates the row with data binding and stores the binding on a TagViewHolder.
 * onBindViewHolder hands the tag string to that binding and applies it immediately.
 */
package com.gardevel.android_beichoo.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {

    private List<String> tags;

    public TagListAdapter(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.company_tag_item, parent, false);
        TagViewHolder viewHolder = new TagViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // The numeric id picks the layout variable that receives the string; setVariable returns
        // false and changes nothing if the layout has no such variable.
        holder.getBinding().setVariable(169, tags.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return tags != null ? tags.size() : 0;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public TagViewHolder(View itemView) {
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
