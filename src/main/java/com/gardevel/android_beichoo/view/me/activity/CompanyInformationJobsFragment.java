/*
 * Builds the company-jobs tab: the channel and owner strings from the fragment arguments are
 * passed, with the bound layout, to a CompanyJobsViewModel that the layout binds to.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseFragment;
import com.gardevel.android_beichoo.binding.CompanyInformationJobsBinding;
import com.gardevel.android_beichoo.viewmodel.CompanyJobsViewModel;

public class CompanyInformationJobsFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle data = getArguments();
        String channel = data.getString("channel");
        String owner = data.getString("owner");
        // The inflater and container passed in are not used; the view is inflated with no parent
        // and returned as the fragment's root.
        View rootView = View.inflate(getActivity(), R.layout.fragment_company_information_jobs, null);
        CompanyInformationJobsBinding binding = DataBindingUtil.bind(rootView);
        binding.setCompanyInformationJobs(
                new CompanyJobsViewModel(getContext(), binding, channel, owner)
        );
        return rootView;
    }
}
