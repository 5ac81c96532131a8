/*
 * Base fragment that, when destroyed, resets the shared toast and cancels every queued or running
 * OkHttp call on the application's shared client whose request tag equals this fragment. The
 * application reference is fetched in onStart, with a second fetch at cancel time if onStart never
 * ran.
 */
package com.gardevel.android_beichoo.base;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import android.support.v4.app.Fragment;

import com.gardevel.android_beichoo.utils.ToastUtils;

public class BaseFragment extends Fragment {

    private MyApplication application;

    @Override
    public void onStart() {
        super.onStart();
        // application is set here, or in cancelRequests if onStart never ran.
        application = MyApplication.getInstance();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        ToastUtils.resetToast();
        cancelRequests(this);
    }

    private void cancelRequests(Object tag) {
        if (tag != null) {
            if (application == null)
                application = MyApplication.getInstance();
            OkHttpClient client = application.getClient();
            synchronized (client.dispatcher().getClass()) {
                for (Call call : client.dispatcher().queuedCalls()) {
                    if (tag.equals(call.request().tag()))
                        call.cancel();
                }
                // Running calls are checked as well as queued ones, so a request already under way
                // is also stopped.
                for (Call call : client.dispatcher().runningCalls()) {
                    if (tag.equals(call.request().tag()))
                        call.cancel();
                }
            }
        }
    }
}
