/*
 * Receives a dialog's outcome through one method per button, confirm or cancel.
 */
package com.gardevel.android_beichoo.customview.listener;

public interface ConfirmCallback {
    /**
     * 点击对话框确认按钮回调
     */
    void onSure();

    /**
     * 点击对话框取消按钮回调
     */
    void onCancel();
}
