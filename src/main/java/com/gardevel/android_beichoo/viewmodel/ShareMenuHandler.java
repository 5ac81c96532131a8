/*
 * Handles the buttons of a bottom-sheet share menu: each platform button builds a Umeng
 * ShareAction with fixed text, title and target URL, sends it and dismisses the dialog. A shared
 * listener reports success, error (with the throwable's message) or cancel as a long toast.
 */
package com.gardevel.android_beichoo.viewmodel;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMenuHandler {
    private Activity activity;
    private BottomSheetDialog dialog;

    /**
     * One listener instance serves all three platforms, so the toast does not say which platform
     * finished.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    public ShareMenuHandler(BottomSheetDialog dialog, Activity activity) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void qqFriend(View view) {
        // share() is called before dismiss, so the dialog closes right after the share is handed
        // to the SDK; the outcome arrives later through shareListener.
        new ShareAction(activity).withText("测试").withTargetUrl("https://www.shareapp.example").withTitle("示例")
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener).share();
        dialog.dismiss();
    }

    public void weChatFriend(View view) {
        new ShareAction(activity).withText("测试").withTargetUrl("https://www.shareapp.example").withTitle("示例")
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
        dialog.dismiss();
    }

    public void weChatCircle(View view) {
        new ShareAction(activity).withText("测试").withTargetUrl("https://www.shareapp.example").withTitle("示例")
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).share();
        dialog.dismiss();
    }

    public void Cancel(View view) {
        dialog.dismiss();
    }
}
