/*
 * Binds the dialog_edit_double layout to an InputDialogViewModel. A title and two rows, each with
 * a key label and an EditText, take their text, hint and input type from the model, and the
 * dismiss area and submit button call the model's dialogDismiss and submit. Edits in either
 * EditText go back into the model's fEtValue or sEtValue through the two InverseBindingListeners.
 * setDialog and the model's change notifications set one bit per property in mDirtyFlags, and
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * masks match.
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
import com.gardevel.android_beichoo.viewmodel.dialog.InputDialogViewModel;

public class DialogEditDoubleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private InputDialogViewModel dialog;
    // one bit per observed dialog property, 0x1: dialog, 0x400: initial binding
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public final EditText etFirst;

    private final TextView tvFirstTitle;

    private final RelativeLayout dismissLayout;

    private final TextView tvFirstKey;

    private final TextView tvSecondKey;

    private final EditText etSecond;

    private final Button submitButton;
    /**
     * Both listeners are created on the first binding with a non-null model and reused afterwards;
     * each rebinding only repoints them at the current model.
     */
    private DialogEditDoubleBinding.DismissClickListener mDismissListener;
    private DialogEditDoubleBinding.SubmitClickListener mSubmitListener;

    /**
     * Maps the eight views by layout index: root 0, title 1, dismiss area 2, first key 3, first
     * input 4, second key 5, second input 6, submit 7. It then clears their tags, tags the root
     * and schedules the first binding, with one observed slot for the model.
     */
    public DialogEditDoubleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etFirst = (EditText) bindings[4];
        this.etFirst.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirstTitle = (TextView) bindings[1];
        this.tvFirstTitle.setTag(null);
        this.dismissLayout = (RelativeLayout) bindings[2];
        this.dismissLayout.setTag(null);
        this.tvFirstKey = (TextView) bindings[3];
        this.tvFirstKey.setTag(null);
        this.tvSecondKey = (TextView) bindings[5];
        this.tvSecondKey.setTag(null);
        this.etSecond = (EditText) bindings[6];
        this.etSecond.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to exactly 0x400. Every mask in executeBindings contains that bit, so a
        // full pass updates all nine values and both listeners, and it is the only case that
        // attaches the text watchers.
        synchronized (this) {
            this.mDirtyFlags = 0x400L;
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
                this.setDialog((InputDialogViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-registers observation on the new model in slot 0 before storing it, then sets 0x1. Every
     * mask except the watcher-only 0x400 contains 0x1, so each value and both listeners are
     * reapplied.
     */
    public void setDialog(InputDialogViewModel Dialog) {
        this.updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    public InputDialogViewModel getDialog() {
        return this.dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDialogFlagChanged((InputDialogViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bits follow the cases: title 0x2, fTvKey 0x4, fHintValue 0x8, fInputType 0x10, fEtValue
     * 0x20, sTvKey 0x40, sHintValue 0x80, sInputType 0x100 and sEtValue 0x200, while field 0 (the
     * whole model) sets 0x1. An unknown id returns false and marks nothing.
     */
    private boolean onDialogFlagChanged(InputDialogViewModel DialogFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 171: { // title
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 62: { // fTvKey
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 60: { // fHintValue
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 61: { // fInputType
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 59: { // fEtValue
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 152: { // sTvKey
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 150: { // sHintValue
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 151: { // sInputType
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 149: { // sEtValue
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change reported mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dialogTitle = null;
        String dialogFHintValue = null;
        String dialogSEtValue = null;
        String dialogFEtValue = null;
        String dialogSHintValue = null;
        String dialogFTvKey = null;
        String dialogSTvKey = null;
        int dialogSInputType = 0;
        int dialogFInputType = 0;
        InputDialogViewModel dialog = this.dialog;
        DialogEditDoubleBinding.DismissClickListener dialogDismissAndroidViewViewOnClickListener = null;
        DialogEditDoubleBinding.SubmitClickListener dialogSubmitAndroidViewViewOnClickListener = null;
        // 0x7ff is all eleven bits, so this block runs whenever anything is dirty. Each mask below
        // is one property bit plus 0x1 and 0x400; for example, 0x409 is fHintValue 0x8 plus model
        // 0x1 plus initial 0x400. After only an sEtValue change the flags are 0x200, so only the
        // 0x601 tests pass and only etSecond's text is read and set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Listeners follow only a model change or a full pass (0x401); with a null model both
            // stay null, and the click handlers below are removed.
            if ((dirtyFlags & 0x401L) != 0) {
                if (dialog != null) {
                    // read dialog::dialogDismiss
                    if (this.mDismissListener == null) {
                        this.mDismissListener = new DismissClickListener();
                    }
                    dialogDismissAndroidViewViewOnClickListener = this.mDismissListener.setValue(dialog);
                    // read dialog::submit
                    if (this.mSubmitListener == null) {
                        this.mSubmitListener = new SubmitClickListener();
                    }
                    dialogSubmitAndroidViewViewOnClickListener = this.mSubmitListener.setValue(dialog);
                }
            }
            // Each read below leaves its local at null or 0 when the model is null, and those
            // defaults are what the views then receive.
            if ((dirtyFlags & 0x403L) != 0) {
                if (dialog != null) {
                    dialogTitle = dialog.getTitle();
                }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (dialog != null) {
                    dialogFHintValue = dialog.getFHintValue();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (dialog != null) {
                    dialogSEtValue = dialog.getSEtValue();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (dialog != null) {
                    dialogFEtValue = dialog.getFEtValue();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (dialog != null) {
                    dialogSHintValue = dialog.getSHintValue();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (dialog != null) {
                    dialogFTvKey = dialog.getFTvKey();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (dialog != null) {
                    dialogSTvKey = dialog.getSTvKey();
                }
            }
            // The two input types default to 0 without a model and reach setInputType below only
            // on platforms where getBuildSdkInt() is at least 3.
            if ((dirtyFlags & 0x501L) != 0) {
                if (dialog != null) {
                    dialogSInputType = dialog.getSInputType();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (dialog != null) {
                    dialogFInputType = dialog.getFInputType();
                }
            }
        }
        if ((dirtyFlags & 0x409L) != 0) {
            this.etFirst.setHint(dialogFHintValue);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.etFirst.setInputType(dialogFInputType);
            }
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.etFirst, dialogFEtValue);
        }
        // Watchers are attached only on a full pass, not on model changes. They look up
        // this.dialog when fired, so a later setDialog needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etFirst, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                     mFirstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etSecond, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                     mSecondTextWatcher);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.tvFirstTitle, dialogTitle);
        }
        // Both click handlers are replaced together; null listeners from a null model leave the
        // dismiss area and button without handlers.
        if ((dirtyFlags & 0x401L) != 0) {

            this.dismissLayout.setOnClickListener(dialogDismissAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(dialogSubmitAndroidViewViewOnClickListener);
        }
        // Key labels and the second row's hint, input type and text each follow their own property
        // bit, so a change to one label touches no other view.
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.tvFirstKey, dialogFTvKey);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.tvSecondKey, dialogSTvKey);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.etSecond.setHint(dialogSHintValue);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.etSecond.setInputType(dialogSInputType);
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.etSecond, dialogSEtValue);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent; overloads without a
     * parent inflate a detached view and go through bind's tag check.
     */
    public static DialogEditDoubleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditDoubleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogEditDoubleBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_edit_double, root, attachToRoot, bindingComponent);
    }

    public static DialogEditDoubleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditDoubleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_edit_double, null, false), bindingComponent);
    }

    public static DialogEditDoubleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not this layout's marker, or is null, throws RuntimeException before any
     * view is mapped.
     */
    public static DialogEditDoubleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_edit_double_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new DialogEditDoubleBinding(bindingComponent, view);
    }

    /**
     * Forwards submit clicks to the model set by setValue; setValue returns null for a null model,
     * so no listener is installed.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private InputDialogViewModel viewModel;

        public DialogEditDoubleBinding.SubmitClickListener setValue(InputDialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.submit(arg0);
        }
    }

    /**
     * Forwards dismiss-area taps to the model's dialogDismiss, with the same null rule in
     * setValue.
     */
    public static class DismissClickListener implements View.OnClickListener {
        private InputDialogViewModel viewModel;

        public DialogEditDoubleBinding.DismissClickListener setValue(InputDialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.dialogDismiss(arg0);
        }
    }
    /**
     * When etFirst's text changes, reads it as a string and stores it in the current model's
     * fEtValue; with no model the text is read but not stored.
     */
    private InverseBindingListener mFirstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            InputDialogViewModel dialog = DialogEditDoubleBinding.this.dialog;
            String dialogFEtValue = null;
            boolean dialogJavaLangObjectNull = (dialog) != (null);
            dialogFEtValue = TextViewBindingAdapter.getTextString(etFirst);
            if (dialogJavaLangObjectNull) {


                dialog.setFEtValue(dialogFEtValue);
            }
        }
    };
    /**
     * Does the same for etSecond, writing into sEtValue, so each EditText feeds only its own
     * property.
     */
    private InverseBindingListener mSecondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            InputDialogViewModel dialog = DialogEditDoubleBinding.this.dialog;
            String dialogSEtValue = null;
            boolean dialogJavaLangObjectNull = (dialog) != (null);
            dialogSEtValue = TextViewBindingAdapter.getTextString(etSecond);
            if (dialogJavaLangObjectNull) {


                dialog.setSEtValue(dialogSEtValue);
            }
        }
    };
}
