/*
 * Binds the custom_dialog_edit_single layout to a SingleInputViewModel in both directions. The
 * model's hint and input type go into an EditText, its etValue goes into both that EditText and a
 * plain TextView, and its editAble value decides which of the two is shown. A tap on the dismiss
 * area calls the model's dialogDismiss, and a tap on the submit button calls its submit. setDialog
 * and the model's change notifications set one bit per property in mDirtyFlags, and
 * executeBindings applies only the matching views. Text typed into either view flows back into
 * etValue through the two InverseBindingListeners.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

public class CustomDialogEditSingleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private SingleInputViewModel dialog;
    // 0x1: dialog, 0x2: hintValue, 0x4: inputType, 0x8: etValue, 0x10: editAble, 0x20: initial binding
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public final EditText etInput;

    private final RelativeLayout dismissLayout;

    private final TextView tvValue;

    private final View divider;

    private final Button submitButton;
    /**
     * Created on the first binding with a non-null model and reused afterwards; each rebinding
     * only repoints them at the current model.
     */
    private CustomDialogEditSingleBinding.DismissClickListener dismissListener;
    private CustomDialogEditSingleBinding.SubmitClickListener submitListener;

    /**
     * Maps the six views by their layout index (root 0, dismiss area 1, input 2, read-only text 3,
     * divider 4, submit 5), so the order of assignment here does not matter. It then clears their
     * tags, tags the root and schedules the first binding, with one observed slot for the model.
     */
    public CustomDialogEditSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[2];
        this.etInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissLayout = (RelativeLayout) bindings[1];
        this.dismissLayout.setTag(null);
        this.tvValue = (TextView) bindings[3];
        this.tvValue.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to exactly 0x20. Every mask in executeBindings contains 0x20, so a full
        // pass refreshes all values and listeners, and it is also the only case that attaches the
        // text watchers.
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 44 is handled; other ids return false, and a value of the wrong type
        // for 44 throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 44: // dialog
                this.setDialog((SingleInputViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-registers observation on the new model in slot 0 before storing it, then sets 0x1. Every
     * mask except the watcher-only 0x20 contains 0x1, so all values and listeners are reapplied.
     */
    public void setDialog(SingleInputViewModel Dialog) {
        this.updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    public SingleInputViewModel getDialog() {
        return this.dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDialogFlagChanged((SingleInputViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each observed field id sets its own bit: 0 for the whole model (0x1), hintValue 0x2,
     * inputType 0x4, etValue 0x8 and editAble 0x10. Unknown ids return false and leave the flags
     * untouched.
     */
    private boolean onDialogFlagChanged(SingleInputViewModel DialogFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 77: { // hintValue
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 91: { // inputType
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 56: { // etValue
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 46: { // editAble
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes reported during the pass set new
        // bits instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dialogEtValue = null;
        boolean dialogEditAbleIsVisible = false;
        int dialogEditAbleViewVISIBLE = 0;
        int dialogInputType = 0;
        String dialogHintValue = null;
        SingleInputViewModel dialog = this.dialog;
        int dialogEditAble = 0;
        CustomDialogEditSingleBinding.DismissClickListener dialogDismissAndroidViewViewOnClickListener = null;
        CustomDialogEditSingleBinding.SubmitClickListener dialogSubmitAndroidViewViewOnClickListener = null;
        // 0x3f covers all six bits, so this block runs whenever anything is dirty. Each inner mask
        // is one property bit plus the model bit 0x1 and the initial bit 0x20. Example: after only
        // an etValue change the flags are 0x8, so the 0x29 test passes, the 0x23, 0x25, 0x21 and
        // 0x31 tests fail, and only the two texts are rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

            // read dialog.etValue
            if ((dirtyFlags & 0x29L) != 0) {
                if (dialog != null) {
                    dialogEtValue = dialog.getEtValue();
                }
            }
            // read dialog.inputType
            if ((dirtyFlags & 0x25L) != 0) {
                if (dialog != null) {
                    dialogInputType = dialog.getInputType();
                }
            }
            // Listeners follow only a model change or a full pass (0x21); a null model leaves both
            // null, which removes the click handlers below.
            if ((dirtyFlags & 0x21L) != 0) {
                if (dialog != null) {
                    // read dialog::dialogDismiss
                    if (this.dismissListener == null) {
                        this.dismissListener = new DismissClickListener();
                    }
                    dialogDismissAndroidViewViewOnClickListener = this.dismissListener.setValue(dialog);
                    // read dialog::submit
                    if (this.submitListener == null) {
                        this.submitListener = new SubmitClickListener();
                    }
                    dialogSubmitAndroidViewViewOnClickListener = this.submitListener.setValue(dialog);
                }
            }
            // 0x31 is editAble (0x10) plus the model and initial bits. The text view gets the
            // opposite of editAble: View.GONE when editAble is View.VISIBLE, otherwise
            // View.VISIBLE. With a null model editAble stays 0, which is View.VISIBLE, so the
            // EditText shows and the text view is hidden.
            if ((dirtyFlags & 0x31L) != 0) {
                // read dialog.editAble
                if (dialog != null) {
                    dialogEditAble = dialog.getEditAble();
                }
                // read dialog.editAble == View.VISIBLE

                dialogEditAbleIsVisible = dialogEditAble == View.VISIBLE;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (dialogEditAbleIsVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read dialog.editAble == View.VISIBLE ? View.GONE : View.VISIBLE
                dialogEditAbleViewVISIBLE = dialogEditAbleIsVisible ? View.GONE : View.VISIBLE;
            }
            // The hint is re-read for a hint change, a model change or a full pass (0x23); without
            // a model it stays null.
            if ((dirtyFlags & 0x23L) != 0) {
                if (dialog != null) {
                    dialogHintValue = dialog.getHintValue();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.etInput.setHint(dialogHintValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Input type is applied only when getBuildSdkInt() reports 3 or above; with a null
            // model the value passed is 0.
            if (getBuildSdkInt() >= 3) {
                this.etInput.setInputType(dialogInputType);
            }
        }
        // etValue goes into both views, so whichever one editAble shows displays the same text.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.etInput, dialogEtValue);
            TextViewBindingAdapter.setText(this.tvValue, dialogEtValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // etInput and divider take editAble unchanged as their visibility, so the model must
            // supply a View visibility constant there; tvValue gets the inverse computed above.
            this.etInput.setVisibility(dialogEditAble);
            this.tvValue.setVisibility(dialogEditAbleViewVISIBLE);
            this.divider.setVisibility(dialogEditAble);
        }
        // Watchers are attached only on a full pass, that is, after construction or invalidateAll,
        // and not on each model change. They read this.dialog when they fire, so they follow a
        // later setDialog without being reattached.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mEtTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tvValue, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mTvTextWatcher);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Tapping dismissLayout calls the view model's dialogDismiss.
            this.dismissLayout.setOnClickListener(dialogDismissAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(dialogSubmitAndroidViewViewOnClickListener);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent; overloads without a
     * parent inflate a detached view and go through bind's tag check.
     */
    public static CustomDialogEditSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDialogEditSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CustomDialogEditSingleBinding) DataBindingUtil.inflate(inflater, R.layout.custom_dialog_edit_single, root, attachToRoot, bindingComponent);
    }

    public static CustomDialogEditSingleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomDialogEditSingleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.custom_dialog_edit_single, null, false), bindingComponent);
    }

    public static CustomDialogEditSingleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not this layout's marker, or is null, throws RuntimeException instead of
     * being mapped.
     */
    public static CustomDialogEditSingleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/custom_dialog_edit_single_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new CustomDialogEditSingleBinding(bindingComponent, view);
    }
    /**
     * When etInput's text changes, reads it as a string and stores it as the current model's
     * etValue. With no model set, the text is read but nowhere stored.
     */
    private InverseBindingListener mEtTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            SingleInputViewModel dialog = CustomDialogEditSingleBinding.this.dialog;
            String dialogEtValue = null;
            boolean dialogJavaLangObjectNull = (dialog) != (null);
            dialogEtValue = TextViewBindingAdapter.getTextString(etInput);
            if (dialogJavaLangObjectNull) {


                dialog.setEtValue(dialogEtValue);
            }
        }
    };
    /**
     * Does the same for tvValue, so both views write into the one etValue property.
     */
    private InverseBindingListener mTvTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            SingleInputViewModel dialog = CustomDialogEditSingleBinding.this.dialog;
            String dialogEtValue = null;
            boolean dialogJavaLangObjectNull = (dialog) != (null);
            dialogEtValue = TextViewBindingAdapter.getTextString(tvValue);
            if (dialogJavaLangObjectNull) {


                dialog.setEtValue(dialogEtValue);
            }
        }
    };
    /**
     * Forwards clicks on the submit button to the model stored by setValue; setValue returns null
     * for a null model, so the button is left without a listener.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private SingleInputViewModel viewModel;

        public CustomDialogEditSingleBinding.SubmitClickListener setValue(SingleInputViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.submit(arg0);
        }
    }

    /**
     * Forwards taps on the dismiss area to the model's dialogDismiss, with the same null rule in
     * setValue.
     */
    public static class DismissClickListener implements View.OnClickListener {
        private SingleInputViewModel viewModel;

        public CustomDialogEditSingleBinding.DismissClickListener setValue(SingleInputViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.dialogDismiss(arg0);
        }
    }
}
