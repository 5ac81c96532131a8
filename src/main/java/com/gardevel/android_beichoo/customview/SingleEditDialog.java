/*
 * Shows a fixed-width single-input dialog bound to a SingleInputViewModel, built either from a
 * default layout or from a caller-supplied layout id. Which constructor runs decides which of the
 * two binding fields is set; the other stays null, and show() checks both before flushing bindings
 * and placing the cursor. getTxt() reads the entered text from the view model, which the binding
 * fills.
 */
package com.gardevel.android_beichoo.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.CustomDialogEditSingleBinding;
import com.gardevel.android_beichoo.binding.DialogEditSingleBinding;
import com.gardevel.android_beichoo.utils.DensityUtils;
import com.gardevel.android_beichoo.viewmodel.dialog.SingleInputViewModel;

public class SingleEditDialog extends Dialog {
    /**
     * Set only by the constructor that takes a layout id; null otherwise.
     */
    private CustomDialogEditSingleBinding dynamicBinding;
    /**
     * Set by the constructors that use the default layout; null when a custom layout id was given.
     */
    private DialogEditSingleBinding singleBinding;
    private SingleInputViewModel viewModel;
    private Context context;

    public SingleEditDialog(Context context, SingleInputViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    public SingleEditDialog(Context context, int themeResId, SingleInputViewModel viewModel) {
        super(context, themeResId);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    /**
     * layId must name a layout whose generated binding is CustomDialogEditSingleBinding, since
     * initDialogWithResId assigns the bound result to that type and show() uses its etInput field.
     */
    public SingleEditDialog(Context context, int themeResId, SingleInputViewModel viewModel, int layId) {
        super(context, themeResId);
        this.viewModel = viewModel;
        initDialogWithResId(context, viewModel, layId);
    }

    protected SingleEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                               SingleInputViewModel viewModel) {
        super(context, cancelable, cancelListener);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    private void initDialog(Context context, SingleInputViewModel viewModel) {
        View view = View.inflate(context, R.layout.dialog_edit_single, null);
        singleBinding = DataBindingUtil.bind(view);
        singleBinding.setVariable(44, viewModel);
        setContentView(singleBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dp2px(context, 300);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(params);
    }

    /**
     * Same window setup as initDialog; only the inflated layout and the binding field that gets
     * filled differ.
     */
    private void initDialogWithResId(Context context, SingleInputViewModel viewModel, int layId) {
        dynamicBinding = DataBindingUtil.bind(View.inflate(context, layId, null));
        dynamicBinding.setVariable(44, viewModel);

        setContentView(dynamicBinding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dp2px(context, 300);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(params);
    }

    public String getTxt() {
        return viewModel.getEtValue();
    }

    @Override
    public void show() {
        // Flushing first makes the EditText hold the view model's text before the cursor is moved
        // to its end, so the selection index cannot exceed the text length.
        if (singleBinding != null) {
            singleBinding.executePendingBindings();
        }

        if (dynamicBinding != null) {
            dynamicBinding.executePendingBindings();
        }
        super.show();
        // For text "12" the length is 2 and the cursor lands after the second character in
        // whichever input exists; null text leaves the cursor where it is.
        if (viewModel.getEtValue() != null) {
            int length = viewModel.getEtValue().length();
            if (singleBinding != null) {
                singleBinding.editText.setSelection(length);
            }

            if (dynamicBinding != null) {
                dynamicBinding.etInput.setSelection(length);
            }
        }
    }
}
