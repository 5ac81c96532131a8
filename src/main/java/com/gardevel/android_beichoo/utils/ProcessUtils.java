/*
 * Finds the current process's name by matching this process's pid against the running app
 * processes from ActivityManager, sleeping 100 ms between attempts until a non-empty name appears.
 */
package com.gardevel.android_beichoo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class ProcessUtils {
    public static final String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        // The loop's only exit is a successful return, so the call blocks while the pid is missing
        // or its name is empty.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    String processName = processInfo.processName;
                    if (!TextUtils.isEmpty(processName)) {
                        return processName;
                    } else {
                        break;
                    }
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
