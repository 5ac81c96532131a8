/*
 * Binds the confirm_dialog layout to a ConfirmDialogViewModel: the model's confirmTxt goes into a
 * text view, and the submit and cancel buttons call the model's submit and cancel. setDialog, or a
 * change notification from the model, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views the
 * bits cover. Instances come from the static inflate and bind factories, which check the root's
 * layout tag before the constructor maps the four views.
 */
package com.gardevel.android_beichoo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.viewmodel.dialog.ConfirmDialogViewModel;

public class ConfirmDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private ConfirmDialogViewModel dialog;
    // 0x1: dialog, 0x2: dialog.confirmTxt, 0x4: initial binding
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    private final TextView confirmTxt;

    private final Button submitButton;
    /**
     * Both click listeners are created on the first binding with a non-null model and then kept;
     * each later binding only points them at the current model.
     */
    private ConfirmDialogBinding.CancelClickListener cancelListener;
    private ConfirmDialogBinding.SubmitClickListener submitListener;

    private final Button cancelButton;

    /**
     * Looks up the four views by their index in the layout (root 0, text 1, submit 2, cancel 3),
     * clears their tags, tags the root with this binding and schedules the first binding. The 1
     * given to super is the number of observed objects; setDialog registers the model as slot 0.
     */
    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmTxt = (TextView) bindings[1];
        this.confirmTxt.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to exactly 0x4 rather than adding that bit; both masks in executeBindings
        // contain 0x4, so the next pass refreshes the text and both listeners.
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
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
        // Only id 44 is accepted. Any other id returns false, telling the caller this layout has
        // no such variable, and a value for 44 that is not a ConfirmDialogViewModel throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 44: // dialog
                this.setDialog((ConfirmDialogViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(ConfirmDialogViewModel Dialog) {
        // Observation moves to the new model before it is stored, so its later property changes
        // reach onFieldChange through slot 0; bit 0x1 then marks both the text and the listeners
        // stale, because both masks contain it.
        this.updateRegistration(0, Dialog);
        this.dialog = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    public ConfirmDialogViewModel getDialog() {
        return this.dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDialogFlagChanged((ConfirmDialogViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 stands for the whole model and sets 0x1, while 37 sets only 0x2. Example: a
     * change to field 37 leaves the flags at 0x2, so executeBindings passes the 0x7 test and
     * rewrites the text but fails the 0x5 test and keeps the listeners. Any other id returns false
     * and marks nothing.
     */
    private boolean onDialogFlagChanged(ConfirmDialogViewModel DialogFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 37: { // confirmTxt
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a notification that arrives during
        // this pass sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dialogConfirmTxt = null;
        ConfirmDialogViewModel dialog = this.dialog;
        ConfirmDialogBinding.CancelClickListener dialogCancelAndroidViewViewOnClickListener = null;
        ConfirmDialogBinding.SubmitClickListener dialogSubmitAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model both listeners stay null, and the buttons below lose their
                // click handlers.
                if (dialog != null) {
                    // read dialog::cancel
                    if (this.cancelListener == null) {
                        this.cancelListener = new CancelClickListener();
                    }
                    dialogCancelAndroidViewViewOnClickListener = this.cancelListener.setValue(dialog);
                    // read dialog::submit
                    if (this.submitListener == null) {
                        this.submitListener = new SubmitClickListener();
                    }
                    dialogSubmitAndroidViewViewOnClickListener = this.submitListener.setValue(dialog);
                }
            }
            // read dialog.confirmTxt
            if (dialog != null) {
                dialogConfirmTxt = dialog.getConfirmTxt();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.confirmTxt, dialogConfirmTxt);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.submitButton.setOnClickListener(dialogSubmitAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(dialogCancelAndroidViewViewOnClickListener);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent; the overloads without a
     * parent inflate a detached view and go through bind, which checks its tag.
     */
    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConfirmDialogBinding) DataBindingUtil.inflate(inflater, R.layout.confirm_dialog, root, attachToRoot, bindingComponent);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.confirm_dialog, null, false), bindingComponent);
    }

    public static ConfirmDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound; any other view, including an
        // untagged one, throws RuntimeException before any view is mapped.
        if (!"layout/confirm_dialog_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ConfirmDialogBinding(bindingComponent, view);
    }

    /**
     * Keeps the model given to setValue and forwards each click to its submit method; setValue
     * returns null for a null model, so no listener is installed.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private ConfirmDialogViewModel viewModel;

        public ConfirmDialogBinding.SubmitClickListener setValue(ConfirmDialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.submit(arg0);
        }
    }

    /**
     * Follows the same pattern as SubmitClickListener but forwards clicks to the model's cancel
     * method.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private ConfirmDialogViewModel viewModel;

        public ConfirmDialogBinding.CancelClickListener setValue(ConfirmDialogViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.cancel(arg0);
        }
    }
}
