/*
 * Lists recent one-to-one chat sessions, one row per account, reading each session's
 * ChatHistoryLoader from MainActivity's model. Binding builds a preview line from the last
 * message's remote-extension "type", worded by whether the logged-in account sent the recent
 * message; it falls back to the raw content, and image messages show as an image label. It also
 * loads the avatar through Glide. Touches pass through a SwipeTouchListener set up in
 * onAttachedToRecyclerView, which must run before any row is touched. A tap opens the chat room, a
 * tap while a row is swiped open closes it, and the delete button removes the session from the NIM
 * SDK, the account list and the model.
 */
package com.gardevel.android_beichoo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.AvatarModel;
import com.gardevel.android_beichoo.base.DataBindingViewHolder;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.customview.chatsliderecycleitem.SwipeLayout;
import com.gardevel.android_beichoo.customview.chatsliderecycleitem.SwipeTouchListener;
import com.gardevel.android_beichoo.dataModel.IMDataModel;
import com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader;
import com.gardevel.android_beichoo.binding.FragmentMessageItemBinding;
import com.gardevel.android_beichoo.view.MainActivity;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecentChatAdapter extends RecyclerView.Adapter<DataBindingViewHolder> implements ItemMoveCallback, SwipeTouchListener.SwipeCallback {

    /**
     * Built once and shared by all rows: no animation, and source images are cached on disk.
     */
    private final DrawableRequestBuilder<AvatarModel> avatarRequest;
    private RecyclerView recyclerView;
    private SwipeTouchListener swipeTouchListener;
    private Activity activity;

    private List<String> accounts;
    /**
     * Called when deleting a row leaves the list empty.
     */
    public IMDataModel.DataChangeListener changeListener;


    public RecentChatAdapter(List<String> accounts,Activity activity) {
        this.activity=activity;
        this.accounts = accounts;
        avatarRequest = Glide.with(this.activity)
                .from(AvatarModel.class)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);


    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentMessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_message_item, parent, false);
        return new DataBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final DataBindingViewHolder holder, int position) {
        FragmentMessageItemBinding binding = (FragmentMessageItemBinding) holder.binding;

        // Sessions are keyed by account; a row whose account has no session is left unbound.
        final ChatHistoryLoader history = MainActivity.getModel().sessions.get(accounts.get(position));
        if (history == null) {
            return;
        }
        // lastIndex is -1 when there are no messages, and extension then stays null.
        int lastIndex = history.messages.size() - 1;
        Map<String, Object> extension = null;
        if (lastIndex >= 0) {
            com.netease.nimlib.sdk.msg.model.IMMessage last = history.messages.get(lastIndex);
            extension = last.getRemoteExtension();
        }
        String contentString = "";
        // Compares the logged-in account with the sender of the session's most recent message.
        boolean isMine = MyApplication.loginInfo.getAccount().equals(history.recentContact.getFromAccount());
        // Image messages are checked first, so they show the image label even when an extension is
        // present.
        if (history.recentContact.getMsgType() == MsgTypeEnum.image) {
            contentString = "[图片]";
        } else if (!isMine && extension != null) {
            // For example, a type of request_phone from the other side gives the sender's nickname
            // plus the phrase for asking for contact details; a type not listed leaves the preview
            // empty.
            String type = (String) extension.get("type");
            if (type != null) {
                switch (type) {
                    case "request_resume":
                        contentString = history.recentContact.getFromNick() + "向你索要了简历";
                        break;
                    case "request_phone":
                        contentString = history.recentContact.getFromNick() + "向你索要了联系方式";
                        break;
                    case "post_intent":
                        contentString = history.recentContact.getFromNick() + "对你发布的职位有意向";
                        break;
                    case "send_resume":
                        contentString = history.recentContact.getFromNick() + "向你发送了简历";
                        break;
                }
            }
        } else if (isMine && extension != null && history.userInfo != null) {
            // Messages sent by the user name the other side through userInfo, which is why this
            // branch needs userInfo to be non-null.
            String type = (String) extension.get("type");
            if (type != null) {
                switch (type) {
                    case "request_resume":
                        contentString = "你向" + history.userInfo.getName() + "索要了简历";
                        break;
                    case "request_phone":
                        contentString = "你向" + history.userInfo.getName() + "索要了联系方式";
                        break;
                    case "post_intent":
                        contentString = "你向" + history.userInfo.getName() + "发送了求职意向";
                        break;
                    case "send_resume":
                        contentString = "你向" + history.userInfo.getName() + "发送了简历";
                        break;
                }
            }
        } else {
            // Reached when there is no extension to read, either because of no messages or no
            // remote extension, or when an own message's user info is not yet loaded.
            contentString = history.recentContact.getContent();
        }

        binding.contentText.setText(contentString);
        // Returns true for every event, so taps are handled here and not by a click listener.
        binding.itemLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Looks up the holder from the touched view at event time, so the account matches
                // the row's current position.
                final DataBindingViewHolder holder = (DataBindingViewHolder) recyclerView.findContainingViewHolder(v);
                final int action = event.getAction();
                // While any row is swiped open, pressing down on another row or releasing on the
                // open row closes it, and no chat is opened.
                if (swipeTouchListener.isExpanded()) {
                    if (action == MotionEvent.ACTION_DOWN && !swipeTouchListener.isOpenRow(holder.binding.getRoot()) || action == MotionEvent.ACTION_UP && swipeTouchListener.isOpenRow(holder.binding.getRoot())) {
                        swipeTouchListener.close();
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(activity, P2PChatRoomActivity.class);
                    String account = accounts.get(holder.getAdapterPosition());
                    intent.putExtra("account", account);
                    activity.startActivity(intent);

                }
                return true;
            }
        });
        binding.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除消息
                DataBindingViewHolder holder = (DataBindingViewHolder) recyclerView.findContainingViewHolder(v);
                // No delete happens for a row with no adapter position.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final String account = accounts.get(position);
                // Deletes the session and its history on the NIM service first, then the local
                // copies.
                NIMClient.getService(MsgService.class).deleteRecentContact2(account, SessionTypeEnum.P2P);
                NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P);
                // The account is removed before notifyItemRemoved so that getItemCount already
                // shows the new size.
                accounts.remove(position);
                MainActivity.getModel().sessions.remove(account);
                MainActivity.getModel().refreshUnreadNum();
                swipeTouchListener.close();
                notifyItemRemoved(position);
                // For example, deleting the only row makes the count 0 and triggers
                // changeListener.
                if (getItemCount() == 0 && changeListener != null) {
                    changeListener.change();
                }
                MobclickAgent.onEvent(activity, "message_delete_message");
            }
        });

        binding.setVariable(38, history);
        binding.executePendingBindings();

        // The placeholder follows the contact's gender while the avatar loads.
        if (history.userInfo != null) {
            final String avatarUrl = history.userInfo.getAvatar();
            avatarRequest.load(new AvatarModel(avatarUrl))
                    .placeholder(history.userInfo.getGenderEnum() == GenderEnum.FEMALE ? R.drawable.chat_portrait_female_small : R.drawable.chat_portrait_male_small)
                    .into(binding.avatarImage);
        } else {
            // Clearing cancels any load still pending for this recycled ImageView, so an older
            // request cannot overwrite the default image.
            Glide.clear(binding.avatarImage);
            binding.avatarImage.setImageResource(R.drawable.chat_portrait_male_small);
        }

    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onItemRemove(int position) {
        // Unlike the delete button, this removes only the account from the list and leaves the NIM
        // data and the model as they are.
        accounts.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just the two positions, so this is a true move only between
        // neighbouring rows.
        Collections.swap(accounts, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The touch handlers in onBindViewHolder use recyclerView and swipeTouchListener, both set
        // here.
        this.recyclerView = recyclerView;
        swipeTouchListener = new SwipeTouchListener(activity, this);
        recyclerView.addOnItemTouchListener(swipeTouchListener);
    }

    @Override
    public SwipeLayout getSwipLayout(float x, float y) {
        // The child under the point is cast to SwipeLayout, so row roots must be SwipeLayouts;
        // there is no row when nothing lies under the point.
        return (SwipeLayout) recyclerView.findChildViewUnder(x, y);
    }

}
