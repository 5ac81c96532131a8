/*
 * Base screen for the app that every subclass inherits setup from: on creation it warns when the
 * network is down, registers itself in MyApplication's activity list and locks portrait
 * orientation. Resume and pause are reported to the analytics agent. A tap outside a focused
 * EditText closes the soft keyboard. Each title change re-finds the toolbar views and wires the
 * back, right-icon and save hooks that subclasses override. On destroy it unregisters itself,
 * resets the shared toast and cancels OkHttp calls tagged with this activity.
 */
package com.gardevel.android_beichoo.base;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.NetworkUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class BaseActivity extends AppCompatActivity {

    protected MyApplication application;

    private Boolean loginOutToastShown = false;

    private RelativeLayout toolbar;

    private TextView toolbarTitle;

    private RelativeLayout leftBack;

    private RelativeLayout rightIcon;

    private TextView saveButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check only shows a toast; creation continues whether or not a network is available.
        if (!NetworkUtils.checkNetworkState(this)) {
            Toast.makeText(this,R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        }

        application = MyApplication.getInstance();
        application.addActivity(this);

        final float scale = getResources().getDisplayMetrics().density;
        LoggerFactory.getLogger().e("density::::::::"+ scale);
        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;
        Log.d("BaseActivity", "height::::::::" + height);
        Log.d("BaseActivity","width::::::::" + width);

        // Set after super.onCreate, so every subclass is held in portrait regardless of its
        // manifest entry.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial touch-down is examined, so a drag or lift never toggles the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so closing the keyboard never swallows the tap itself.
        return super.dispatchTouchEvent(event);
    }
    /**
     * 判断焦点是否在EditText上，如果在EditText上则点击其他地方收起键盘
     */
    private boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from the view's position in the window. For example, an EditText at (40,
            // 200) sized 300×100 keeps the keyboard only for 40 < x < 340 and 200 < y < 300; a tap
            // exactly on an edge counts as outside.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means nothing is focused, so there is no window to hide the keyboard from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // This runs on every title change, so all toolbar views are looked up again each time; a
        // layout without R.id.toolbar skips every hook below.
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            saveButton = (TextView)findViewById(R.id.save);
            toolbar = (RelativeLayout) findViewById(R.id.toolbar);
            rightIcon = (RelativeLayout)findViewById(R.id.icon_right);

            // The back click is wired only when both the title view and the back view exist;
            // goBack is the override point and finishes the activity by default.
            if (toolbar != null) {
                leftBack = (RelativeLayout) findViewById(R.id.left_back);
                toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
                if (toolbarTitle != null) {
                    setToolbarTitle(toolbarTitle, String.valueOf(title));
                    if (leftBack != null) {
                        leftBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goBack();
                            }
                        });
                    }
                }
            }
            // Subclasses receive the right icon container here to set its content or clicks.
            if (rightIcon != null) {
               onRightIconBound(rightIcon);
            }
            // onSaveButtonInit runs before the click listener is attached. Subclasses handle the
            // click in onSaveButtonClick.
            if (saveButton != null) {
                onSaveButtonInit(saveButton);
                this.saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSaveButtonClick(saveButton);
                    }
                });
            }
        }
    }

    protected void onSaveButtonClick(TextView textView) {

    }

    protected void onRightIconBound(RelativeLayout rightIcon) {

    }
    //设置标题内容
    protected void setToolbarTitle(TextView textView, String title) {
        textView.setText(title);
    }

    //返回按钮
    protected void goBack() {
           finish();
    }

    protected void onSaveButtonInit(TextView textView) {}

    @Override
    protected void onDestroy() {
        // Removing this activity keeps MyApplication.finishActivity from finishing an already
        // destroyed screen.
        application.removeActivity(this);

        ToastUtils.resetToast();
        super.onDestroy();
        // Runs after super.onDestroy and matches calls whose request tag equals this activity, so
        // only requests tagged with this screen are cancelled.
        cancelRequests(this);
    }

    private void showLoginOutToast() {
        // A call within 2000 ms of a shown toast does nothing; a Timer task clears the flag after
        // that delay, and each call that does show a toast starts a new Timer.
        if (!loginOutToastShown) {
            loginOutToastShown = true;
            Toast.makeText(this, R.string.login_out_toast, Toast.LENGTH_SHORT).show();

            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    loginOutToastShown = false;
                }
            }, 2000);
        }
    }

    private void cancelRequests(Object tag) {
        if (tag != null) {
            OkHttpClient client = application.getClient();
            synchronized (client.dispatcher().getClass()) {
                for (Call call : client.dispatcher().queuedCalls()) {
                    // Queued calls are cancelled before they start; the loop below also cancels
                    // ones already running.
                    if (tag.equals(call.request().tag()))
                        call.cancel();
                }
                for (Call call : client.dispatcher().runningCalls()) {
                    if (tag.equals(call.request().tag()))
                        call.cancel();
                }
            }
        }
    }
}
