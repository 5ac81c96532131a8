/*
 * Binds CollectionJobItemViewModel entries to me_apply_job_item rows through ApplyJobItemBinding
 * and reports row taps by position. onCreateViewHolder inflates the layout from the parent's
 * context and keeps the binding on the holder. onBindViewHolder gives that binding the view model
 * for the position, sets a click listener on the whole row and then flushes the binding.
 */
package com.gardevel.android_beichoo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.ApplyJobItemBinding;
import com.gardevel.android_beichoo.viewmodel.CollectionJobItemViewModel;

import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.JobViewHolder> {

    private Context context;
    private List<CollectionJobItemViewModel> jobs;
    private ItemClickListener clickListener;

    public JobListAdapter(Context context, List<CollectionJobItemViewModel> jobs, ItemClickListener clickListener) {
        this.context = context;
        this.jobs = jobs;
        this.clickListener = clickListener;
    }

    @Override
    public JobViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ApplyJobItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.me_apply_job_item, parent, false);
        JobViewHolder jobViewHolder = new JobViewHolder(binding.getRoot());
        jobViewHolder.setBinding(binding);
        return jobViewHolder;
    }

    @Override
    public void onBindViewHolder(JobViewHolder holder, final int position) {
        ApplyJobItemBinding binding = holder.getBinding();
        // This is the typed setter that data binding generates for the layout, so the view model
        // type must match the variable declared in me_apply_job_item.
        binding.setJobCollectionItem(jobs.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported, so the listener must index its own copy of the
                // list to find the job.
                clickListener.itemViewOnClick(v, position);
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return jobs != null ? jobs.size() : 0;
    }

    /**
     * It is an inner, non-static class, so each holder keeps a reference to the adapter that
     * created it.
     */
    public class JobViewHolder extends RecyclerView.ViewHolder {

        private ApplyJobItemBinding binding;

        public ApplyJobItemBinding getBinding() {
            return binding;
        }

        public void setBinding(ApplyJobItemBinding binding) {
            this.binding = binding;
        }

        public JobViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        void itemViewOnClick(View v, int positon);
    }

}
