/*
 * Shows a bottom-anchored or centered custom dialog, a single-line text entry dialog built on the
 * centered one, and a photo-picking bottom sheet. The bottom and centered dialogs share the static
 * currentDialog, so only one of them is tracked at a time. Opening a new one dismisses the one
 * still showing. The shared dismissListener runs a pending dismissTask once and then releases the
 * reference. The bottom sheet is built separately and never stored in currentDialog.
 */
package com.gardevel.android_beichoo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.viewmodel.PhotoPickHandler;

public class DialogUtils {

    /**
     * The one dialog opened through popupBottomDialog or createCenterDialog; it is null once that
     * dialog has been dismissed through dismissListener.
     */
    private static Dialog currentDialog;
    /**
     * A one-shot action that callers may set before a tracked dialog closes; dismissListener runs
     * it on the next dismissal and then clears it.
     */
    public static Runnable dismissTask;

    public static DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // The task is cleared after it runs, so a later dismissal does not repeat it.
            if (DialogUtils.dismissTask != null) {
                DialogUtils.dismissTask.run();
                DialogUtils.dismissTask = null;
            }

            // The identity check stops a dismissal event from an already replaced dialog from
            // clearing the reference to its replacement.
            if (DialogUtils.currentDialog == dialog) {
                DialogUtils.currentDialog.setOnDismissListener(null);
                DialogUtils.currentDialog = null;
            }
        }
    };

    /**
     * 自定义一个dialog
     */
    public static Dialog popupBottomDialog(View view, Context context) {
        // Dismissing the previous dialog fires dismissListener for it, which may run a pending
        // dismissTask.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
        currentDialog = new Dialog(context);
        // The title feature has to be requested before the dialog is shown and gets content;
        // otherwise Android rejects the request.
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is set up after show(), so gravity, animation, background, content and size
        // all apply to the live window.
        currentDialog.show();

        Window window = currentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        // 设置显示动画
        window.setWindowAnimations(R.style.dialogWindowAnim);

        // A transparent window background lets the content view's own shape and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width comes from MyApplication.screenWidth, not the screen; height wraps the content.
        lp.width = MyApplication.screenWidth;
        window.setAttributes(lp);
        currentDialog.setOnDismissListener(dismissListener);
        return currentDialog;
    }

    public interface DialogCallback {
        /**
         * 点掉Dialog时做的清除操作
         */
        void dissmiss();

        void submit(String content, String eventKey);

    }

    public static Dialog createSingleEidtDialog(final Context context, String dialogTitle, String title, String hint,
            String content, final DialogCallback callBack) {
        return createSingleEidtDialog(context, dialogTitle, title, hint, content, 0, callBack);
    }

    public static Dialog createSingleEidtDialog(final Context context, String dialogTitle, String title, String hint,
            String content, int type, final DialogCallback callBack) {
        View singleDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_single_layout, null);
        if (dialogTitle != null) {
            ((TextView) singleDialogView.findViewById(R.id.title)).setText(dialogTitle);
        }
        if (title != null) {
            ((TextView) singleDialogView.findViewById(R.id.tv_name)).setText(title);
        }
        final EditText input = (EditText) singleDialogView.findViewById(R.id.input);
        // Whitespace-only content such as "  " splits into zero parts, so the hint is used
        // instead. An empty string splits into one empty part, so it is set as the text and no
        // hint is set.
        if (content != null && content.split(" ").length > 0) {
            input.setText(content);
            // Places the cursor after the existing text so typing appends.
            input.setSelection(content.length());
        } else if (hint != null) {
            input.setHint(hint);
        }
        // A type of 0 keeps the input type defined in the layout; the five-argument overload
        // always passes 0.
        if (type != 0) {
            input.setInputType(type);
        }
        singleDialogView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The event key is always null from this dialog.
                    callBack.submit(input.getText().toString(), null);
                }
                // Closes through dialogDismiss, so dismissListener still clears currentDialog.
                dialogDismiss();
            }
        });
        singleDialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.dissmiss();
                }
                dialogDismiss();
            }
        });
        // The height is 225 density-independent units in pixels. For example, with a screen
        // density of 2.0 it is 450 px.
        return createCenterDialog(context, singleDialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (225 * MyApplication.screenDensity));
    }

    /**
     * 自定义一个中间弹出的dialog
     */
    public static Dialog createCenterDialog(Context context, View view, int width, int height) {
        // A null view returns null and leaves any dialog that is showing untouched.
        if (view == null) {
            return null;
        }
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;

        }
        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.show();

        Window window = currentDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        currentDialog.setOnDismissListener(dismissListener);
        return currentDialog;
    }

    /**
     * 将当前dialog dismiss 但不清除
     */
    public static void dialogDismiss() {
        // Only dismisses; dismissListener is what clears currentDialog afterwards.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    public static void showPickPhotoBottomDialog(Activity context) {
        // This sheet is never stored in currentDialog, so dialogDismiss and dismissListener have
        // no effect on it.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = View.inflate(context, R.layout.change_photo_bottom, null);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        // The handler receives the sheet and the activity so it can act on the picked option and
        // close the sheet.
        PhotoPickHandler photoPickHandler = new PhotoPickHandler(dialog, context);
        binding.setVariable(44, photoPickHandler);
        dialog.setContentView(view);
        // The sheet wraps the content view in its own parent, whose layout params and behavior are
        // adjusted here.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with zero specs (UNSPECIFIED) gives the view's natural height, so the peek
        // height shows the whole content.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Leaves an 8 dp gap on the left and right of the sheet.
        params.setMargins(DensityUtils.dp2px(context, 8), 0, DensityUtils.dp2px(context, 8), 0);
        parent.setLayoutParams(params);
        // Clears the sheet container's default background so only the layout's own background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
        dialog.show();
    }
}
