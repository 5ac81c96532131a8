package com.gardevel.android_beichoo.customview.listener;

/**
 * 关于关闭一次提交后再次提交
 */

public interface DoubleSubmitCallback {
    /**
     * 回调关闭界面
     */
    void doubleDismiss();

    /**
     * 回调第二次提交
     */
    void doubleSubmit();
}
