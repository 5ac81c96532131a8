package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.chat.item.RequestMessageHolder.RequestActions;

/**
 * Binds the chat_room_item_request layout to a RequestActions, showing its text and letting the
 * user agree or refuse while the request is unread.
 */
public class ChatRoomItemRequestBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray viewIdMap;

	static {
        // Every view in this layout has an expression, so no extra id lookup is needed. The 4
        // slots below are the root plus three text views.
        viewIdMap = null;
    }

    private RequestActions request;

	// bit 0: request, bit 1: initial binding
	private long dirtyFlags = -1;

	private final LinearLayout root;

	private final TextView messageText;

	private final TextView agreeText;

	private final TextView refuseText;

    public ChatRoomItemRequestBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means `request` is not observed. Flipping request.unread after binding changes
        // nothing on screen until setRequest is called again.
        super(bindingComponent, root, 0);
		Object[] map = mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap);

        this.root = (LinearLayout) map[0];
		this.root.setTag(null);
        messageText = (TextView) map[1];
        messageText.setTag(null);
        agreeText = (TextView) map[2];
        agreeText.setTag(null);
        refuseText = (TextView) map[3];
        refuseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Sets only bit 1, the initial-binding bit, so the first pass always runs the 0x3
				// block.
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
        // 142 is the variable id for request. Any other id returns false.
        if (142 == variableId) {
            setRequest((RequestActions) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

	public void setRequest(RequestActions request) {
		this.request = request;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(142);
		super.requestRebind();
    }

	public RequestActions getRequest() {
		return request;
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		int messageTextAndroidColorIntent_messageUnreadR$colorThree = 0;
		int agreeTextAndroidColorIntent_messageUnreadR$colorGray = 0;
		java.lang.String requestText = null;
		boolean requestUnread = false;
		com.gardevel.android_beichoo.binding.ChatRoomItemRequestBinding.AgreeListener requestAgreeVoidtrueRequestagree = null;
		com.gardevel.android_beichoo.chat.item.RequestMessageHolder.RequestActions request = this.request;
		int refuseTextAndroidColorIntent_messageUnreadR$colorChatrefuseElseR$colorGray = 0;
		// The flags are copied and cleared under the lock, so a setRequest that arrives during
		// this pass schedules another pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
				this.dirtyFlags = 0;
		}
		com.gardevel.android_beichoo.binding.ChatRoomItemRequestBinding.RefuseListener requestRefuseVoidtrueRequestrefuse = null;


		// Mask 0x3 means request changed or this is the initial binding. With a null request,
		// unread stays false, the text is null and both listeners stay null.
		if ((dirtyFlags & 0x3L) != 0) {

				if (request != null) {
					// read (request)::agree
					requestAgreeVoidtrueRequestagree = (((agreeListener == null) ? (agreeListener = new com.gardevel.android_beichoo.binding.ChatRoomItemRequestBinding.AgreeListener()) : agreeListener).setValue(request));
					// read (request)::refuse
					requestRefuseVoidtrueRequestrefuse = (((refuseListener == null) ? (refuseListener = new com.gardevel.android_beichoo.binding.ChatRoomItemRequestBinding.RefuseListener()) : refuseListener).setValue(request));
					// read request.text
					requestText = request.text;
					// read request.unread
					requestUnread = request.unread;
				}


				if(requestUnread) {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x80L;
				} else {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x40L;
				}


				// read request.unread ? @color/chat_refuse : @color/gray
				refuseTextAndroidColorIntent_messageUnreadR$colorChatrefuseElseR$colorGray = requestUnread ? android.databinding.DynamicUtil.getColorFromResource(refuseText, R.color.chat_refuse) : android.databinding.DynamicUtil.getColorFromResource(refuseText, R.color.gray);
				// read request.unread ? @color/three : @color/gray
				messageTextAndroidColorIntent_messageUnreadR$colorThree = requestUnread ? android.databinding.DynamicUtil.getColorFromResource(messageText, R.color.three) : android.databinding.DynamicUtil.getColorFromResource(messageText, R.color.gray);
				// read request.unread ? @color/chat_agree : @color/gray
				agreeTextAndroidColorIntent_messageUnreadR$colorGray = requestUnread ? android.databinding.DynamicUtil.getColorFromResource(agreeText, R.color.chat_agree) : android.databinding.DynamicUtil.getColorFromResource(agreeText, R.color.gray);
		}
		// Unread requests show the three, chat_agree and chat_refuse colors. Read or null requests
		// turn all three texts gray.
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, requestText);
			this.messageText.setTextColor(messageTextAndroidColorIntent_messageUnreadR$colorThree);
			this.agreeText.setTextColor(agreeTextAndroidColorIntent_messageUnreadR$colorGray);
			// The listener is attached, but the view stays clickable only while the request is
			// unread. Once read, agree and refuse stop responding.
			android.databinding.adapters.ViewBindingAdapter.setOnClick(this.agreeText, requestAgreeVoidtrueRequestagree, requestUnread);
			this.refuseText.setTextColor(refuseTextAndroidColorIntent_messageUnreadR$colorChatrefuseElseR$colorGray);
			android.databinding.adapters.ViewBindingAdapter.setOnClick(this.refuseText, requestRefuseVoidtrueRequestrefuse, requestUnread);
		}
	}
	/**
	 * Both listeners are created on first use and then reused. setValue repoints them at the
	 * current request on each pass.
	 */
	private AgreeListener agreeListener;
	private RefuseListener refuseListener;
	public static ChatRoomItemRequestBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatRoomItemRequestBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChatRoomItemRequestBinding)DataBindingUtil.inflate(inflater,
                R.layout.chat_room_item_request, root, attachToRoot,
                bindingComponent);
    }
    public static ChatRoomItemRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatRoomItemRequestBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_room_item_request, null, false),
                bindingComponent);
    }
    public static ChatRoomItemRequestBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChatRoomItemRequestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged "layout/chat_room_item_request_0" is accepted. Any other view
        // throws a RuntimeException.
        if (!"layout/chat_room_item_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatRoomItemRequestBinding(bindingComponent, view);
    }


	/**
	 * Forwards a click to request.refuse. AgreeListener does the same for agree. A null request
	 * yields no listener at all.
	 */
	public static class RefuseListener implements View.OnClickListener{
		private RequestActions value;
		public RefuseListener setValue(RequestActions value) {
			this.value = value;
			return value == null ? null : this;
		}
		public void onClick(android.view.View arg0) {
				value.refuse(arg0);
		}
	}
	public static class AgreeListener implements View.OnClickListener{
		private RequestActions value;
		public AgreeListener setValue(RequestActions value) {
			this.value = value;
			return value == null ? null : this;
		}
		public void onClick(android.view.View arg0) {
				value.agree(arg0);
		}
	}
}
