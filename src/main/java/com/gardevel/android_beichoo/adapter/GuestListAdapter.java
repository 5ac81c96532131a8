/*
 * Lists recent visitors from a VisitorPage, with one data-bound row per guest showing the guest's
 * fields and portrait. Tapping a row opens OthersWorkPlaceActivity for that guest's user id. The
 * click handler finds the row's current position through the RecyclerView stored in
 * onAttachedToRecyclerView, so clicks depend on that attach having run first.
 */
package com.gardevel.android_beichoo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.DataBindingViewHolder;
import com.gardevel.android_beichoo.binding.RecentVisitorItemBinding;
import com.gardevel.android_beichoo.dataModel.down.VisitorPage;
import com.gardevel.android_beichoo.view.others.activity.OthersWorkPlaceActivity;

public class GuestListAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    private VisitorPage guestListData;
    private Activity activity;
    public Runnable itemClickTask;

    public GuestListAdapter(VisitorPage guestListData, Activity activity) {
        this.activity = activity;
        this.guestListData = guestListData;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecentVisitorItemBinding recentVisitorItemBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),R.layout.me_recent_visitor_item,parent,false);
        return new DataBindingViewHolder(recentVisitorItemBinding);
    }






    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {

        RecentVisitorItemBinding binding = (RecentVisitorItemBinding) holder.binding;

        // A fresh listener is set on every bind. It looks the position up when clicked instead of
        // capturing position, so it follows the row even if items shift after binding.
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataBindingViewHolder dataBindingViewHolder = (DataBindingViewHolder) recyclerView.findContainingViewHolder(v);
                //Item 被点击，打开他人工作区界面
                Intent intent = new Intent(activity, OthersWorkPlaceActivity.class);
                intent.putExtra("other_user_id",guestListData.getGuest_list().get(dataBindingViewHolder.getAdapterPosition()).getUser_id());
                activity.startActivity(intent);
            }
        });

        VisitorPage.Guest guest = guestListData.getGuest_list().get(position);
        // Binds the guest to layout variable id 14. executePendingBindings at the end applies it
        // right away, so a recycled row does not show the previous guest for a frame.
        binding.setVariable(14,guest);

        // A missing or empty portrait is passed as the literal string "null", and the placeholder
        // drawable fills the view until an image loads.
        Glide.with(activity).load(TextUtils.isEmpty(guest.getPortrait())?"null":guest.getPortrait())
                .dontAnimate()
                .placeholder(R.drawable.personal_photo_default)
                .into(binding.portrait);

        binding.executePendingBindings();
    }



    @Override
    public int getItemCount() {
        return guestListData.getGuest_list().size();
    }

    /**
     * Null until onAttachedToRecyclerView runs; the row click handler uses it.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
