/*
 * Chat row whose content is a text view. bindContent picks the text from the message or its
 * extension type, sizes the bubble to fit the text up to 240 dp, and turns the first phone number
 * found into a colored link that places a call.
 */
package com.gardevel.android_beichoo.chat.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.view.me.activity.P2PChatRoomActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextMessageViewHolder extends MessageViewHolder {

    /**
     * Matches 3+8, 4+7 or 4+8 digits joined by a hyphen, or 11 digits in a row. Only the first
     * match in a message is used.
     */
    public static Pattern PHONE_PATTERN = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7,8}|\\d{11}");
    private String phoneNumber;

    public TextMessageViewHolder(View itemView, Activity activity, NimUserInfo userInfo) {
        super(itemView, activity, userInfo);
    }

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.chat_room_item_text, null);
    }

    @Override
    protected RelativeLayout.LayoutParams getLayoutParams(boolean self) {
        return self ? rightLayoutParams : leftLayoutParams;
    }

    @Override
    protected void bindContent(IMMessage message, boolean isMe) {
        // Cleared first because holders are reused, so a click never dials a number from a
        // previously bound message.
        phoneNumber = null;
        String result = "";

        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null) {
            // When an extension exists, the message body is ignored and only a known type yields
            // text.
            String type = (String) remoteExtension.get("type");
            if (type != null) {
                // The name comes from the current contact on the chat screen, not from this
                // holder's userInfo.
                String userName = P2PChatRoomActivity.currentContact.userInfo.getName();
                if (TextUtils.isEmpty(userName)) {
                    userName = "未知用户";
                }

                // An unknown or missing type leaves the empty string, which becomes the
                // unknown-message label below.
                switch (type) {
                    case "request_phone":
                        result =  "你向" + userName + "索要了联系方式";
                            break;
                    case "request_resume":
                        result =  "你向" + userName + "索要了简历";
                        break;
                }
            }
        } else {
            result = message.getContent();
            if (result == null) {
                result = "消息出错";
            }
        }

        // Also catches an empty message body.
        if (result.length() == 0) {
            result = "未知消息";
        }

        // The padding was set in bindData just before this call, so it is included in the width.
        int leftPadding = contentView.getPaddingLeft();
        int rightPadding = contentView.getPaddingRight();
        float width = leftPadding + measureText(result, (TextView) contentView) + rightPadding;  // 计算消息长度

        // 消息超过最大宽度时，显示到240dp就不够了，TextView会自行换行
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Width is text plus padding, capped at 240 dp. At density 2 with 30 px padding each side,
        // 200 px of text gives 260 px, while 500 px of text gives 560 px, which is capped to 480
        // px.
        if (width < 240 * MyApplication.screenDensity) {
            layoutParams.width = (int) width;
        } else {
            layoutParams.width = (int) (240 * MyApplication.screenDensity);
        }
        contentView.setLayoutParams(layoutParams);

        // Only the first match is used. For "call 123-45678901", the 3+8 form matches and the link
        // covers exactly those twelve characters.
        Matcher matcher = PHONE_PATTERN.matcher(result);
        boolean find = matcher.find();

        CharSequence charSequence = result;
        if (find) {
            SpannableString spannableString = new SpannableString(result);
            phoneNumber = (String) result.subSequence(matcher.start(), matcher.end());

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Log.i("IM_TEST", "onClick: ");
                    if (phoneNumber != null) {
                        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        activity.startActivity(phoneIntent);
                    }
                }

            }, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The link text is colored because ClickableSpan's default styling is replaced by this
            // foreground span.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1C9FFF")), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            charSequence = spannableString;
        }

        ((TextView)contentView).setText(charSequence);
        // A movement method is needed for the ClickableSpan to receive taps; it is only set when a
        // number was found.
        if (find) {
            ((TextView)contentView).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 根据所设置的字体计算文字宽度
     * @param text 文字内容
     * @param textView contentView
     * @return     返回文字宽度
     */
    private float measureText(String text, TextView textView) {
        TextPaint paint = textView.getPaint();
        // The paint's size is synced with the view's text size before measuring.
        paint.setTextSize(textView.getTextSize());
        return paint.measureText(text);
    }
}
