/*
 * Holds a user's nickname, level, avatar and mobile as public fields.
 */
package com.gardevel.android_beichoo.dataModel;

public class UserBean {
    public String nickname;
    public int level;
    public String avatar;
    public String mobile;
}
