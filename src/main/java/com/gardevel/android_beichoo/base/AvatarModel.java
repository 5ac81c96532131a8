/*
 * Wraps one avatar URL string as its own type so image loading can route it to a dedicated loader;
 * toString returns the bare URL.
 */
package com.gardevel.android_beichoo.base;

public class AvatarModel {

    private String avatarUrl;

    public String getAvatar() {
        return avatarUrl;
    }

    public void setAvatar(String avatar) {
        this.avatarUrl = avatar;
    }

    public AvatarModel(String avatar) {

        this.avatarUrl = avatar;
    }

    @Override
    public String toString() {
        return avatarUrl;
    }
}
