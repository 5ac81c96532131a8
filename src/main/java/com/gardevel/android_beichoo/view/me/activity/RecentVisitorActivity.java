/*
 * Shows the recent-visitor list through a GuestListViewModel that receives the binding. Each
 * resume starts a pull-to-refresh when the adapter holds no items.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.RecentVisitorBinding;
import com.gardevel.android_beichoo.viewmodel.GuestListViewModel;

public class RecentVisitorActivity extends BaseActivity {
    private RecentVisitorBinding binding;
    private GuestListViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.me_recent_visitor);
        viewModel = new GuestListViewModel(this, binding);
        binding.setVisitor(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an empty adapter triggers a refresh, so returning to a filled list keeps it.
        // setRefreshing is posted on the list view with a 200 ms delay rather than called
        // directly.
        if (viewModel.adapter.getItemCount() == 0) {
            binding.recentVisitorList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.recentVisitorList.setRefreshing();
                }
            }, 200);
        }
    }
}
