/*
 * Binds a single-input dialog layout to a SingleInputViewModel. The model's title, hint, input
 * type, text and edit flag go into seven mapped views, and typing in either text view writes
 * etValue back to the model. setDialog observes the model in slot 0, so each property change
 * reaches onChangeDialog, which ORs one bit into mDirtyFlags and lets the base class schedule
 * executeBindings. executeBindings snapshots and clears those bits, then updates only the views
 * whose masks overlap them. Dismiss and submit clicks go through two reusable listener objects
 * that forward to the model.
 */
package com.gardevel.android_beichoo.binding;

import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

public class DialogEditSingleBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all seven views by
     * their binding tags alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * These listener instances are created on the first bind with a non-null model and rebound
     * with setValue afterwards, so swapping the model does not allocate new listeners.
     */
    private SubmitClickListener mDialogSubmitC;
    private DismissClickListener mDialogDismissC;
    /**
     * This is the current model, and null is allowed: every read in executeBindings then falls
     * back to 0 or null, and typed text is dropped.
     */
    private SingleInputViewModel mDialog;
    /**
     * Pending work as bits: 0x1 model replaced, 0x2 title, 0x4 hintValue, 0x8 inputType, 0x10
     * etValue, 0x20 editAble, 0x40 full invalidation. It starts at -1, but the constructor's
     * invalidateAll overwrites it with 0x40.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unlike the other views, this one is public, so callers can reach the input field directly.
     */
    public final android.widget.EditText editText;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView4;
    private final android.view.View mboundView5;
    private final android.widget.Button mboundView6;
    private final android.widget.RelativeLayout mboundView2;

    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //  Inverse of dialog.etValue
            String etValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // dialog != null
            boolean dialogNotNull = false;
            com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel dialog = mDialog;
            dialogNotNull = (dialog != null);
            if (dialogNotNull) {
            dialog.setEtValue(etValue);
            }
        }
    };
    /**
     * This does the same write-back for mboundView4, so both text views feed the one etValue
     * property. If the model reports etValue as changed, bit 0x10 then pushes the value into both
     * views.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //  Inverse of dialog.etValue
            String etValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // dialog != null
            boolean dialogNotNull = false;
            com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel dialog = mDialog;
            dialogNotNull = (dialog != null);
            if (dialogNotNull) {
            dialog.setEtValue(etValue);
            }
        }
    };

    public DialogEditSingleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 gives the base class one observed slot, which is slot 0, where setDialog registers
        // the model.
        super(bindingComponent, root, 1);
        // Collects the seven tagged views of the layout into an array indexed by their binding
        // number.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[3];
        // Binding tags are only needed for mapping, so each view's tag is cleared once it has been
        // picked up.
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the root so DataBindingUtil can later find this binding from the view.
        setRootTag(root);
        // Schedules the first full bind, which also installs the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x40, so this one bit forces every
            // view update and the watcher setup.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, that is, between a change being recorded and
            // executeBindings clearing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 44 is accepted; any other id returns false, so the caller knows
            // this layout has no such variable.
            case 44 :
                setDialog((com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel) variable);
                return true;
            default :
                return false;
        }
    }

    public void setDialog(com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel dialog) {
        // Moves observation from the previous model to this one, so the new model's property
        // changes reach onFieldChange in slot 0 and the old model's changes stop arriving.
        updateRegistration(0, dialog);
        this.mDialog = dialog;
        synchronized(this) {
            // Bit 0x1 overlaps every read mask, so a new model refreshes all bound views and
            // listeners. The text watchers are not re-added, because they need 0x40.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel getDialog() {
        return mDialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDialog((com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialog(com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel Dialog, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole model changed, which is treated like a replacement with
            // bit 0x1.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // hintValue
            case 77: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // inputType
            case 91: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // title
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // etValue
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // editAble
            case 46: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Returning false for unlisted field ids tells the base class no rebind is needed, so
        // model properties not shown here cause no work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the same lock the setters use. A change recorded
            // while binding runs is therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int inputType = 0;
        int editAble = 0;
        com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel dialog = mDialog;
        com.gardevel.android_beichoo.binding.DialogEditSingleBinding.DismissClickListener dialogDismissCJava = null;
        com.gardevel.android_beichoo.binding.DialogEditSingleBinding.SubmitClickListener dialogSubmitCJava = null;
        java.lang.String etValue = null;
        java.lang.String title = null;
        java.lang.String hintValue = null;
        int editAbleViewGONEViewVISIBLE = 0;
        boolean editAbletrue = false;

        // 0x7f covers every recorded bit. For example, a hintValue change sets only 0x4, so only
        // the 0x45 branch reads the model and only editText's hint is set below; input type, text
        // and listeners stay as they are.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x49L) != 0) {

                        // read dialog.inputType
                        inputType = ((dialog != null) ? dialog.getInputType() : 0);
                }
                // Listeners are only rebuilt when the model is replaced or everything is
                // invalidated, since they hold the model reference rather than any property.
                if ((dirtyFlags & 0x41L) != 0) {

                        // click listener calling dialog.dialogDismiss(view)
                        dialogDismissCJava = (((dialog != null) ? (((mDialogDismissC == null) ? (mDialogDismissC = new DismissClickListener()) : mDialogDismissC).setValue(dialog)) : null));


                        // click listener calling dialog.submit(view)
                        dialogSubmitCJava = (((dialog != null) ? (((mDialogSubmitC == null) ? (mDialogSubmitC = new SubmitClickListener()) : mDialogSubmitC).setValue(dialog)) : null));
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        // read dialog.title
                        title = ((dialog != null) ? dialog.getTitle() : null);
                }
                // An editAble of 0 sets editAbletrue and gives View.GONE for mboundView4; any
                // other value gives View.VISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read dialog.editAble
                        editAble = ((dialog != null) ? dialog.getEditAble() : 0);


                        // read dialog.editAble == 0
                        editAbletrue = (editAble == (0));
                    if((dirtyFlags & 0x61L) != 0) {
                        if(editAbletrue) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read dialog.editAble == 0 ? View.GONE : View.VISIBLE
                        editAbleViewGONEViewVISIBLE = ((editAbletrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        // read dialog.hintValue
                        hintValue = ((dialog != null) ? dialog.getHintValue() : null);
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        // read dialog.etValue
                        etValue = ((dialog != null) ? dialog.getEtValue() : null);
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.editText.setHint(hintValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 3

            if (getBuildSdkInt() >= 3) {
                this.editText.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The same etValue goes into both text views, so the EditText and the TextView show
            // identical text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, etValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, etValue);
        }
        // editAble is passed straight through as a visibility for editText and mboundView5, while
        // mboundView4 gets the opposite. With editAble 0 (View.VISIBLE) those two are shown and
        // mboundView4 is GONE; with editAble 8 (View.GONE) they are hidden and mboundView4 is
        // VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {

            this.editText.setVisibility(editAble);
            this.mboundView4.setVisibility(editAbleViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(editAble);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers
        // through invalidateAll. Each view gets an inverse listener that reads mDialog at edit
        // time, so it does not depend on which model was set at bind time.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // With no model both listeners are null, which clears the click handling on
            // mboundView2 and mboundView6.
            this.mboundView2.setOnClickListener(dialogDismissCJava);
            this.mboundView6.setOnClickListener(dialogSubmitCJava);
        }
    }
    // Listener Stub Implementations
    public static class DismissClickListener implements android.view.View.OnClickListener{
        private SingleInputViewModel value;
        public DismissClickListener setValue(SingleInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's dialogDismiss.
            this.value.dialogDismiss(view); return ; 
        }
    }
    /**
     * Mirrors DismissClickListener for the submit action, forwarding the clicked view to the
     * model's submit.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private SingleInputViewModel value;
        public SubmitClickListener setValue(SingleInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.submit(view); return ; 
        }
    }
    /**
     * Inflates dialog_edit_single with the default binding component; the ViewGroup variants let
     * DataBindingUtil create and return the binding.
     */
    public static DialogEditSingleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogEditSingleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DialogEditSingleBinding)android.databinding.DataBindingUtil.inflate(inflater, com.gardevel.android_beichoo.R.layout.dialog_edit_single, root, attachToRoot, bindingComponent);
    }
    public static DialogEditSingleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogEditSingleBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result through bind, which checks the root tag.
        return bind(inflater.inflate(com.gardevel.android_beichoo.R.layout.dialog_edit_single, null, false), bindingComponent);
    }
    public static DialogEditSingleBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogEditSingleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Otherwise a RuntimeException is thrown
        // before any child view is mapped or cast.
        if (!"layout/dialog_edit_single_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEditSingleBinding(bindingComponent, view);
    }
}
