package com.gardevel.android_beichoo.adapter;

/**
 * Receives row removals and moves by position; RecentChatAdapter applies them to its account list.
 */
public interface ItemMoveCallback {
    void onItemRemove(int position);
    void onItemMove(int fromPosition, int toPosition);
}
