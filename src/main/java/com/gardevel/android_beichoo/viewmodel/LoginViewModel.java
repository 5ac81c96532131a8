/*
 * Backs a phone login screen through data binding: account and password are bindable fields, and
 * captcha is the label on the code button rather than a code. loginClick and getCaptcha check the
 * input and hand it to UserRequest, with callbacks that re-enable the clicked view. After a code
 * is sent, a Timer rewrites the button label each second for a 60-second countdown; the timer is
 * kept in a field so cancelTimer can stop it.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.request.UserRequest;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.view.ServiceProvisionActivity;
import com.gardevel.android_beichoo.callback.RequestCallback2;

import java.util.Timer;
import java.util.TimerTask;

public class LoginViewModel extends BaseObservable {
    private String account;
    private String password;
    private String captcha;

    private Activity activity;
    private Timer timer;
    private int countdown;

    /**
     * captcha starts as the get_captcha string, which is also what the countdown restores when it
     * ends.
     */
    public LoginViewModel(Activity activity) {
        this.account = "";
        this.password = "";
        this.captcha = "";
        this.activity = activity;
        this.captcha = this.activity.getResources().getString(R.string.get_captcha);
    }

    public void setAccount(String account) {
        this.account = account;
        notifyPropertyChanged(2);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(125);
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getAccount() {
        return account;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public String getCaptcha() {
        return captcha;
    }

    public void loginClick(final View view) {

        // The account must be exactly 11 characters and the password exactly 4; the second check
        // shows the captcha_error toast, so the password field carries the code. Only lengths are
        // checked, not content.
        if (this.account.length() != 11) {
            ToastUtils.showShortToast(activity, R.string.phone_error);

        } else if (password.length() != 4) {
            ToastUtils.showShortToast(activity, R.string.captcha_error);

        } else {
            // The login view stays unclickable until either callback fires, so repeated taps don't
            // send another request while one is in flight.
            view.setClickable(false);
            RequestCallback2 requestCallback2 = new RequestCallback2() {
                @Override
                public void onSuccess(String tag, Object response) {
                    view.setClickable(true);
                }

                @Override
                public void onFailure(String tag, Object response) {
                    view.setClickable(true);
                }
            };
            UserRequest userRequest = new UserRequest(account, password, activity);
            userRequest.login(requestCallback2);
        }
    }

    public TextWatcher nameWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        return watcher;
    }

    public void goBack(View view) {
        activity.finish();
    }

    public void goServiceProvision(View view) {
        Intent intent = new Intent(activity, ServiceProvisionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sends a code request for the current account. The view must be a Button, since it is cast to
     * one.
     */
    public void getCaptcha(final View view) {
        if (this.account.length() != 11) {
            ToastUtils.showShortToast(activity, R.string.phone_error);
        } else {
            UserRequest userRequest = new UserRequest(activity, this.account);
            final Button button = (Button) view;
            // Disabled before the request so only one code request is sent. It is enabled again
            // when the countdown ends, or when the request fails.
            button.setEnabled(false);
            RequestCallback2 requestCallback2 = new RequestCallback2() {
                @Override
                public void onSuccess(String tag, Object response) {
                    // Only a send_captcha success starts the countdown; any other tag leaves the
                    // button disabled.
                    if (tag.equals("send_captcha")) {
                        timer = new Timer();
                        countdown = 60;
                        setCaptcha(String.valueOf(countdown) + "s后重试");
                        // First tick after 1000 ms, then every 1000 ms: 60 becomes 59, and so on;
                        // the tick that reaches 0 cancels the timer, re-enables the button and
                        // restores the label, about 60 seconds after the send.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's own thread, so the button is enabled through
                                // runOnUiThread, since views must be changed on the UI thread.
                                countdown--;
                                setCaptcha(String.valueOf(countdown) + "s后重试");
                                LoggerFactory.getLogger().e("timeCount" + countdown);
                                if (countdown < 1) {
                                    timer.cancel();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            button.setEnabled(true);
                                        }
                                    });
                                    setCaptcha(activity.getResources().getString(R.string.get_captcha));
                                }
                            }
                        }, 1000, 1000);
                    }
                }

                @Override
                public void onFailure(String tag, Object response) {
                    button.setEnabled(true);
                }
            };
            userRequest.requestCaptcha(requestCallback2);
        }
    }

    /**
     * Goes through setAccount so the bound field is notified and shows the empty text.
     */
    public void clearAccount(View view) {
        setAccount("");
    }

    /**
     * Stops a running countdown, and does nothing if no code was ever sent; the label and the
     * button are left as they are.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
