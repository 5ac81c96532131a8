/*
 * Connects a ShareMenuHandler to a share sheet with three share rows and a cancel button. Each
 * clickable view gets a small listener object that forwards the click, with the clicked view, to
 * one handler method. setDialog only stores the handler and sets a dirty bit, and executeBindings
 * later attaches or clears all four listeners together. The handler is not observed, so changes
 * inside it never trigger a rebind; only a new setDialog or invalidateAll does. The nested
 * listener objects are created once per binding and re-pointed at whichever handler is current.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.ShareMenuHandler;

public class BottomShareBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The handler whose methods receive the clicks. When it is null, executeBindings leaves every
     * view without a listener.
     */
    private ShareMenuHandler dialog;
    /**
     * Each of the four listener fields holds one cached instance. It is created on first use in
     * executeBindings and reused on every later pass.
     */
    private com.gardevel.android_beichoo.binding.BottomShareBinding.CancelClickListener cancelListener;
    private com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatFriendClickListener weChatFriendListener;
    private com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatCircleClickListener weChatCircleListener;
    private com.gardevel.android_beichoo.binding.BottomShareBinding.QqFriendClickListener qqFriendListener;
    /**
     * Bits: 0x1 handler replaced, 0x2 full rebind. It starts with all bits set until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    private final RelativeLayout weChatFriendLayout;
    private final RelativeLayout weChatCircleLayout;
    private final RelativeLayout qqFriendLayout;
    private final Button cancelButton;

    public BottomShareBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects: nothing in this binding is registered for change tracking.
        super(bindingComponent, root, 0);
        // Five bound views in layout order: the root, the three share rows, then the cancel
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weChatFriendLayout = (RelativeLayout) bindings[1];
        this.weChatFriendLayout.setTag(null);
        this.weChatCircleLayout = (RelativeLayout) bindings[2];
        this.weChatCircleLayout.setTag(null);
        this.qqFriendLayout = (RelativeLayout) bindings[3];
        this.qqFriendLayout.setTag(null);
        this.cancelButton = (Button) bindings[4];
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 falls inside the 0x3 mask used in executeBindings, so a full rebind re-attaches all four
     * listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts only this binding's handler id. Any other object passed under that id fails the cast
     * with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setDialog((ShareMenuHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No updateRegistration call is made here: the handler is stored and marked with bit 0x1, but
     * it is never watched for changes.
     */
    public void setDialog(ShareMenuHandler Dialog) {

        this.dialog = Dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public ShareMenuHandler getDialog() {
        return dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setDialog during this pass marks a new
        // pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each listener has two locals that end up holding the same value. All eight stay null
        // unless a handler is present.
        com.gardevel.android_beichoo.binding.BottomShareBinding.QqFriendClickListener dialogOnQqFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.BottomShareBinding.QqFriendClickListener dialogOnQqFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = null;
        com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatFriendClickListener dialogOnWeChatFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatFriendClickListener dialogOnWeChatFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = null;
        com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatCircleClickListener dialogOnWeChatCircleComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatCircleClickListener dialogOnWeChatCircleComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = null;
        com.gardevel.android_beichoo.binding.BottomShareBinding.CancelClickListener dialogCancelComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.BottomShareBinding.CancelClickListener dialogCancelComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = null;
        ShareMenuHandler dialog = this.dialog;

        // Either set bit means the listeners are rebuilt from the handler copied into the local
        // above.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null handler no setValue call runs. The locals stay null, and the views below
            // lose their listeners.
            if (dialog != null) {
                // read Dialog::cancel
                dialogCancelComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = (((cancelListener == null) ? (cancelListener = new com.gardevel.android_beichoo.binding.BottomShareBinding.CancelClickListener()) : cancelListener).setValue(dialog));
                // read Dialog::weChatFriend
                dialogOnWeChatFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = (((weChatFriendListener == null) ? (weChatFriendListener = new com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatFriendClickListener()) : weChatFriendListener).setValue(dialog));
                // read Dialog::weChatCircle
                dialogOnWeChatCircleComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = (((weChatCircleListener == null) ? (weChatCircleListener = new com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatCircleClickListener()) : weChatCircleListener).setValue(dialog));
                // read Dialog::qqFriend
                dialogOnQqFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener = (((qqFriendListener == null) ? (qqFriendListener = new com.gardevel.android_beichoo.binding.BottomShareBinding.QqFriendClickListener()) : qqFriendListener).setValue(dialog));
            }
            // these are the listeners to be called
            dialogCancelComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = dialogCancelComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener;
            dialogOnWeChatFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = dialogOnWeChatFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener;
            dialogOnWeChatCircleComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = dialogOnWeChatCircleComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener;
            dialogOnQqFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = dialogOnQqFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListener;
        }
        // Uses the same mask as the block above, so the views receive exactly what was just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null argument removes the previous listener, so clicks no longer reach a handler
            // that has been replaced by null.
            this.weChatFriendLayout.setOnClickListener(dialogOnWeChatFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog);
            this.weChatCircleLayout.setOnClickListener(dialogOnWeChatCircleComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog);
            this.qqFriendLayout.setOnClickListener(dialogOnQqFriendComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog);
            this.cancelButton.setOnClickListener(dialogCancelComGardevelAndroidBeichooViewmodelShareMenuHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog);
        }
    }
    // Listener Stub Implementations
    public static class QqFriendClickListener implements android.view.View.OnClickListener {
        private ShareMenuHandler value;

        /**
         * Stores the handler, then returns this, or null when the handler is null. The result can
         * be passed straight to setOnClickListener.
         */
        public com.gardevel.android_beichoo.binding.BottomShareBinding.QqFriendClickListener setValue(ShareMenuHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value having been set. The binding only attaches this listener after a
            // setValue with a non-null handler.
            value.qqFriend(arg0);
        }
    }

    /**
     * Attached to weChatCircleLayout; it passes the clicked view to the handler's weChatCircle
     * method.
     */
    public static class WeChatCircleClickListener implements android.view.View.OnClickListener {
        private ShareMenuHandler value;

        /**
         * Same contract as the other stubs: it returns null for a null handler so that the view's
         * listener is cleared.
         */
        public com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatCircleClickListener setValue(ShareMenuHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.weChatCircle(arg0);
        }
    }

    /**
     * Attached to weChatFriendLayout; it passes the clicked view to the handler's weChatFriend
     * method.
     */
    public static class WeChatFriendClickListener implements android.view.View.OnClickListener {
        private ShareMenuHandler value;

        public com.gardevel.android_beichoo.binding.BottomShareBinding.WeChatFriendClickListener setValue(ShareMenuHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.weChatFriend(arg0);
        }
    }

    /**
     * Attached to cancelButton; it passes the clicked view to the handler's Cancel method.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private ShareMenuHandler value;

        public com.gardevel.android_beichoo.binding.BottomShareBinding.CancelClickListener setValue(ShareMenuHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.Cancel(arg0);
        }
    }

    public static BottomShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates the binding registered for bottom_share, and the cast holds only
     * when that is this class.
     */
    public static BottomShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BottomShareBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_share, root, attachToRoot, bindingComponent);
    }

    public static BottomShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so bind's tag check runs on the new root.
     */
    public static BottomShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bottom_share, null, false), bindingComponent);
    }

    public static BottomShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the root view of bottom_share carries this tag, so binding any other view throws a
     * RuntimeException.
     */
    public static BottomShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/bottom_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomShareBinding(bindingComponent, view);
    }
}
