/*
 * Hosts the main screen and keeps the in-app IM session logged in while the activity runs.
 * onCreate binds the layout to a MainViewModel, then initIm logs out, seeds a default LoginInfo
 * and registers online-status and sync observers. Those observers call IMLogin, which asks the
 * backend "im_token" endpoint for an account and token and hands them to LoginHandler.
 * LoginHandler performs the SDK login, pushes saved profile fields after success, and schedules
 * retries three seconds apart on failure. The static model, the handler and the running flag are
 * shared by all these paths, and onDestroy or onBackPressed clears running so pending retries stop
 * acting.
 */
package com.gardevel.android_beichoo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.MainActivityBinding;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.viewmodel.MainViewModel;
import com.gardevel.android_beichoo.utils.network.ApiClient;
import com.gardevel.android_beichoo.utils.network.ResponseCallback;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.recruitment.ObjectiveFragment;
import com.gardevel.android_beichoo.view.recruitment.RecruitmentFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import okhttp3.Call;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    private MainViewModel navigator;
    private MainActivityBinding binding;
    private Handler handler;
    private static final String TAG = "IM_TEST";
    /**
     * Cleared in onBackPressed and onDestroy; IMLogin, LoginHandler and the login success callback
     * all check it, so it is what ends the retry loop once the screen is leaving.
     */
    private boolean running = true;
    /**
     * Static so LoginHandler, a static nested class, can reach it without holding the activity;
     * onDestroy destroys it and sets it back to null.
     */
    private static IMDataModel model;

    public static IMDataModel getModel() {
        // When model is null a new IMDataModel is returned without being stored, so repeated calls
        // in that state each get a separate instance.
        return model == null ? new IMDataModel() : model;
    }

    public MainViewModel getMain() {
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        navigator = new MainViewModel(this);
        binding.setMain(navigator);
        // Must run after binding is set, because model.init reads binding.chatUnread.
        initIm();
    }

    /**
     * im相关初始化
     */
    private void initIm() {
        // The handler must exist before the observers are registered, since IMLogin's network
        // callbacks post their retries to it.
        handler = new LoginHandler(this);
        model = new IMDataModel();
        // An earlier SDK session is logged out first, so the login driven below starts after an
        // explicit logout rather than reusing a previous session.
        NIMClient.getService(AuthService.class).logout();

        // With no stored user account no observers are registered, so this screen attempts no IM
        // login.
        if (!TextUtils.isEmpty(MyApplication.userAccount)) {
            // The default LoginInfo carries the prefixed account and an empty token; IMLogin later
            // replaces it with the account and token returned by the server.
            if (MyApplication.loginInfo == null)
                MyApplication.loginInfo = new LoginInfo(IMDataModel.APP_IM_PREFIX + MyApplication.userAccount, "");

            // If the app already counts as logged in, the unread badge is wired up now instead of
            // waiting for the sync-completed event.
            if (MyApplication.isLoggedIn)
                model.init(binding.chatUnread, this);

            observeImStatus(true);
        }
    }

    /**
     * 监听IM在线状态和同步结果
     *
     * @param register true注册监听，false注销监听
     */
    private void observeImStatus(boolean register) {
        // Passing the same field instances with false in onDestroy removes exactly these
        // registrations.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncObserver, register);
    }

    /**
     * 登录云信操作
     *
     * @param forceRefresh 是否强制刷新
     */
    public void IMLogin(boolean forceRefresh) {
        // Does nothing unless isTestMode is set, which the online-status observer does when the
        // SDK needs a manual login, and the activity is still running.
        if (MyApplication.isTestMode && running) {
            NIMClient.getService(AuthService.class).logout();
            ApiClient client = new ApiClient();
            JSONObject data = new JSONObject();
            UserPrefs prefs = new UserPrefs();
            String name = prefs.getName();
            try {
                // With no stored name and forceRefresh true, the request body is
                // {"name":"未知","refresh":1}.
                data.put("name", TextUtils.isEmpty(name) ? "未知" : name);
                data.put("refresh", forceRefresh ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            client.doPost("im_token", null, data, new ResponseCallback() {
                @Override
                public void onResponseSuccess(Call request, com.alibaba.fastjson.JSONObject o) throws IOException {
                    String acc = o.getString("accid");
                    String token = o.getString("im_token");
                    // Only when both accid and im_token are non-empty is the login queued as
                    // message 1; a success response missing either leaves no retry scheduled.
                    if (!TextUtils.isEmpty(acc) && !TextUtils.isEmpty(token)) {
                        MyApplication.loginInfo = new LoginInfo(acc, token);
                        if (handler != null)
                            handler.sendEmptyMessage(1);
                    }
                }

                @Override
                public void onResponseFail(Call request, String msg) throws IOException {
                    // A failed token request posts message 0 after 3000 ms, which calls
                    // IMLogin(false) again, so the fetch repeats until it succeeds or
                    // LoginHandler's repeat budget runs out.
                    if (handler != null)
                        handler.sendEmptyMessageDelayed(0, 3000);
                }
            }, true);
        }
    }

    /**
     * 切换首页fragment
     */
    public void replaceFragment() {
        // Acts only while the navigator's index is 1; otherwise no transaction is started.
        if (navigator.getIndex() == 1) {
            //切换当前页面的默认fragment
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            /**
             * 显示目标页面
             */
            if (MyApplication.intentionsFlag == 0) {
                ObjectiveFragment fragmentObjective = navigator.getFragmentObjective();
                // Each fragment is created and added to R.id.main_fragment once, then cached in
                // the navigator; later calls reuse it and only change which one is shown.
                if (fragmentObjective == null) {
                    fragmentObjective = new ObjectiveFragment();
                    fragmentTransaction.add(R.id.main_fragment, fragmentObjective);
                    navigator.setFragmentObjective(fragmentObjective);
                }
                navigator.showFragment(fragmentTransaction, fragmentObjective);
            }
            /**
             * 显示招聘会页面
             */
            else {
                RecruitmentFragment recruitmentFragment = navigator.getFragmentRecruitment();
                if (recruitmentFragment == null) {
                    recruitmentFragment = new RecruitmentFragment();
                    fragmentTransaction.add(R.id.main_fragment, recruitmentFragment);
                    navigator.setFragmentRecruitment(recruitmentFragment);
                }
                navigator.showFragment(fragmentTransaction, recruitmentFragment);
            }
            // The add and the show are queued on this one transaction, so a single commit applies
            // them together.
            fragmentTransaction.commit();
        }
    }

    /**
     * 设置BottomBar显示状态
     *
     * @param show：true显示bottomBar, false隐藏bottomBar
     */
    public void setBottomShow(Boolean show) {
        navigator.setBottomShow(show);
    }

    @Override
    public void onBackPressed() {
        NIMClient.getService(AuthService.class).logout();
        // Clearing running before the delayed exit makes any retry message or login callback that
        // fires in the next 500 ms return without acting.
        running = false;
        super.onBackPressed();
        //延迟结束进程
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The process is ended from the application's handler 500 ms after the back press,
                // once the activity's own back handling has run.
                System.exit(0);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        running = false;
        if (model != null) {
            model.destroy();
            // Nulling the static lets getModel and the login callback see that no model is active
            // any more.
            model = null;
        }
        if (handler != null) {
            // Pending token retries (0) and logins (1) are dropped and the field nulled, so the
            // network callbacks' handler null checks stop scheduling new ones.
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }
        observeImStatus(false);
        System.gc();
    }

    /**
     * 处理云信登录及重试
     */
    public static class LoginHandler extends Handler {
        /**
         * Held weakly so delayed retry messages queued on this handler do not keep a finished
         * activity in memory.
         */
        WeakReference<MainActivity> activityRef;
        /**
         * Retry budget shared by both message kinds: each handled message takes one, and once 500
         * are used every further message is ignored.
         */
        private int repeats = 500;

        public LoginHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = activityRef.get();
            if (activity == null
                    || repeats <= 0
                    || !activity.running) return;
            repeats--;
            Log.i(TAG, "handleMessage: " + msg.what);
            // Message 0 means the token request failed and refetches without forcing a refresh;
            // message 1 means a LoginInfo is ready and starts the SDK login.
            switch (msg.what) {
                case 0:
                    activity.IMLogin(false);
                    break;
                case 1:
                    // If the SDK status is PWD_ERROR, a forced token refresh (refresh=1) is
                    // requested instead of logging in with the stored token.
                    if (NIMClient.getStatus() == StatusCode.PWD_ERROR) {
                        activity.IMLogin(true);
                        Log.i(TAG, "handleMessage: pwdError");
                        break;
                    }
                    if (MyApplication.isTestMode && activity.running) {
                        Log.i(TAG, "handleMessagelogin: " + MyApplication.loginInfo.getAccount());
                        // Uses the LoginInfo that IMLogin stored in MyApplication just before
                        // posting this message.
                        NIMClient.getService(AuthService.class).login(MyApplication.loginInfo)
                                .setCallback(new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        MainActivity activity = activityRef.get();
                                        if (activity != null) {
                                            // If the screen stopped running while the login was in
                                            // flight, the new session is logged out at once rather
                                            // than kept.
                                            if (!activity.running) {
                                                NIMClient.getService(AuthService.class).logout();
                                                return;
                                            }
                                            UserPrefs prefs = new UserPrefs();
                                            UserPrefs.setLoginInfo(MyApplication.loginInfo);
                                            // Wires the unread-count view into the model; the sync
                                            // observer also calls init, but only while
                                            // model.initialized is false.
                                            if (model != null && activity != null)
                                                model.init(activity.binding.chatUnread, activity);
                                            String portrait = prefs.getPortrait();
                                            if (!TextUtils.isEmpty(portrait)) {
                                                HashMap<UserInfoFieldEnum, Object> map = new HashMap<>(1);
                                                map.put(UserInfoFieldEnum.AVATAR, portrait);
                                                NIMClient.getService(UserService.class).updateUserInfo(map);
                                                // A saved portrait is pushed as the AVATAR field
                                                // once and then cleared, so later logins do not send
                                                // it again.
                                                prefs.setPortrait("");
                                            }
                                            String companyName = prefs.getCompanyName();
                                            String job = prefs.getJob();
                                            // Company and job go into EXTEND as the JSON
                                            // {"company":…,"job":…} that the chat screens read,
                                            // and a missing half becomes "未认证". Both prefs are
                                            // cleared after the push.
                                            if (!TextUtils.isEmpty(companyName) || !TextUtils.isEmpty(job)) {
                                                String company = TextUtils.isEmpty(companyName) ? "未认证" : companyName;
                                                String position = TextUtils.isEmpty(job) ? "未认证" : job;
                                                HashMap<UserInfoFieldEnum, Object> map = new HashMap<>(1);
                                                map.put(UserInfoFieldEnum.EXTEND, new com.alibaba.fastjson.JSONObject().fluentPut("company", company).fluentPut("job", position).toJSONString());
                                                NIMClient.getService(UserService.class).updateUserInfo(map);
                                                prefs.setCompanyName("");
                                                prefs.setJob("");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(int i) {
                                        Log.i(TAG, "onFailed: " + i);
                                        MainActivity activity = activityRef.get();
                                        if (activity != null && activity.handler != null) {
                                            // Login failures repeat message 1 after 3000 ms with
                                            // the same LoginInfo; if the status has become
                                            // PWD_ERROR by then, message 1 switches to a forced
                                            // token refresh.
                                            activity.handler.sendEmptyMessageDelayed(1, 3000);
                                        }
                                    }

                                    @Override
                                    public void onException(Throwable throwable) {
                                        Log.i(TAG, "onException: " + throwable.getMessage());
                                        // Exceptions go through the same delayed retry as
                                        // failures.
                                        onFailed(0);
                                    }
                                });
                    }
                    break;
            }
        }
    }

    /**
     * 监听云信在线状态
     */
    private Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            Log.i(TAG, "onEvent: " + code.getValue());
            // When the status reports wontAutoLogin or shouldReLogin, isTestMode is set, which is
            // the flag that lets IMLogin and message 1 proceed; PWD_ERROR forces a new token,
            // NET_BROKEN waits without a login attempt, and any other such status fetches a token
            // normally.
            if (code.wontAutoLogin() || code.shouldReLogin()) {
                MyApplication.isTestMode = true;
                if (code == StatusCode.PWD_ERROR)
                    IMLogin(true);
                else if (code != StatusCode.NET_BROKEN)
                    IMLogin(false);
            } else if (code.getValue() >= 3 && code.getValue() <= 6) {
                // A status whose value is between 3 and 6 inclusive clears isTestMode, which makes
                // IMLogin and pending login messages do nothing.
                MyApplication.isTestMode = false;
            }
        }
    };

    /**
     * 监听登录后的数据同步状态
     */
    private Observer<LoginSyncStatus> loginSyncObserver = new Observer<LoginSyncStatus>() {
        @Override
        public void onEvent(LoginSyncStatus status) {
            if (status == LoginSyncStatus.BEGIN_SYNC) {
            } else if (status == LoginSyncStatus.SYNC_COMPLETED) {
                Log.i(TAG, "login sync data completed");
                // After sync completes the model is set up if initIm or the login callback has not
                // done so already.
                if (!model.initialized)
                    model.init(binding.chatUnread, MainActivity.this);
            }
        }
    };
}
