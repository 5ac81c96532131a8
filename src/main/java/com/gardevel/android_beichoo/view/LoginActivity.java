/*
 * Hosts the login screen through data binding: it inflates login_activity into the generated
 * binding, creates a LoginViewModel for this activity, and exposes it to the layout as the login
 * variable.
 */
package com.gardevel.android_beichoo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.binding.LoginActivityBinding;
import com.gardevel.android_beichoo.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity {

    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        viewModel = new LoginViewModel(this);
        binding.setLogin(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModel is assigned in onCreate; its timer is cancelled here so it does not outlive
        // the activity.
        viewModel.cancelTimer();
    }
}
