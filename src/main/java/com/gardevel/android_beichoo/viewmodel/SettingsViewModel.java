/*
 * Supplies the settings screen's bound cache-size text and its tap handlers for clearing cached
 * files, opening the feedback and about pages, and logging out. The cache text is computed once in
 * the constructor and again after each clear.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.utils.FileUtils;
import com.gardevel.android_beichoo.utils.ToastUtils;
import com.gardevel.android_beichoo.utils.UserPrefs;
import com.gardevel.android_beichoo.view.AboutUsActivity;
import com.gardevel.android_beichoo.view.LoginActivity;
import com.gardevel.android_beichoo.view.me.activity.EditInformationActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class SettingsViewModel extends BaseObservable {
    private BaseActivity activity;
    private String cacheDataText;
    private int maxIgnoreCount;
    private String ignoreCountText;

    public SettingsViewModel(BaseActivity activity) {
        this.activity = activity;
        maxIgnoreCount = 5;
        ignoreCountText = "";
        updateCacheSize();
    }

    @Bindable
    public String getIgnoreCountText() {
        return ignoreCountText;
    }

    public void setIgnoreCountText(String ignoreCountText) {
        this.ignoreCountText = ignoreCountText;
        notifyPropertyChanged(84);
    }

    @Bindable
    public String getCacheDataText() {
        return cacheDataText;
    }

    public void setCacheDataText(String cacheDataText) {
        this.cacheDataText = cacheDataText;
        notifyPropertyChanged(21);
    }

    /**
     * 统计app的所有文件与图片缓存
     */

    private void updateCacheSize() {
        try {
            cacheDataText = FileUtils.getFolderSize(activity);
            notifyPropertyChanged(21);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存
     */

    public void clearCache(View view) {
        // Deletes first and then measures again, so the bound size shows what remains after
        // deletion.
        FileUtils.deleteFilesByDirectory(activity);
        updateCacheSize();
        ToastUtils.showShortToast(activity, "清理完成");
    }

    public void feedBack(View view) {
        // EditInformationActivity is reused here with the type 'feedback'.
        Intent intent = new Intent(activity, EditInformationActivity.class);
        intent.putExtra("type", "feedback");
        activity.startActivity(intent);
    }

    /**
     * 退出登录
     */

    public void unLogin(View view) {
        // Reads the three RANDOM values before clearSp wipes the preferences, then writes them
        // back together with FIRST_OPEN false, so these survive logout while everything else is
        // cleared.
        UserPrefs userPrefs = new UserPrefs();
        String RANDOM_NUMBER_TIME = userPrefs.getRANDOM_NUMBER_TIME();
        int RANDOM_COMPANYNUMBER = userPrefs.getRANDOM_COMPANYNUMBER();
        int RANDOM_JOBNUMBER = userPrefs.getRANDOM_JOBNUMBER();
        userPrefs.clearSp();
        userPrefs.setFIRST_OPEN(false);
        userPrefs.setRANDOM_NUMBER_TIME(RANDOM_NUMBER_TIME);
        userPrefs.setRANDOM_COMPANYNUMBER(RANDOM_COMPANYNUMBER);
        userPrefs.setRANDOM_JOBNUMBER(RANDOM_JOBNUMBER);

        // Ends the NIM session, clears the stored login info, the logged-in flag and the in-memory
        // account and token, and calls MyApplication's finishActivity before starting
        // LoginActivity.
        NIMClient.getService(AuthService.class).logout();
        UserPrefs.clearLofinInfo();
        MyApplication.isLoggedIn = false;
        Intent intent = new Intent(activity, LoginActivity.class);
        MyApplication.getInstance().finishActivity();
        MyApplication.userAccount = "";
        MyApplication.userToken = "";
        activity.startActivity(intent);
    }

    public void toAboutUs(View view) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

}
