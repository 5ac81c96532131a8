/*
 * Shows the splash layout and copies the saved user id, token and resume id, plus the screen size
 * and density, into static fields on MyApplication. It then waits three seconds on a background
 * thread. After that it opens MainActivity, or GuideActivity when the first-open flag is still
 * set. The flag is read once on the main thread before the thread starts, and GuideActivity clears
 * it.
 */
package com.gardevel.android_beichoo.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.utils.UserPrefs;

/**
 * Launch Page
 */

public class LaunchActivity extends BaseActivity {

    private UserPrefs userPrefs = new UserPrefs();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity);

        MyApplication.userAccount = userPrefs.getUSER_ID();
        MyApplication.userToken = userPrefs.getToken();
        MyApplication.resumeId = userPrefs.getRESUME_ID();
        MyApplication.screenHeight = getResources().getDisplayMetrics().heightPixels;
        MyApplication.screenWidth = getResources().getDisplayMetrics().widthPixels;
        MyApplication.screenDensity = getResources().getDisplayMetrics().density;
        // Read before the thread starts and declared final so the Runnable can capture it.
        final boolean firstOpen = userPrefs.getFIRST_OPEN();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interruption only prints the stack trace, and navigation then proceeds at
                    // once.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!firstOpen){
                    Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                    // The saved intentions are loaded into MyApplication only on the path that
                    // goes to MainActivity.
                    MyApplication.intentionsFlag = userPrefs.getINTENTIONS();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    LaunchActivity.this.finish();
                } else {
                    Intent intent = new Intent(LaunchActivity.this, GuideActivity.class);
                    startActivity(intent);
                    LaunchActivity.this.finish();
                }

            }
        }).start();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pressing back on the splash screen also terminates the whole process.
        System.exit(0);
    }
}
