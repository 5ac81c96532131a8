/*
 * Binds an edit screen layout to a FeedbackViewModel. The model's hint, text and watcher go to the
 * EditText mboundView1, and its txtLength and hintColor go to the TextView mboundView2. Text typed
 * into the EditText is written back to the model's info through an inverse listener.
 * setEditInformation observes the model in slot 0, and each property change sets one bit in
 * mDirtyFlags. executeBindings clears those bits, updates only the matching views, and puts the
 * cursor after the last character whenever info is rebound.
 */
package com.gardevel.android_beichoo.binding;

import com.gardevel.android_beichoo.viewmodel.FeedbackViewModel;

public class EditInformationActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * This is the current model and may be null; reads then give null or 0, and typed text is not
     * stored.
     */
    private FeedbackViewModel mEditInformation;
    /**
     * Pending bits: 0x1 model replaced, 0x2 hint, 0x4 info, 0x8 hintColor, 0x10 txtLength, 0x20
     * full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.EditText mboundView1;
    /**
     * Holds the watcher last added to mboundView1, so it can be removed before the next one is
     * added and only one model watcher stays attached.
     */
    private android.text.TextWatcher mOldEditInformationTxtWatch;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //  Inverse of editInformation.info
            String info = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // editInformation != null
            boolean editInformationNotNull = false;
            com.gardevel.android_beichoo.viewmodel.FeedbackViewModel editInformation = mEditInformation;
            editInformationNotNull = (editInformation != null);
            if (editInformationNotNull) {
            editInformation.setInfo(info);
            }
        }
    };

    public EditInformationActivityBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Declares one observed slot, which setEditInformation uses for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so it refreshes every view and
            // installs the inverse watcher.
            mDirtyFlags = 0x20L;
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
        switch (variableId) {
            // Only variable id 47 is accepted; other ids return false.
            case 47 :
                setEditInformation((com.gardevel.android_beichoo.viewmodel.FeedbackViewModel) variable);
                return true;
            default :
                return false;
        }
    }

    public void setEditInformation(com.gardevel.android_beichoo.viewmodel.FeedbackViewModel editInformation) {
        // Switches observation to the new model, so its property changes reach
        // onChangeEditInformation and the old model's no longer do.
        updateRegistration(0, editInformation);
        this.mEditInformation = editInformation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.viewmodel.FeedbackViewModel getEditInformation() {
        return mEditInformation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditInformation((com.gardevel.android_beichoo.viewmodel.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditInformation(com.gardevel.android_beichoo.viewmodel.FeedbackViewModel EditInformation, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change of the whole model, handled like replacing it.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // hint
            case 75: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // info
            case 88: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // hintColor
            case 76: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // txtLength
            case 176: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Other field ids do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock keeps any change made during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String editInformationTxtLength = null;
        android.text.TextWatcher editInformationTxtWatch = null;
        int editInformationHintColor = 0;
        java.lang.String editInformationHint = null;
        com.gardevel.android_beichoo.viewmodel.FeedbackViewModel editInformation = mEditInformation;
        boolean infoJavaLangObjectNulltrue = false;
        java.lang.String editInformationInfo = null;
        int infoLength = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                    // read editInformation.txtLength
                    editInformationTxtLength = ((editInformation != null) ? editInformation.getTxtLength() : null);
                }
                // txtWatch has no bit of its own, so the watcher is fetched again only when the
                // model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read editInformation.txtWatch
                    editInformationTxtWatch = ((editInformation != null) ? editInformation.txtWatch() : null);
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    // read editInformation.hint
                    editInformationHint = ((editInformation != null) ? editInformation.getHint() : null);
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // read editInformation.hintColor
                    editInformationHintColor = ((editInformation != null) ? editInformation.getHintColor() : 0);
                }
                // The 0x80 or 0x40 bit records whether info is non-null, and 0x80 gates the length
                // read below.
                if ((dirtyFlags & 0x25L) != 0) {

                    // read editInformation.info
                    editInformationInfo = ((editInformation != null) ? editInformation.getInfo() : null);

                    // read (editInformation.info) != (null)
                    infoJavaLangObjectNulltrue = ((editInformationInfo) != (null));
                    if((dirtyFlags & 0x25L) != 0) {
                        if(infoJavaLangObjectNulltrue) {
                                dirtyFlags |= 0x80L;
                        } else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        // For example, info "abc" sets 0x80 and gives infoLength 3.
        if ((dirtyFlags & 0x80L) != 0 && editInformationInfo != null) {
            // read editInformation.info.length()
            infoLength = editInformationInfo.length();
        }
        // A null info, or a pass where info was not rebound, leaves infoLength at 0.
        if ((dirtyFlags & 0x25L) != 0) {
            if (!infoJavaLangObjectNulltrue) {
                infoLength = 0;
            }
        } else {
            infoLength = 0;
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView1.setHint(editInformationHint);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, editInformationInfo);
            // Moving the cursor to infoLength places it after the last character: position 3 for
            // "abc", position 0 for null text.
            this.mboundView1.setSelection(infoLength);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Removing the previous watcher first stops a model swap from leaving two watchers
            // that both react to typing.
            if (mOldEditInformationTxtWatch != null) {
                this.mboundView1.removeTextChangedListener(mOldEditInformationTxtWatch);
            }
            this.mboundView1.addTextChangedListener(editInformationTxtWatch);
            mOldEditInformationTxtWatch = editInformationTxtWatch;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // mboundView2 shows txtLength in the colour given by hintColor.
            this.mboundView2.setTextColor(editInformationHintColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, editInformationTxtLength);
        }
    }
    /**
     * Inflates edit_information_activity through DataBindingUtil with the default binding
     * component.
     */
    public static EditInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EditInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (EditInformationActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.edit_information_activity, root, attachToRoot, bindingComponent);
    }
    public static EditInformationActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EditInformationActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.edit_information_activity, null, false), bindingComponent);
    }
    public static EditInformationActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EditInformationActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag is rejected with a RuntimeException.
        if (!"layout/edit_information_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditInformationActivityBinding(bindingComponent, view);
    }
}
