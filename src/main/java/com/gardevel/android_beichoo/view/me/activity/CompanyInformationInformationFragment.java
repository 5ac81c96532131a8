/*
 * Builds the company-information tab: it reads an environment image list, a channel and an
 * introduction from the fragment arguments, inflates the layout, and hands all of them, with the
 * binding, to a CompanyImages view model that the layout binds to.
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
import com.gardevel.android_beichoo.binding.CompanyInformationInformationBinding;
import com.gardevel.android_beichoo.viewmodel.CompanyImages;

import java.util.ArrayList;

public class CompanyInformationInformationFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before this fragment is shown, because getArguments returns null
        // when none were given and the next line would then throw.
        Bundle data = getArguments();
        ArrayList parcelableArrayList = data.getParcelableArrayList("environment");
        String channel = data.getString("channel");
        String introduce = data.getString("introduce");
        View rootView = View.inflate(getActivity(), R.layout.fragment_company_information_information, null);
        CompanyInformationInformationBinding binding = DataBindingUtil.bind(rootView);
        binding.setCompanyInformationInformation(
                new CompanyImages(getContext(), binding, introduce, channel, parcelableArrayList)
        );
        return rootView;
    }
}
