/*
 * Binds the chat_room layout to a ChatRoomViewModel (chat) and a ChatHistoryLoader (contact). The
 * constructor looks up the views once. Setters and observable callbacks set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the affected
 * values and listeners into the views. The contact feeds the name and extension texts, while chat
 * feeds the input text, the send button's clickable state, and the click and touch listeners; text
 * typed into inputText flows back into chat.field.content through textWatcher.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.customview.CircleImageView;
import com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader;
import com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class ChatRoomBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps ids of views that carry no binding expression to their slots in the array returned by
	 * mapBindings, slots 11 to 14, after the tagged views in slots 0 to 10.
	 */
	private static final SparseIntArray viewIdMap;

	static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_item, 11);
        viewIdMap.put(R.id.portrait, 12);
        viewIdMap.put(R.id.pulltorefresh_chat, 13);
        viewIdMap.put(R.id.more, 14);
    }

    /**
     * Both variables are read only by executeBindings and textWatcher; assigning them through the
     * setters just marks bits and schedules a pass.
     */
    private ChatHistoryLoader contact;
    private ChatRoomViewModel chat;

	// bit 0: chat, bit 1: contact, bit 2: chat.field, bit 3: initial binding
	private long dirtyFlags = -1;

	public final EditText inputText;

	public final RelativeLayout layoutItem;

	private final LinearLayout root;

	private final ImageView requestResumeButton;

	private final FrameLayout moreButton;

	private final Button sendButton;

	private final ImageView sendResumeButton;

	private final ImageView sendPictureButton;

	private final ImageView takePictureButton;

	private final ImageView requestPhoneButton;

	public final LinearLayout moreLayout;

	public final TextView nameText;

	public final CircleImageView portrait;

	public final PullToRefreshRecyclerView chatList;

	public final TextView extensionText;

    public ChatRoomBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable registration slot, which setChat uses at local field id 0
        // for chat.
        super(bindingComponent, root, 1);
		// mapBindings fills a 15-entry array with tagged views at 0 to 10 and the viewIdMap views
		// at 11 to 14; the tagged ones get setTag(null) below to clear their binding markers,
		// while the id-mapped ones keep their tags.
		Object[] map = mapBindings(bindingComponent, root, 15, sIncludes, viewIdMap);

        inputText = (EditText) map[4];
        inputText.setTag(null);
        layoutItem = (RelativeLayout) map[11];
        this.root = (LinearLayout) map[0];
		this.root.setTag(null);
        requestResumeButton = (ImageView) map[10];
        requestResumeButton.setTag(null);
        moreButton = (FrameLayout) map[3];
        moreButton.setTag(null);
        sendButton = (Button) map[5];
        sendButton.setTag(null);
        sendResumeButton = (ImageView) map[6];
        sendResumeButton.setTag(null);
        sendPictureButton = (ImageView) map[7];
        sendPictureButton.setTag(null);
        takePictureButton = (ImageView) map[8];
        takePictureButton.setTag(null);
        requestPhoneButton = (ImageView) map[9];
        requestPhoneButton.setTag(null);
        moreLayout = (LinearLayout) map[14];
        nameText = (TextView) map[1];
        nameText.setTag(null);
        portrait = (CircleImageView) map[12];
        chatList = (PullToRefreshRecyclerView) map[13];
        extensionText = (TextView) map[2];
        extensionText.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field already assigned.
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Replaces the flags, including the -1 the field starts with, with just the
				// initial-binding bit 0x8; every mask executeBindings tests contains 0x8, so the
				// next pass rewrites all views and reinstalls textWatcher.
				dirtyFlags = 0x8L;
		}
		requestRebind();
    }

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from any setter or callback until executeBindings takes and zeroes the flags.
			if (dirtyFlags != 0) {
				return true;
			}
		}
        return false;
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 38 and 23 route to setContact and setChat; any other id returns false and
        // leaves the binding unchanged.
        if (38 == variableId) {
            setContact((ChatHistoryLoader) variable);
        }
        else if (23 == variableId) {
            setChat((ChatRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

	/**
	 * Contact is not registered for change callbacks, so changes inside its userInfo reach the
	 * views only after setContact or invalidateAll is called again.
	 */
	public void setContact(ChatHistoryLoader contact) {
		this.contact = contact;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
    }

	public ChatHistoryLoader getContact() {
		return contact;
    }

	public void setChat(ChatRoomViewModel chat) {
		// Registers chat at local field id 0 before storing it, so its property-change callbacks
		// arrive in onFieldChange.
		updateRegistration(0, chat);
		this.chat = chat;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
    }

	public ChatRoomViewModel getChat() {
		return chat;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
		// Only local field id 0, chat, is ever registered, so any other id reports no change.
		switch (localFieldId) {
		case 0: {
			return onChatChanged((ChatRoomViewModel) object, fieldId);
		}
        }
        return false;
    }

	private boolean onChatChanged(ChatRoomViewModel Chat, int fieldId) {
		switch (fieldId) {
        // Field id 0 marks all of chat as changed, setting the same bit as setChat; returning true
        // makes the base class request a rebind, while unknown field ids return false and are
        // ignored.
        case 0: {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
        case 63: {
			// chat.field changed
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		}
		return false;
    }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so a change arriving during this pass
		// sets fresh bits and schedules another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0;
		}
		// Each local starts as null, false or 0, so a null anywhere along contact.userInfo or
		// chat.field.content leaves the matching view value at that default.
		java.lang.String nameTextJavaLangObjectNullnameTextDef = null;
		boolean contactUserInfoNameIsEmptyContactUserInfo = false;
		java.lang.String contactUserInfoName = null;
		java.lang.String contactUserInfoExtension = null;
		java.lang.String chatInputContent = null;
		int length = 0;
		com.gardevel.android_beichoo.binding.ChatRoomBinding.RequestPhoneListener chatRequestPhoneVoidtrueChatviewnullRequestPhone = null;
		com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader contact = this.contact;
		java.lang.String contactUserInfoExtensionConverted = null;
		com.gardevel.android_beichoo.binding.ChatRoomBinding.SendPictureListener chatSendPictureVoidtrueChatviewnullSendPicture = null;
		boolean chatInputContentLengthGt0 = false;
		com.gardevel.android_beichoo.binding.ChatRoomBinding.RequestResumeListener chatRequestResumeVoidtrueChatviewnullRequestResume = null;
		com.gardevel.android_beichoo.binding.ChatRoomBinding.SendResumeListener chatSendResumeVoidtrueChatviewnullSendResume = null;
		com.gardevel.android_beichoo.binding.ChatRoomBinding.TakePictureListener chatTakePictureVoidtrueChatviewnullTakePicture = null;
		com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel chat = this.chat;
		NimUserInfo contactUserInfo = null;
		com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel.ChatInput chatInput = null;
		java.lang.String nameTextJavaLangObjectNullnameTextInner = null;

		// Mask 0xa means contact (0x2) or the initial bind (0x8) changed.
		if ((dirtyFlags & 0xaL) != 0) {
				if (contact != null) {
					// read contact.userInfo
					contactUserInfo = contact.userInfo;
				}


				// A null contact or userInfo leaves the name null, which TextUtils.isEmpty counts
				// as empty; convertCJ is still called, then with a null extension.
				if (contactUserInfo != null) {
					// read contact.userInfo.name
					contactUserInfoName = contactUserInfo.getName();
					// read contact.userInfo.extension
					contactUserInfoExtension = contactUserInfo.getExtension();
				}


				// read TextUtils.isEmpty(contact.userInfo.name)
				contactUserInfoNameIsEmptyContactUserInfo = TextUtils.isEmpty(contactUserInfoName);
				// read ChatRoomViewModel.convertCJ(contact.userInfo.extension)
				contactUserInfoExtensionConverted = ChatRoomViewModel.convertCJ(contactUserInfoExtension);
			if((dirtyFlags & 0xaL) != 0) {
				if(contactUserInfoNameIsEmptyContactUserInfo) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
		}
		// Mask 0xd means chat (0x1), chat.field (0x4) or the initial bind changed. For content
		// "hi" the length is 2 and chatInputContentLengthGt0 is true; a null chat, field or
		// content gives length 0 and false.
		if ((dirtyFlags & 0xdL) != 0) {

				if (chat != null) {
					// read chat.field
					chatInput = chat.getField();
				}


				if (chatInput != null) {
					// read chat.field.content
					chatInputContent = chatInput.getContent();
				}


					if (chatInputContent != null) {
						// read chat.field.content.length()
						length = chatInputContent.length();
					}


					// read chat.field.content.length() > 0
					chatInputContentLengthGt0 = (length) > (0);
		}
			if ((dirtyFlags & 0xaL) != 0) {

					// A null or empty name shows the unknow_user string; for example a name of ""
					// displays that resource, while "abc" is shown unchanged.
					if(contactUserInfoNameIsEmptyContactUserInfo) {
						// read @string/unknow_user
						nameTextJavaLangObjectNullnameTextInner = nameText.getResources().getString(R.string.unknow_user);
					}
					else {
						// read contact.userInfo.name
						nameTextJavaLangObjectNullnameTextInner = contactUserInfoName;
					}
					nameTextJavaLangObjectNullnameTextDef = nameTextJavaLangObjectNullnameTextInner;
		}
		// Mask 0x9 means chat or the initial bind changed. Each listener object is created once
		// and reused, with setValue pointing it at the current chat; with chat null the locals
		// stay null, so the buttons below are given null listeners.
		if ((dirtyFlags & 0x9L) != 0) {

				if (chat != null) {
					// read (chat)::sendPicture
					chatSendPictureVoidtrueChatviewnullSendPicture = (((sendPictureListener == null) ? (sendPictureListener = new com.gardevel.android_beichoo.binding.ChatRoomBinding.SendPictureListener()) : sendPictureListener).setValue(chat));
					// read (chat)::requestPhone
					chatRequestPhoneVoidtrueChatviewnullRequestPhone = (((requestPhoneListener == null) ? (requestPhoneListener = new com.gardevel.android_beichoo.binding.ChatRoomBinding.RequestPhoneListener()) : requestPhoneListener).setValue(chat));
					// read (chat)::takePicture
					chatTakePictureVoidtrueChatviewnullTakePicture = (((takePictureListener == null) ? (takePictureListener = new com.gardevel.android_beichoo.binding.ChatRoomBinding.TakePictureListener()) : takePictureListener).setValue(chat));
					// read (chat)::requestResume
					chatRequestResumeVoidtrueChatviewnullRequestResume = (((requestResumeListener == null) ? (requestResumeListener = new com.gardevel.android_beichoo.binding.ChatRoomBinding.RequestResumeListener()) : requestResumeListener).setValue(chat));
					// read (chat)::sendResume
					chatSendResumeVoidtrueChatviewnullSendResume = (((sendResumeListener == null) ? (sendResumeListener = new com.gardevel.android_beichoo.binding.ChatRoomBinding.SendResumeListener()) : sendResumeListener).setValue(chat));
				}
		}
		if ((dirtyFlags & 0x9L) != 0) {
			// `chat` itself serves as the touch listener here and as the click listener for
			// moreButton, so ChatRoomViewModel must implement both interfaces.
			this.inputText.setOnTouchListener(chat);
			this.requestResumeButton.setOnClickListener(chatRequestResumeVoidtrueChatviewnullRequestResume);
			this.moreButton.setOnClickListener(chat);
			this.sendResumeButton.setOnClickListener(chatSendResumeVoidtrueChatviewnullSendResume);
			this.sendPictureButton.setOnClickListener(chatSendPictureVoidtrueChatviewnullSendPicture);
			this.takePictureButton.setOnClickListener(chatTakePictureVoidtrueChatviewnullTakePicture);
			this.requestPhoneButton.setOnClickListener(chatRequestPhoneVoidtrueChatviewnullRequestPhone);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, chatInputContent);
			// setOnClick makes chat the send button's click listener and sets the button's
			// clickable state to chatInputContentLengthGt0, so it responds only while the input
			// holds at least one character.
			android.databinding.adapters.ViewBindingAdapter.setOnClick(this.sendButton, chat, chatInputContentLengthGt0);
		}
		// Only the initial bit installs textWatcher as the inverse-binding listener on inputText;
		// setChat and setContact never re-run this step.
		if ((dirtyFlags & 0x8L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)textWatcher);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// Both texts are rewritten together whenever contact changes, even if only one of them
			// differs.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextJavaLangObjectNullnameTextDef);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.extensionText, contactUserInfoExtensionConverted);
		}
	}
	// writes the edited text back into chat.field.content
	private android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// Runs when inputText's text changes and stores the current text in
			// chat.field.content; if chat or its field is null the edit is dropped and only the
			// view holds it.
			java.lang.String inputTextGetTextString = TextViewBindingAdapter.getTextString(inputText);
			// chat != null
			boolean chatJavaLangObjectNull = false;
			// chat
			com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel chat = ChatRoomBinding.this.chat;
			// chat.field != null
			boolean chatInputJavaLangObjectNull = false;
			// chat.field
			com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel.ChatInput chatInput = null;

			chatJavaLangObjectNull = (chat) != (null);
			if (chatJavaLangObjectNull) {

				chatInput = chat.getField();

				chatInputJavaLangObjectNull = (chatInput) != (null);
				if (chatInputJavaLangObjectNull) {

					chatInput.setContent(((java.lang.String) (inputTextGetTextString)));
				}
			}
		}
	};
	/**
	 * Created lazily in executeBindings and kept for the life of the binding, so each button keeps
	 * the same listener object across passes.
	 */
	private SendPictureListener sendPictureListener;
	private RequestPhoneListener requestPhoneListener;
	private TakePictureListener takePictureListener;
	private RequestResumeListener requestResumeListener;
	private SendResumeListener sendResumeListener;
	/**
	 * With a parent, inflation goes through DataBindingUtil.inflate with the chosen component.
	 */
	public static ChatRoomBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatRoomBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChatRoomBinding)DataBindingUtil.inflate(inflater, R.layout.chat_room, root,
                attachToRoot, bindingComponent);
    }
    public static ChatRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent the layout is inflated detached and handed straight to bind.
     */
    public static ChatRoomBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_room, null, false),
                bindingComponent);
    }
    public static ChatRoomBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/chat_room_0"; any other view makes bind throw a
        // RuntimeException naming the tag it found.
        if (!"layout/chat_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatRoomBinding(bindingComponent, view);
    }


	/**
	 * Each of the five listener classes forwards a click to one ChatRoomViewModel method. setValue
	 * returns null for a null model, so executeBindings attaches no listener rather than one whose
	 * onClick would run with no value.
	 */
	public static class SendResumeListener implements View.OnClickListener{
		private ChatRoomViewModel value;
		public SendResumeListener setValue(ChatRoomViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		/**
		 * value is set by setValue in executeBindings before this listener is attached to its
		 * button.
		 */
		public void onClick(android.view.View arg0) {
				value.sendResume(arg0);
		}
	}
	public static class RequestResumeListener implements View.OnClickListener{
		private ChatRoomViewModel value;
		public RequestResumeListener setValue(ChatRoomViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		public void onClick(android.view.View arg0) {
				value.requestResume(arg0);
		}
	}
	public static class TakePictureListener implements View.OnClickListener{
		private ChatRoomViewModel value;
		public TakePictureListener setValue(ChatRoomViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		public void onClick(android.view.View arg0) {
				value.takePicture(arg0);
		}
	}
	public static class RequestPhoneListener implements View.OnClickListener{
		private ChatRoomViewModel value;
		public RequestPhoneListener setValue(ChatRoomViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		public void onClick(android.view.View arg0) {
				value.requestPhone(arg0);
		}
	}
	public static class SendPictureListener implements View.OnClickListener{
		private ChatRoomViewModel value;
		public SendPictureListener setValue(ChatRoomViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		public void onClick(android.view.View arg0) {
				value.sendPicture(arg0);
		}
	}
}
