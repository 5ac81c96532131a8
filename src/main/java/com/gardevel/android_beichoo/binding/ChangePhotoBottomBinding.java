/*
 * Connects a PhotoPickHandler to a sheet of three buttons: camera, album and cancel. Each button
 * forwards its click and the clicked view to one handler method. setDialog stores the handler and
 * sets a dirty bit, and executeBindings later sets or clears all three click listeners in one
 * pass. The handler is not observed, so only setDialog or invalidateAll cause a rebind. The
 * listener objects are kept per binding and re-pointed at the current handler on each pass.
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

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.PhotoPickHandler;

public class ChangePhotoBottomBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The handler whose Camera, Album and Cancel methods receive the clicks. A null value leaves
     * all three buttons without listeners.
     */
    private PhotoPickHandler dialog;
    /**
     * One cached listener per button. Each is created on the first pass that has a handler, then
     * reused.
     */
    private com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CancelClickListener cancelListener;
    private com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CameraClickListener cameraListener;
    private com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.AlbumClickListener albumListener;
    /**
     * Bit 0x1 means the handler was replaced, and 0x2 means a full rebind. The all-ones start
     * value is replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    private final Button cameraButton;
    private final Button albumButton;
    private final Button cancelButton;

    public ChangePhotoBottomBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects, because the handler is stored but never registered.
        super(bindingComponent, root, 0);
        // Four bound views, root first, followed by the camera, album and cancel buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cameraButton = (Button) bindings[1];
        this.cameraButton.setTag(null);
        this.albumButton = (Button) bindings[2];
        this.albumButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, which the 0x3 mask in executeBindings includes, so all listeners are reattached.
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
     * Only this binding's handler id is accepted; for every other id it returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setDialog((PhotoPickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the handler without observing it and marks bit 0x1. The listeners change only after
     * executeBindings runs.
     */
    public void setDialog(PhotoPickHandler Dialog) {

        this.dialog = Dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public PhotoPickHandler getDialog() {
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
        // Snapshot and reset under the lock, so a setDialog during the pass sets new bits for a
        // following pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoPickHandler dialog = this.dialog;
        // Paired locals carry the same listener. They remain null when there is no handler, which
        // clears the buttons.
        com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.AlbumClickListener dialogAlbumComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.AlbumClickListener dialogAlbumComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = null;
        com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CancelClickListener dialogCancelComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CancelClickListener dialogCancelComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = null;
        com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CameraClickListener dialogCameraComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener = null;
        com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CameraClickListener dialogCameraComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = null;

        // Either bit means the listeners are rebuilt from the handler copied into the local above.
        if ((dirtyFlags & 0x3L) != 0) {

            // When the handler is null the cached listeners are not touched, and every button gets
            // null below.
            if (dialog != null) {
                // read Dialog::cancel
                dialogCancelComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener = (((cancelListener == null) ? (cancelListener = new com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CancelClickListener()) : cancelListener).setValue(dialog));
                // read Dialog::Camera
                dialogCameraComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener = (((cameraListener == null) ? (cameraListener = new com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CameraClickListener()) : cameraListener).setValue(dialog));
                // read Dialog::Album
                dialogAlbumComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener = (((albumListener == null) ? (albumListener = new com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.AlbumClickListener()) : albumListener).setValue(dialog));
            }
            // these are the listeners to be called
            dialogCancelComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = dialogCancelComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener;
            dialogCameraComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = dialogCameraComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener;
            dialogAlbumComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog = dialogAlbumComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListener;
        }
        // Same mask as the compute block, so each pass writes what it just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting null detaches any earlier listener, so clicks stop reaching a handler that
            // has been cleared.
            this.cameraButton.setOnClickListener(dialogCameraComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog);
            this.albumButton.setOnClickListener(dialogAlbumComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog);
            this.cancelButton.setOnClickListener(dialogCancelComGardevelAndroidBeichooViewmodelPhotoPickHandlerAndroidViewViewOnClickListenerAndroidDatabindingLibEventImplOnClickListenerImplDialog);
        }
    }
    // Listener Stub Implementations
    public static class AlbumClickListener implements android.view.View.OnClickListener {
        private PhotoPickHandler value;

        /**
         * Returns this for a non-null handler and null otherwise, so the value can go straight to
         * setOnClickListener.
         */
        public com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.AlbumClickListener setValue(PhotoPickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever the binding has attached this listener, because the
            // binding attaches it only after a non-null setValue.
            value.Album(arg0);
        }
    }

    /**
     * Attached to cancelButton; it passes the clicked view to the handler's Cancel method.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private PhotoPickHandler value;

        public com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CancelClickListener setValue(PhotoPickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.Cancel(arg0);
        }
    }

    /**
     * Attached to cameraButton; it passes the clicked view to the handler's Camera method.
     */
    public static class CameraClickListener implements android.view.View.OnClickListener {
        private PhotoPickHandler value;

        public com.gardevel.android_beichoo.binding.ChangePhotoBottomBinding.CameraClickListener setValue(PhotoPickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.Camera(arg0);
        }
    }

    public static ChangePhotoBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil builds the binding registered for change_photo_bottom, and the cast holds
     * only if that is this class.
     */
    public static ChangePhotoBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChangePhotoBottomBinding) DataBindingUtil.inflate(inflater, R.layout.change_photo_bottom, root, attachToRoot, bindingComponent);
    }

    public static ChangePhotoBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then binds through the tag-checking path.
     */
    public static ChangePhotoBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.change_photo_bottom, null, false), bindingComponent);
    }

    public static ChangePhotoBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only change_photo_bottom's root carries this tag; any other view makes construction fail
     * with a RuntimeException.
     */
    public static ChangePhotoBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/change_photo_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePhotoBottomBinding(bindingComponent, view);
    }
}
