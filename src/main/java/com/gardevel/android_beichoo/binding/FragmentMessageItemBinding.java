/*
 * Binds one message-list row to a ChatHistoryLoader, filling in the peer's name, a summary text,
 * the last message time and an unread count. The static inflate and bind methods create an
 * instance from a layout with a matching root tag. The constructor collects ten views, five by
 * binding tag and five by id, and marks all bindings dirty. setContact raises a dirty bit and
 * requests a rebind. executeBindings then walks contact, userInfo and recentContact, tolerating
 * null at each step, and pushes the values into the row's views, with dirty bits guarded by the
 * instance lock.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.adapter2.BindingAdapters;
import com.gardevel.android_beichoo.customview.CircleImageView;
import com.gardevel.android_beichoo.customview.TipView;
import com.gardevel.android_beichoo.customview.chatsliderecycleitem.SwipeLayout;
import com.gardevel.android_beichoo.dataModel.down.ChatHistoryLoader;
import com.gardevel.android_beichoo.viewmodel.ChatRoomViewModel;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class FragmentMessageItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 9 are found by id; slots 0 to 4 come from binding tags in the layout, with
        // slot 0 the root SwipeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.side, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.layout_item, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.circleImageView, 9);
    }
    public final TextView contentText;
    public final TextView deleteText;
    public final FrameLayout itemLayout;
    public final LinearLayout sideLayout;
    private final SwipeLayout swipeLayout;
    private final TextView timeText;
    private final TextView nameText;
    private final TextView summaryText;
    private final TipView unreadTip;
    public final CircleImageView avatarImage;
    private ChatHistoryLoader mContact;
    /**
     * Bit 0x1 marks a new contact and bit 0x2 a full invalidation; -1 starts with every bit set,
     * so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[9];
        this.contentText = (TextView) bindings[8];
        this.deleteText = (TextView) bindings[6];
        this.itemLayout = (FrameLayout) bindings[7];
        this.swipeLayout = (SwipeLayout) bindings[0];
        // Tags are cleared only on the tag-mapped views; the id-mapped views are left as inflated.
        this.swipeLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        this.unreadTip = (TipView) bindings[4];
        this.unreadTip.setTag(null);
        this.sideLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, since executeBindings redoes everything when any bit in 0x3
            // is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 38 is recognised; other ids return false without casting the value.
            case 38:
                setContact((ChatHistoryLoader) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContact(ChatHistoryLoader Contact) {
        this.mContact = Contact;
        synchronized (this) {
            // Raised after the field is stored, so the scheduled pass reads the new contact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public ChatHistoryLoader getContact() {
        return mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset together, so a setContact arriving mid-pass sets a fresh bit and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These are the values used when part of the chain is null: 0 for time and unread count,
        // null for name and extension.
        int contactRecentContactUnreadCount = 0;
        ChatHistoryLoader contact = mContact;
        long contactRecentContactTime = 0;
        java.lang.String contactUserInfoExtension = null;
        NimUserInfo contactUserInfo = null;
        RecentContact contactRecentContact = null;
        java.lang.String contactUserInfoExtensionConvertCJ = null;
        java.lang.String contactUserInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Each level is read only if the one above is present; a contact with userInfo but no
            // recentContact still shows its name, while time and unread count go out as 0.
            if (contact != null) {
                // read contact.userInfo
                contactUserInfo = contact.userInfo;
                // read contact.recentContact
                contactRecentContact = contact.recentContact;
            }


            if (contactUserInfo != null) {
                // read contact.userInfo.name
                contactUserInfoName = contactUserInfo.getName();
                // read contact.userInfo.extension
                contactUserInfoExtension = contactUserInfo.getExtension();
            }
            if (contactRecentContact != null) {
                // read contact.recentContact.time
                contactRecentContactTime = contactRecentContact.getTime();
                // read contact.recentContact.unreadCount
                contactRecentContactUnreadCount = contactRecentContact.getUnreadCount();
            }


            // read ChatRoomViewModel.convertCJ(contact.userInfo.extension)
            contactUserInfoExtensionConvertCJ = ChatRoomViewModel.convertCJ(contactUserInfoExtension);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written on every pass, so a null contact overwrites the row's
            // previous values with the defaults rather than leaving them in place.
            BindingAdapters.convertTime(this.timeText, contactRecentContactTime);
            TextViewBindingAdapter.setText(this.nameText, contactUserInfoName);
            TextViewBindingAdapter.setText(this.summaryText, contactUserInfoExtensionConvertCJ);
            this.unreadTip.setText(contactRecentContactUnreadCount);
        }
    }

    public static FragmentMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMessageItemBinding>inflate(inflater, R.layout.fragment_message_item, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind for the root-tag check.
        return bind(inflater.inflate(R.layout.fragment_message_item, null, false), bindingComponent);
    }

    public static FragmentMessageItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageItemBinding(bindingComponent, view);
    }
}
