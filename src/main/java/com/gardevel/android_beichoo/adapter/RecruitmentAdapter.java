/*
 * Shows a list of JobItemViewModel rows through data binding. Each BindingViewHolder binds its
 * inflated view once when it is created. onBindViewHolder then sets the row's model and, if a
 * listener is set, a click handler that reports the holder's position at the time of the tap.
 */
package com.gardevel.android_beichoo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.RecruitmentFragmentItemBinding;
import com.gardevel.android_beichoo.jobdetail.JobItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentAdapter extends RecyclerView.Adapter<RecruitmentAdapter.BindingViewHolder> {

    /**
     * The listener is checked during bind, so setting it after rows are bound only affects rows
     * bound later.
     */
    public void setOnItemClickLitener(OnItemClickListener onItemClickLitener) {
        this.itemClickListener = onItemClickLitener;
    }

    protected List<JobItemViewModel> recruitments;
    private OnItemClickListener itemClickListener;
    private Context context;

    /**
     * Takes a raw List, so the element type is unchecked; any element that is not a
     * JobItemViewModel throws ClassCastException when its row is bound. A null list becomes an
     * empty one; otherwise the caller's list is used directly.
     */
    public RecruitmentAdapter(List recruitments) {
        this.recruitments = recruitments == null ? new ArrayList<JobItemViewModel>() : recruitments;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recruitment_fragment_item, parent, false);
        return new BindingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the position from bind, so the
                    // reported index follows later inserts and removals.
                    int pos = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }

            });
        }

        RecruitmentFragmentItemBinding binding = holder.getBinding();
        binding.setRecruitmentItem(recruitments.get(position));
        // Applies the binding now, so a recycled row does not show the previous item's data for a
        // frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return recruitments.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        private RecruitmentFragmentItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            // Attaches a generated binding to the view that onCreateViewHolder already inflated.
            binding = DataBindingUtil.bind(itemView);
        }

        public RecruitmentFragmentItemBinding getBinding() {
            return binding;
        }

        public void setBinding(RecruitmentFragmentItemBinding binding) {
            this.binding = binding;
        }
    }
}
