/*
 * Shows a fixed-width confirmation dialog whose content is inflated from a layout and filled by
 * data binding from the supplied ConfirmDialogViewModel. Every constructor stores the view model
 * and then runs initDialog, which binds the view, makes it the content view and sizes the window.
 * The view model, not the dialog, holds the data that is shown.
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
import com.gardevel.android_beichoo.binding.ConfirmDialogBinding;
import com.gardevel.android_beichoo.binding.CustomDialogEditSingleBinding;
import com.gardevel.android_beichoo.utils.DensityUtils;
import com.gardevel.android_beichoo.viewmodel.dialog.ConfirmDialogViewModel;

/**
 * 确认dialog
 */
public class ConfirmDialog extends Dialog {
    private ConfirmDialogBinding confirmBinding;
    private CustomDialogEditSingleBinding extraBinding;
    private ConfirmDialogViewModel viewModel;

    public ConfirmDialog(Context context, ConfirmDialogViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    public ConfirmDialog(Context context, int themeResId, ConfirmDialogViewModel viewModel) {
        super(context, themeResId);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener
            , ConfirmDialogViewModel viewModel) {
        super(context, cancelable, cancelListener);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    /**
     * Runs from each constructor after super(), so getWindow() already returns the dialog's window
     * when the attributes are changed here.
     */
    private void initDialog(Context context, ConfirmDialogViewModel viewModel) {
        View view = View.inflate(context, R.layout.confirm_dialog, null);
        confirmBinding = DataBindingUtil.bind(view);

        // The view model must be attached before the root is set as content, so the bound values
        // are in place when the dialog is shown.
        confirmBinding.setVariable(44, viewModel);

        setContentView(confirmBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is fixed at 300 dp converted to pixels for the device; the height keeps whatever
        // the window attributes already hold.
        params.width = DensityUtils.dp2px(context, 300);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(params);
    }

}
