/*
 * Reports a click or long click on an item, with its data and position.
 */
package com.gardevel.android_beichoo.customview.listener;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T data, int position);
    boolean onItemLongClick(View view, T data, int position);
}
