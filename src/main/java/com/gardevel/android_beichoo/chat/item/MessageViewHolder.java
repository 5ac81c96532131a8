/*
 * Base ViewHolder for one chat message row: the constructor finds the shared row views and asks
 * the subclass for a content view placed in the container. bindData shows the sender's avatar on
 * the matching side, styles the content bubble, applies the subclass's layout params and delegates
 * content to bindContent. For outgoing messages that failed, it shows a retry button that resends
 * through the messaging service. Layout params are static and built once, shared by every holder.
 */
package com.gardevel.android_beichoo.chat.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.AvatarModel;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.view.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * ChatRoom聊天消息ViewHolder
 */
public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public TextView timeView;

    public FrameLayout container;

    public ImageView meAvatar;

    public ImageView otherAvatar;

    public ImageView retryButton;

    protected NimUserInfo userInfo;

    // 靠左显示
    protected static RelativeLayout.LayoutParams leftLayoutParams;

    // 靠右显示
    protected static RelativeLayout.LayoutParams rightLayoutParams;

    // 水平居中，宽240dp
    protected static RelativeLayout.LayoutParams centerLayoutParams;

    // 内容区域(由子类填充)
    protected View contentView;

    protected IMMessage message;

    protected Activity activity;

    public MessageViewHolder(View itemView, Activity activity, NimUserInfo userInfo) {
        super(itemView);

        // Built only for the first holder created, from the screen metrics at that moment; later
        // holders reuse the same objects.
        if (rightLayoutParams == null) {
            rightLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Half of what is left of screenWidth after a 240dp bubble. For example, 720 px at
            // density 2 gives (720 - 480) / 2 = 120 px.
            rightLayoutParams.rightMargin = (int) (MyApplication.screenWidth-240*MyApplication.screenDensity)/2;
        }

        if (leftLayoutParams == null) {
            leftLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            leftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The left margin mirrors the right margin, so bubbles sit at the same inset on either
            // side.
            leftLayoutParams.leftMargin = rightLayoutParams.rightMargin;
        }

        if (centerLayoutParams == null) {
            centerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            centerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // A fixed width of 240 dp, for example 480 px at density 2.
            centerLayoutParams.width = (int) (240 * MyApplication.screenDensity);
        }

        this.activity = activity;
        this.userInfo = userInfo;

        timeView = (TextView) itemView.findViewById(R.id.time);

        container = (FrameLayout) itemView.findViewById(R.id.container);

        meAvatar = (ImageView) itemView.findViewById(R.id.me);
        otherAvatar = (ImageView) itemView.findViewById(R.id.other);

        retryButton = (ImageView) itemView.findViewById(R.id.retry);

        // createContentView runs inside the super constructor, before any subclass field
        // initialisers, so it can only rely on fields set above, such as activity.
        contentView = createContentView();
        container.addView(contentView);
    }

    protected abstract View createContentView();

    protected abstract RelativeLayout.LayoutParams getLayoutParams(boolean isOutMessage);

    public void bindData(IMMessage message) {

        this.message = message;

        boolean self = message.getDirect() == MsgDirectionEnum.Out;

        // AvatarModel goes through the loader registered in CustomGlideModel; the source is cached
        // on disk and no fade animation is used.
        DrawableRequestBuilder<AvatarModel> request = Glide.with(activity)
                .from(AvatarModel.class)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);

        if (self) {
            otherAvatar.setVisibility(View.GONE);
            meAvatar.setVisibility(View.VISIBLE);

            AvatarModel avatarModel = new AvatarModel(MainActivity.getModel().getSelfInfo().getAvatar());

            // Any gender other than female, including unknown, gets the male placeholder.
            request.load(avatarModel)
                .placeholder((MainActivity.getModel().getSelfInfo().getGenderEnum() != GenderEnum.FEMALE ?
                        R.drawable.chat_portrait_male_small : R.drawable.chat_portrait_female_small))
                .into(meAvatar);

        } else {
            meAvatar.setVisibility(View.GONE);
            otherAvatar.setVisibility(View.VISIBLE);

            AvatarModel avatarModel = new AvatarModel(userInfo.getAvatar());

            request.load(avatarModel)
                    .placeholder((userInfo.getGenderEnum() != GenderEnum.FEMALE ?
                            R.drawable.chat_portrait_male_small : R.drawable.chat_portrait_female_small))
                    .into(otherAvatar);
        }

        if (!(contentView instanceof ImageView)) {
            // ImageView content is left unstyled; any other content gets the sent or received
            // bubble background.
            contentView.setBackground(self ? activity.getResources().getDrawable(R.drawable.chat_border_rectangle_me) : activity.getResources().getDrawable(R.drawable.chat_border_rectangle_other));

            if (contentView instanceof TextView) {
                // Applied before bindContent runs, so subclasses see this padding; at density 2 it
                // is 30 px on each side.
                int padding = (int) (15 * MyApplication.screenDensity);
                contentView.setPadding(padding, padding, padding, padding);
            }
        }


        RelativeLayout.LayoutParams layoutParams = getLayoutParams(self);
        // A subclass may return null to keep the container's current layout params.
        if (layoutParams != null) {
            container.setLayoutParams(layoutParams);
        }

        // Called after styling, so subclasses can measure content with the final padding in place.
        bindContent(this.message, self);

        if (self) {
            // Rows are recycled, so every path sets the retry button's visibility again; only a
            // failed outgoing message shows it.
            switch (message.getStatus()) {
                case fail:
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button resends the message currently bound to this holder, read
                            // at click time, and reports the outcome with a toast.
                            NIMClient.getService(MsgService.class).sendMessage(MessageViewHolder.this.message, true)
                                    .setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            Toast.makeText(activity, "重发成功", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onFailed(int i) {
                                            Toast.makeText(activity, "重发失败", Toast.LENGTH_SHORT).show();
                                            Log.i("IM_TEST", "onFailed: i:" + i);
                                        }

                                        @Override
                                        public void onException(Throwable throwable) {
                                            Toast.makeText(activity, "重发异常:" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                            Log.i("IM_TEST", "onException: " + throwable.getMessage());
                                        }
                                    });
                        }
                    });
                    break;

                default:
                    retryButton.setVisibility(View.GONE);
            }
        } else {
            // Incoming messages never show a retry button.
            retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * 内容区域，子类需要实现
     */
    protected abstract void bindContent(IMMessage message, boolean self);
}
