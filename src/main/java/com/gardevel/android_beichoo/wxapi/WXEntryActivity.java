/*
 * Empty subclass that inherits all behaviour from the Umeng WeChat callback activity.
 */
package com.gardevel.android_beichoo.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
