/*
 * Application-wide state and startup for the app. Static fields carry login status, user data and
 * screen metrics; the instance, set in onCreate, owns one shared OkHttpClient, a main-thread
 * Handler and a list of live activities that the base screens add to and remove from. Startup
 * installs leak detection, configures analytics, initialises the instant-messaging SDK with any
 * saved login and notification options, and starts the share API in the main process only.
 */
package com.gardevel.android_beichoo.base;

import okhttp3.OkHttpClient;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.utils.ProcessUtils;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class MyApplication extends Application {

    public static boolean isLoggedIn;

    public static boolean isTestMode;

    public static LoginInfo loginInfo;

    public static String userAccount = "";

    public static String userToken = "";

    public static String cameraPhotoPath = "";

    public static String resumeId = "";

    public static int intentionsFlag = 0;

    public static String ossEndpoint = "";

    public static String ossBucket = "";

    /**
     * Both start at 0 until assigned. createSdkOptions copies screenWidth as it is when onCreate
     * runs.
     */
    public static float screenDensity;

    public static int screenWidth;

    public static int screenHeight;

    private static MyApplication instance;

    /**
     * One client is shared so BaseActivity and BaseFragment can find and cancel their tagged calls
     * in its dispatcher.
     */
    private OkHttpClient httpClient = new OkHttpClient();

    /**
     * Insertion order is kept, but a duplicate is only ever added when the list is empty.
     */
    ArrayList<Activity> activityStack = new ArrayList<Activity>();

    /**
     * Created while the application object is constructed on the main thread, so posted work runs
     * on the UI thread.
     */
    private Handler mainHandler = new Handler();

    public Handler getHandler(){
        return this.mainHandler;
    }


    public OkHttpClient getClient() {
        return httpClient;
    }

    /**
     * Removal is by equals, so only the first matching entry goes.
     */
    public void removeActivity(Activity a) {
        if (activityStack.contains(a)) {
            activityStack.remove(a);
        }
    }

    public void addActivity(Activity a) {
        // The activity is appended unless it is already present; the else branch handles the empty
        // list.
        if (activityStack != null && activityStack.size() > 0) {
            if (!activityStack.contains(a)) {
                activityStack.add(a);
            }
        } else {
            activityStack.add(a);
        }
    }

    public void finishActivity() {
        // Each listed activity is asked to finish, but the list is not changed here; a
        // BaseActivity takes itself out later in its onDestroy.
        for (int i = 0; i < activityStack.size(); i++) {

            LoggerFactory.getLogger().e(activityStack.get(i).toString());
            activityStack.get(i).finish();
        }
    }

    public void finishActivityclass(Class<?> cla) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cla)) {
                    this.activityStack.remove(activity);
                    this.finishActivity(activity);
                    // Stopping after the first match finishes only one activity of that class and
                    // ends the for-each right after the removal.
                    break;
                }
            }
        }
    }

    /**
     * Removes the activity from the list before finishing it; null is ignored.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            this.activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Returns null until onCreate has run, and stays null in the leak-analysis process because
     * onCreate returns early there.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public MyApplication() {

        // Share platform keys are registered in the constructor, before onCreate runs.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The leak-analysis process returns here, so none of the setup below, including the
        // instance assignment, runs in it.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            //This process is dedicated to LeakCanary heap analysis
            //Should not init the app
            return;
        }
        LeakCanary.install(this);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Assigned before the SDK init, so callbacks that reach getInstance during init get this
        // object.
        instance = this;

        // The SDK is initialised in every app process, whereas the share API below starts only in
        // the main one.
        NIMClient.init(this, loadLoginInfo(), createSdkOptions());//初始化SDK

        if (inMainProcess()) {
            UMShareAPI.get(this);
        }

    }

    /**
     * 判断是否应用主进程
     */
    public boolean inMainProcess() {
        // The main process carries the package name as its process name; other processes get a
        // different name.
        String packageName = getPackageName();
        String processName = ProcessUtils.getProcessName(this);
        return packageName.equals(processName);
    }

    private SDKOptions createSdkOptions() {
        SDKOptions options = new SDKOptions();

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Tapping a message notification opens the one-to-one chat screen; the LED blinks green,
        // 1000 ms on and 1500 ms off.
        config.notificationEntrance = P2PChatRoomActivity.class;
        config.notificationSmallIconId = R.drawable.personal_photo_default;
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        options.statusBarNotificationConfig = config;
        // SDK files go under the external storage root, in a folder named after the package with a
        // nim subfolder.
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim";
        options.preloadAttach = true;
        options.thumbnailSize = screenWidth;

        // Only the default icon and the notifier display name are supplied; every other lookup
        // here returns null.
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public int getDefaultIconResId() {
                return R.drawable.personal_photo_default;
            }

            @Override
            public Bitmap getTeamIcon(String teamId) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                NimUserInfo nimUserInfo = null;
                // The name is looked up by session id, from MainActivity's cached user infos once
                // loaded and otherwise from the SDK's user service.
                if (MainActivity.getModel().isLoaded()) {
                    nimUserInfo = MainActivity.getModel().userInfos.get(sessionId);
                }else {
                    nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
                }
                // Falls back to a fixed unknown-user label when neither source has the user.
                return (nimUserInfo != null) ? nimUserInfo.getName() : "未知用户";
            }
        };

        return options;
    }

    private LoginInfo loadLoginInfo() {
        // isLoggedIn is set to true only when saved login info exists; it is never set back to
        // false here.
        loginInfo = UserPrefs.getLoginInfo();
        if (loginInfo != null) {
            isLoggedIn = true;
        }
        return loginInfo;
    }
}
