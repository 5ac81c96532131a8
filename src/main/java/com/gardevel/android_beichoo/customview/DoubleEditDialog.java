/*
 * Shows a fixed-width dialog with two text inputs bound to an InputDialogViewModel, and returns
 * the entered values through that view model. Construction inflates and binds the layout; show()
 * first pushes pending binding values into the views, then displays the dialog and places the
 * cursor at the end of the first field. The getters read the view model rather than the views, so
 * they return whatever the binding has written into it.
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
import com.gardevel.android_beichoo.binding.DialogEditDoubleBinding;
import com.gardevel.android_beichoo.utils.DensityUtils;
import com.gardevel.android_beichoo.viewmodel.dialog.InputDialogViewModel;

public class DoubleEditDialog extends Dialog {
    private DialogEditDoubleBinding doubleEditBinding;
    private InputDialogViewModel viewModel;

    public DoubleEditDialog(Context context, InputDialogViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    public DoubleEditDialog(Context context, int themeResId, InputDialogViewModel viewModel) {
        super(context, themeResId);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    protected DoubleEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                               InputDialogViewModel viewModel) {
        super(context, cancelable, cancelListener);
        this.viewModel = viewModel;
        initDialog(context, viewModel);
    }

    private void initDialog(Context context, InputDialogViewModel viewModel) {
        View view = View.inflate(context, R.layout.dialog_edit_double, null);
        doubleEditBinding = DataBindingUtil.bind(view);
        doubleEditBinding.setVariable(44, viewModel);

        setContentView(doubleEditBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dp2px(context, 300);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // Flushes bound values into the EditTexts now, so the first field already holds the view
        // model's text when the selection below is set to its length; a selection past the current
        // text length would throw.
        doubleEditBinding.executePendingBindings();
        super.show();
        // With no first value the cursor and focus are left alone; a first value of "abc" puts the
        // cursor at index 3, after the last character.
        if (viewModel.getFEtValue() != null) {
            doubleEditBinding.etFirst.setSelection(viewModel.getFEtValue().length());
            doubleEditBinding.etFirst.requestFocus();
        }
    }

    public String getFirstTxt() {
        return viewModel.getFEtValue();
    }

    public String getSecondTxt() {
        return viewModel.getSEtValue();
    }

}
