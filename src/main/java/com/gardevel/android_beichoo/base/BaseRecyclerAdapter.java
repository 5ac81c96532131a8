/*
 * RecyclerView adapter for lists that use one item layout: every row inflates layoutId, and the
 * item at its position is assigned to the binding variable variableId. An optional listener
 * reports row clicks with the row's current adapter position.
 */
package com.gardevel.android_beichoo.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的RecyclerView Adapter，可处理只有一种布局的Item
 */

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BindingViewHolder> {

    private int layoutId;

    private int variableId;

    protected List<T> items;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickLitener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public BaseRecyclerAdapter(int layoutId, int variableId, List items) {

        // A null list is swapped for an empty ArrayList, so getItemCount returns 0 instead of
        // throwing.
        if(items == null) {items = new ArrayList<>();}

        this.items = items;

        this.variableId = variableId;

        this.layoutId = layoutId;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int index);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
      // The click listener is attached during binding, so a listener set after rows are bound only
      // reaches them once they are bound again.
      if (onItemClickListener != null) {
          holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // The position is read when the click happens rather than captured at bind time,
                  // so it follows rows that have moved since.
                  int pos = holder.getPosition();
                  onItemClickListener.onItemClick(holder.itemView, pos);
              }
          });
      }

      holder.getBinding().setVariable(this.variableId, items.get(position));
      // Executing now applies the new item during this bind pass rather than on the next frame, so
      // a reused row never shows its previous item.
      holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;
        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }
}
