/*
 * Renders a job-intent message as a centered data-bound card showing a salary range and welfare
 * tags from the message's remote extension. The extension map is also handed to the layout as a
 * variable. The salary text and tags are reset on each bind, so a reused card never keeps the
 * previous message's values.
 */
package com.gardevel.android_beichoo.chat.item;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.binding.ChatRoomItemPostIntentBinding;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public class SalaryMessageHolder extends MessageViewHolder {
    private ChatRoomItemPostIntentBinding binding;

    public SalaryMessageHolder(View itemView, Activity activity, NimUserInfo userInfo) {
        super(itemView, activity, userInfo);
    }

    @Override
    protected View createContentView() {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_room_item_post_intent, null,
                false);
        view = binding.getRoot();
        return view;
    }

    @Override
    protected RelativeLayout.LayoutParams getLayoutParams(boolean isSend) {
        return centerLayoutParams;
    }

    @Override
    protected void bindContent(IMMessage message, boolean isSend) {
        final Map<String, Object> remoteExtension = message.getRemoteExtension();
        Object salaryFrom = remoteExtension.get("salary_from");
        // The layout reads its remaining fields straight from this map.
        binding.setMap(remoteExtension);

        // Cleared first so a message without salary_from shows no salary or tags.
        binding.salaryText.setText("");
        binding.labelsLayout.setTabArrays(new String[0]);
        if (salaryFrom != null) {
            Object salaryTo = remoteExtension.get("salary_to");
            // With only salary_from 5000 the text is "5000". With salary_to 8000 as well it
            // becomes "5000-8000".
            String salary = "" + salaryFrom + "";
            if (salaryTo != null) {
                salary = salaryFrom + "-" + salaryTo;
            }
            binding.salaryText.setText(salary);

            String welfare = (String) remoteExtension.get("welfare");
            if (!TextUtils.isEmpty(welfare)) {
                // Welfare is split on single spaces, so a value of "A B" gives the two tags "A"
                // and "B".
                String[] split = welfare.split(" ");
                binding.labelsLayout.setTabArrays(split);
            }
        }
    }
}
