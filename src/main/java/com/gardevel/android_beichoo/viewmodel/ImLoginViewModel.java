/*
 * Drives a recent-chat list whose adapter shows the session ids held by MainActivity's model,
 * along with a bound ignore flag. Model changes reach chatChangeListener once register is called
 * with it; the listener sets the flag from the adapter's item count and refreshes the list. login
 * starts an instant-messaging login only when the SDK status calls for one.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.gardevel.android_beichoo.adapter.RecentChatAdapter;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.IMDataModel.DataChangeListener;
import com.gardevel.android_beichoo.view.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

public class ImLoginViewModel extends BaseObservable {
    private static final String TAG = "IM_TEST";
    public RecyclerView.LayoutManager layoutManager;
    public String account, token;
    public RecentChatAdapter messageAdapter;
    private Activity activity;
    /**
     * Set at construction from the size of the model's sessionIds, and later from the adapter's
     * item count or the adapter's own change callback.
     */
    private boolean ignore;

    @Bindable
    public boolean getIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
        notifyPropertyChanged(83);
    }

    public ImLoginViewModel(Activity activity) {
        this.activity = activity;
        messageAdapter = new RecentChatAdapter(MainActivity.getModel().sessionIds, this.activity);

        // Starts true only if sessions already exist; otherwise it keeps Java's default of false.
        if (MainActivity.getModel().sessionIds.size() > 0) {
            ignore = true;
        }

        // The adapter's own change callback always clears the flag, unlike chatChangeListener,
        // which sets it from the item count.
        messageAdapter.changeListener = new DataChangeListener() {
            @Override
            public void change() {
                setIgnore(false);
            }

            @Override
            public void userChange() {

            }
        };
        layoutManager = new LinearLayoutManager(this.activity);
    }

    /**
     * Passes chatChangeListener and the flag straight to the model's registerListener. That
     * listener is a field initializer, so it is already set before the constructor body runs.
     */
    public void register(boolean isRegister) {
        MainActivity.getModel().registerListener(chatChangeListener, isRegister);
    }

    private DataChangeListener chatChangeListener = new DataChangeListener() {
        @Override
        public void change() {
            // With 3 items the flag becomes true and with 0 it becomes false; the adapter is
            // refreshed after the flag either way.
            if (messageAdapter.getItemCount() > 0) {
                setIgnore(true);
            } else {
                setIgnore(false);
            }

            messageAdapter.notifyDataSetChanged();
        }

        @Override
        public void userChange() {
            notifyPropertyChanged(38);
            messageAdapter.notifyDataSetChanged();
        }
    };

    public void login(View view) {
        StatusCode status = NIMClient.getStatus();

        // For any status that reports neither shouldReLogin nor wontAutoLogin, no login call is
        // made.
        if (status.shouldReLogin() || status.wontAutoLogin()) {
            // Logs in with MyApplication.loginInfo. Each callback only writes to the log under
            // TAG, so success or failure leaves this view model unchanged.
            NIMClient.getService(AuthService.class).login(MyApplication.loginInfo)
                    .setCallback(new RequestCallback() {
                        @Override
                        public void onSuccess(Object param) {
                            Log.i(TAG, "NIMClient--onSuccess: ");
                        }

                        @Override
                        public void onFailed(int code) {
                            Log.i(TAG, "NIMClient--onFailed: ");
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Log.i(TAG, "NIMClient--onException: " + exception.getMessage());
                        }
                    });
        }
    }
}
