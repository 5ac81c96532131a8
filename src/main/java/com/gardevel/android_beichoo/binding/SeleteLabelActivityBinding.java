/*
 * Binds a FeedbackViewModel to an EditText and a TextView. The model's info fills the EditText,
 * edits flow back into the model through an inverse listener, the model supplies its own
 * TextWatcher for the field, and its txtLength string fills the TextView. setEditInformation
 * registers the model in observable slot 0, and onEditInformationChanged turns its property
 * notifications into dirty bits. executeBindings then reads only the properties whose bits are
 * set. The EditText carries two listeners: the model's watcher, swapped on whole-model changes,
 * and the inverse listener, installed on full invalidation.
 */
package com.gardevel.android_beichoo.binding;

import android.view.View;

public class SeleteLabelActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 is the two-way EditText and index 2 the TextView for txtLength. The root
     * LinearLayout at index 0 gets no bound attributes.
     */
    private final android.widget.EditText mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.gardevel.android_beichoo.viewmodel.FeedbackViewModel mEditInformation;
    /**
     * Holds the watcher last attached from the model, so the next swap can remove it before adding
     * its replacement.
     */
    private android.text.TextWatcher mboundView1TxtWatch;
    // Inverse Binding Event Handlers
        private android.databinding.InverseBindingListener mboundView1infoAttrChanged = new android.databinding.InverseBindingListener() {
            // Runs on each text change of the EditText once executeBindings has installed it. It
            // reads the current text as a String and writes it into the model through setInfo.
            @Override
            public void onChange() {
                // Inverse of editInformation.info
                // is editInformation.setInfo((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
                // Reads the field at callback time, so edits go to the current model. With no
                // model the typed text is not stored anywhere.
                com.gardevel.android_beichoo.viewmodel.FeedbackViewModel editInformation = mEditInformation;
                // editInformation != null
                boolean editInformationJavaLangObjectNull = false;



                editInformationJavaLangObjectNull = (editInformation) != (null);
                if (editInformationJavaLangObjectNull) {


                    editInformation.setInfo(((java.lang.String) (callbackArg_0)));
                }
            }
        };

    /**
     * Bits: 0x1 is the whole model, 0x2 info, 0x4 txtLength and 0x8 a full invalidation. The value
     * is -1 until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public SeleteLabelActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot count 1 covers the model, and mapBindings collects 3 views by position.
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
            // 0x8 is the only bit that triggers the setTextWatcher call, so the inverse listener
            // is installed on full invalidation and not on ordinary model changes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 47 selects editInformation, the same id the setter passes to notifyPropertyChanged.
            case 47 :
                setEditInformation((com.gardevel.android_beichoo.viewmodel.FeedbackViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEditInformation(com.gardevel.android_beichoo.viewmodel.FeedbackViewModel EditInformation) {
        // Registering in slot 0 routes the model's notifications to onFieldChange.
        updateRegistration(0, EditInformation);
        this.mEditInformation = EditInformation;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model rereads info, txtLength and txtWatch.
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
                return onEditInformationChanged((com.gardevel.android_beichoo.viewmodel.FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onEditInformationChanged(com.gardevel.android_beichoo.viewmodel.FeedbackViewModel EditInformation, int fieldId) {
        // Property id 88 sets 0x2, which only the info mask 0xb contains. Id 176 sets 0x4, which
        // only the txtLength mask 0xd contains. Id 0 marks the whole model, and unknown ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 88: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 176: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock; bits set during this pass wait for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editInformationInfo = null;
        android.text.TextWatcher androidxDatabindingViewDataBindingUiAndroidWidgetTextViewBindingAdapterTextViewTextAttrChangedMboundView1AndroidWidgetTextViewBindingAdapterInverseBindingListener = null;
        java.lang.String editInformationTxtLength = null;
        com.gardevel.android_beichoo.viewmodel.FeedbackViewModel editInformation = mEditInformation;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                    if (editInformation != null) {
                        // read editInformation.txtLength
                        java.lang.String editInformationTxtLength1 = editInformation.getTxtLength();

                        editInformationTxtLength = editInformationTxtLength1;
                    }
                }
                // txtWatch() is called only for 0x9, a whole-model or full change, so
                // notifications for info or txtLength never replace the watcher.
                if ((dirtyFlags & 0x9L) != 0) {


                        if (editInformation != null) {
                            // read editInformation.txtWatch()
                            android.text.TextWatcher editInformationTxtWatch = editInformation.txtWatch();

                            androidxDatabindingViewDataBindingUiAndroidWidgetTextViewBindingAdapterTextViewTextAttrChangedMboundView1AndroidWidgetTextViewBindingAdapterInverseBindingListener = editInformationTxtWatch;
                        }
                }
                // Example: typing "hi" calls setInfo("hi"). If the model then notifies property
                // 88, bit 0x2 matches 0xb and getInfo() is written back into the EditText.
                if ((dirtyFlags & 0xbL) != 0) {


                        if (editInformation != null) {
                            // read editInformation.info
                            java.lang.String editInformationInfo1 = editInformation.getInfo();

                            editInformationInfo = editInformationInfo1;
                        }
                }
        }
        // A null model gives null text in the EditText.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, editInformationInfo);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Removing the previous watcher first keeps at most one model watcher attached. A null
            // model, or a null from txtWatch(), leaves the field with none.
            if (mboundView1TxtWatch != null) {
                this.mboundView1.removeTextChangedListener(mboundView1TxtWatch);
            }
            mboundView1TxtWatch = androidxDatabindingViewDataBindingUiAndroidWidgetTextViewBindingAdapterTextViewTextAttrChangedMboundView1AndroidWidgetTextViewBindingAdapterInverseBindingListener;
            if (mboundView1TxtWatch != null) {
                this.mboundView1.addTextChangedListener(mboundView1TxtWatch);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is passed, so text changes reach
            // mboundView1infoAttrChanged and nothing else.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1infoAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows txtLength as a ready-made string, refreshed by bit 0x1, 0x4 or 0x8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, editInformationTxtLength);
        }
    }
    public static SeleteLabelActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SeleteLabelActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SeleteLabelActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.selete_label_activity, root, attachToRoot, bindingComponent);
    }
    public static SeleteLabelActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SeleteLabelActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.selete_label_activity, null, false), bindingComponent);
    }
    public static SeleteLabelActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SeleteLabelActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the view does not carry this
        // layout's marker tag.
        if (!"layout/selete_label_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SeleteLabelActivityBinding(bindingComponent, view);
    }
}
