/*
 * Runs a one-to-one chat screen on the NIM SDK. The peer account comes from a notification's
 * message list or from an "account" extra. Its contact entry from MainActivity's shared model is
 * kept in the static currentContact and wrapped in a ChatRoomViewModel. Images from the camera,
 * crop and photo picker results become image messages sent through the shared model. Lifecycle
 * calls come in pairs: register(true) in onCreate with register(false) in onDestroy, and setting
 * the chatting account in onResume with clearing it and closing the model in onPause.
 */
package com.gardevel.android_beichoo.view.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.binding.ChatRoomBinding;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader;
import com.gardevel.android_beichoo.utils.DialogHelper;
import com.gardevel.android_beichoo.utils.LoggerFactory;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.others.activity.OthersWorkPlaceActivity;
import com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class P2PChatRoomActivity extends BaseActivity {
    private ChatRoomBinding binding;
    public String account;
    public ChatRoomViewModel chatViewModel;
    /**
     * Being static, it is shared by all instances and outlives the activity; setToolbarTitle reads
     * it to build the title.
     */
    public static ChatHistoryLoader currentContact;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the scaled density application-wide on first use; zero means it has not been set
        // yet.
        if (MyApplication.screenDensity == 0) {
            MyApplication.screenDensity = getResources().getDisplayMetrics().scaledDensity;
        }
        // When the screen opens from an SDK notification, this extra holds the messages and the
        // first sender is the peer; otherwise the caller must pass "account".
        ArrayList<IMMessage> msg = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (msg!=null&&msg.size()>0){
            account = msg.get(0).getFromAccount();
        }else {
            account = getIntent().getStringExtra("account");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.chat_room);
        // This check runs after setContentView. Without an account there is no session to open, so
        // creation stops with an exception.
        if (account == null) {
            throw new IllegalStateException("没有传入account");
        }
        // The contact must already exist in the main model's sessions. It is tagged with the
        // account as its session id before the view model is built.
        currentContact = MainActivity.getModel().sessions.get(account);
        currentContact.sessionId = account;
        chatViewModel = new ChatRoomViewModel(this, binding, currentContact);
        // The view model and the contact are set on the layout through numeric binding variable
        // ids.
        binding.setVariable(23, chatViewModel);
        binding.setVariable(38, currentContact);
        binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(P2PChatRoomActivity.this, OthersWorkPlaceActivity.class);
                // Strips the app's IM prefix to get the user id for the workplace screen. An
                // account made of the prefix followed by 42 yields "42"; an account without the
                // prefix passes unchanged.
                intent.putExtra("other_user_id", account.startsWith(IMDataModel.APP_IM_PREFIX) ? account.substring(IMDataModel.APP_IM_PREFIX.length()) : account);
                startActivity(intent);
            }
        });
        chatViewModel.register(true);
    }


    @Override
    protected void setToolbarTitle(TextView tvTitle, String title) {
        if (currentContact.userInfo != null && !TextUtils.isEmpty(currentContact.userInfo.getName())) {
            tvTitle.setText(currentContact.userInfo.getName());
        } else {
            tvTitle.setText("未知用户");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns before super.onActivityResult, so BaseActivity
        // never sees it.
        if (resultCode != Activity.RESULT_OK) {
            LoggerFactory.getLogger().e("ActivityResult resultCode error");
            return;
        }

        // 200 sends the image found at the path held in MyApplication.cameraPhotoPath.
        if (requestCode == 200) {
            // The camera file is sent under its own name and, unlike the crop branch, is not
            // deleted afterwards.
            String path = MyApplication.cameraPhotoPath;
            File file = new File(path);
            IMMessage message = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, file, file.getName());
            MainActivity.getModel().sendMessage(message, account);
        } else if (requestCode == DialogHelper.REQUEST_CROP) {
            // The crop result arrives as a Bitmap in the "data" extra. It is written to a uniquely
            // named PNG in the cache directory because createImageMessage takes a File.
            Bitmap photo = data.getParcelableExtra("data");
            final File f = new File(this.getCacheDir(), UUID.randomUUID() + ".png");
            try {
                f.createNewFile();
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(f));
                photo.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                IMMessage message = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, f, f.getName());
                // The temporary file is deleted on success, failure and exception alike, so sent
                // crops do not accumulate in the cache.
                MainActivity.getModel().sendMessage(message, account).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        f.delete();
                    }

                    @Override
                    public void onFailed(int i) {
                        f.delete();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        f.delete();
                    }
                });
            } catch (Exception e) {
                // Any exception while writing the file or building the message is reported with a
                // short toast instead of propagating.
                e.printStackTrace();
                Toast.makeText(this, "图片发送失败", Toast.LENGTH_SHORT).show();
            }
        }
        // This is a separate if, but 233 cannot equal the codes above, so at most one branch
        // handles a result. Only the picker's first selected path is sent.
        if (requestCode == 233) {
            if (data != null) {
                List<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                String path = list.get(0);
                File file = new File(path);
                IMMessage message = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, file, file.getName());
                MainActivity.getModel().sendMessage(message, account);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // While the more panel is visible, back closes it instead of leaving the screen.
        if (binding.moreLayout.getVisibility() != View.GONE) {
            chatViewModel.pupMenu(false);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        // Marks this peer as the current chat with the SDK; onPause resets it to
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
        MainActivity.getModel().refreshUnreadNum();
        // With zero items maxPosition is -1 and the scroll is skipped; otherwise the list jumps to
        // the last message.
        int maxPosition = chatViewModel.adapter.getItemCount() - 1;
        if (maxPosition >= 0) {
            chatViewModel.layoutManager.scrollToPosition(maxPosition);
        }
        super.onResume();
    }


    @Override
    protected void onPause() {
        // Mirrors onResume: the model is closed and the SDK's chatting account is cleared before
        // pausing.
        chatViewModel.close();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.P2P);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Undoes the register(true) call made in onCreate.
        chatViewModel.register(false);
        super.onDestroy();
    }

}
