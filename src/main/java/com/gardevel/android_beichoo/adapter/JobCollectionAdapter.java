/*
 * RecyclerView adapter showing saved jobs from a list of CollectionJobItemViewModel. Each holder
 * keeps its JobCollectionItemBinding. Binding a row sets its view model, wires the cancel area and
 * the whole row to JobCollectionCallback, then applies the binding at once. The adapter never
 * changes the list itself, so any removal after cancelCollection falls to the caller.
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
import com.gardevel.android_beichoo.binding.JobCollectionItemBinding;
import com.gardevel.android_beichoo.viewmodel.CollectionJobItemViewModel;

import java.util.List;

public class JobCollectionAdapter extends RecyclerView.Adapter<JobCollectionAdapter.JobCollectionViewHolder> {

    private List<CollectionJobItemViewModel> jobs;
    private Context context;
    private JobCollectionCallback callback;

    public JobCollectionAdapter(Context context, List<CollectionJobItemViewModel> jobs, JobCollectionCallback callback) {
        this.context = context;
        this.callback = callback;
        this.jobs = jobs;
    }

    @Override
    public JobCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is stored in the holder so that onBindViewHolder can reuse it without
        // looking up views.
        JobCollectionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.job_collection_item, parent, false);
        JobCollectionViewHolder holder = new JobCollectionViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final JobCollectionViewHolder holder, final int position) {
        JobCollectionItemBinding binding = (JobCollectionItemBinding) holder.getBinding();
        binding.setJobCollectionItem(jobs.get(position));

        binding.cancelCollectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the row's current adapter position.
                int currentPosition = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the row is being removed or updates
                // are pending, and no callback is made in that case.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    callback.cancelCollection(v, currentPosition);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the cancel click, this passes the position given when the row was bound.
                callback.itemViewOnClick(v, position);
            }
        });

        // Applies the bound values now rather than on the next frame, so the row shows the right
        // data before it is measured.
        binding.executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return jobs == null ? 0 : jobs.size();
    }

    /**
     * getBinding returns the general ViewDataBinding type, which is why onBindViewHolder casts it
     * back.
     */
    class JobCollectionViewHolder extends RecyclerView.ViewHolder {
        private JobCollectionItemBinding binding;

        public JobCollectionViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(JobCollectionItemBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return this.binding;
        }
    }

    public interface JobCollectionCallback {
        void cancelCollection(View view, int position);
        void itemViewOnClick(View view, int position);
    }
}
