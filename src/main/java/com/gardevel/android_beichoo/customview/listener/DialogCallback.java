/*
 * Lets a dialog ask its host either to close it or to submit.
 */
package com.gardevel.android_beichoo.customview.listener;

public interface DialogCallback {
    /**
     * 回调关闭界面
     */
    void dismiss();

    /**
     * 回调提交
     */
    void submit();
}
