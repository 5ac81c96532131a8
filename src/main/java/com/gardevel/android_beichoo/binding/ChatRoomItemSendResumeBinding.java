/*
 * Binds a ResumeSender to a chat row that holds a radio group and send and cancel controls.
 * setChat stores the sender, marks it dirty and asks for a rebind. executeBindings then copies
 * selectedOption into the radio group and routes send and cancel clicks to the sender.
 * checkedListener carries the other direction, writing the checked button id back into
 * selectedOption. All of these share one long of dirty bits, guarded by synchronized(this): 0x1
 * means a new chat and 0x2 means a full rebind, which also attaches the radio group listener.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel;
import com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel.ResumeSender;

public class ChatRoomItemSendResumeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to slots 5 through 8 of the array that
     * mapBindings returns; slots 0 to 4 are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView attach;
    private final RelativeLayout root;
    private final ImageView cancelIcon;
    private final RadioGroup resumeGroup;
    private final TextView cancelText;
    private final TextView sendText;
    public final RadioButton offlineResumeButton;
    public final RadioButton onlineResumeButton;
    public final TextView percentText;
    private ChatRoomViewModel.ResumeSender chat;
    /**
     * Carries changes from the radio group back to the model. It reads the checked button id and
     * stores it in chat.selectedOption, and does nothing while chat is null. It is attached only
     * on a full rebind.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int checkedId = resumeGroup.getCheckedRadioButtonId();
            // Copies the field into a local, so the null check and the write both use the same
            // object.
            ResumeSender chat1 = chat;
            if (chat1 != null) {
                chat1.selectedOption = checkedId;
            }
        }
    };
    private ChatRoomItemSendResumeBinding.SendClickListener sendListener;
    private ChatRoomItemSendResumeBinding.CancelClickListener cancelListener;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x2
     * before the first binding pass.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.percent, 5);
        sViewsWithIds.put(R.id.online_resume, 6);
        sViewsWithIds.put(R.id.offline_resume, 7);
        sViewsWithIds.put(R.id.attach, 8);
    }

    public ChatRoomItemSendResumeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 9 views: the tagged root, cancelIcon, resumeGroup, cancelText and sendText go
        // into slots 0 to 4, and the id-mapped views go into 5 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.attach = (TextView) bindings[8];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.root.setTag(null);
        this.cancelIcon = (ImageView) bindings[1];
        this.cancelIcon.setTag(null);
        this.resumeGroup = (RadioGroup) bindings[2];
        this.resumeGroup.setTag(null);
        this.cancelText = (TextView) bindings[3];
        this.cancelText.setTag(null);
        this.sendText = (TextView) bindings[4];
        this.sendText.setTag(null);
        this.offlineResumeButton = (RadioButton) bindings[7];
        this.onlineResumeButton = (RadioButton) bindings[6];
        this.percentText = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first full pass, so checkedListener is attached even before any chat is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of OR-ing them, since 0x2 alone already passes every mask
            // that executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // chat
            case 23:
                setChat((ResumeSender) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChat(ResumeSender Chat) {
        this.chat = Chat;
        synchronized (this) {
            // Sets only bit 0x1. The next pass refreshes the checked button and the click
            // listeners but does not reattach checkedListener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public ResumeSender getChat() {
        return chat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so model changes reach the views only through setChat
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int chatSelectedOption = 0;
        ChatRoomItemSendResumeBinding.SendClickListener chatSendComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderSend = null;
        ChatRoomViewModel.ResumeSender chat = this.chat;
        ChatRoomItemSendResumeBinding.CancelClickListener chatCancelComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderCancel = null;

        // Example: after setChat on a row that is already bound, the flags are 0x1. Since 0x1 &
        // 0x3 is nonzero, this block runs; since 0x1 & 0x2 is zero, the listener block at the end
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            if (chat != null) {
                // read chat.selectedOption
                chatSelectedOption = chat.selectedOption;
            }
            // When chat is null both listener locals stay null, so the setOnClickListener calls
            // below clear the click handlers.
            if (chat != null) {

                    // chat == null ? null : chat.send(chatSend)
                    chatSendComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderSend = (sendListener == null) ? (sendListener = new ChatRoomItemSendResumeBinding.SendClickListener()) : sendListener;
                    // One SendClickListener is created lazily per binding and reused, pointed at
                    // the current chat; for a non-null chat, setValue returns the listener itself.
                    chatSendComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderSend = chatSendComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderSend.setValue(chat);


                    // chat == null ? null : chat.cancel(chatCancel)
                    chatCancelComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderCancel = (cancelListener == null) ? (cancelListener = new ChatRoomItemSendResumeBinding.CancelClickListener()) : cancelListener;
                    chatCancelComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderCancel = chatCancelComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderCancel.setValue(chat);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelIcon.setOnClickListener(chatCancelComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderCancel);

            // With no chat, chatSelectedOption stays 0 and that value is passed as the checked id.
            RadioGroupBindingAdapter.setCheckedButton(this.resumeGroup, chatSelectedOption);
            this.cancelText.setOnClickListener(chatCancelComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderCancel);
            this.sendText.setOnClickListener(chatSendComGardevelAndroidBeichooViewmodelChatRoomViewModelResumeSenderSend);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attaches only the inverse listener; the plain change callback is passed as null.
            RadioGroupBindingAdapter.setListeners(this.resumeGroup, (RadioGroup.OnCheckedChangeListener) null, checkedListener);
        }
    }

    public static ChatRoomItemSendResumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChatRoomItemSendResumeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatRoomItemSendResumeBinding>inflate(inflater, R.layout.chat_room_item_send_resume, root, attachToRoot, bindingComponent);
    }

    public static ChatRoomItemSendResumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChatRoomItemSendResumeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.chat_room_item_send_resume, null, false), bindingComponent);
    }

    public static ChatRoomItemSendResumeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChatRoomItemSendResumeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws a
        // RuntimeException that names the tag found.
        if (!"layout/chat_room_item_send_resume_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatRoomItemSendResumeBinding(bindingComponent, view);
    }

    /**
     * Click handler for sendText. It hands the clicked view to send on the sender last given to
     * setValue.
     */
    public static class SendClickListener implements android.view.View.OnClickListener {
        private ChatRoomViewModel.ResumeSender chat;

        public ChatRoomItemSendResumeBinding.SendClickListener setValue(ChatRoomViewModel.ResumeSender chat) {
            this.chat = chat;
            return (chat == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            chat.send(view);
        }
    }

    /**
     * Shared by cancelIcon and cancelText. It hands the clicked view to cancel on the sender last
     * given to setValue.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private ChatRoomViewModel.ResumeSender chat;

        public ChatRoomItemSendResumeBinding.CancelClickListener setValue(ChatRoomViewModel.ResumeSender chat) {
            this.chat = chat;
            return (chat == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            chat.cancel(view);
        }
    }
}
