/*
 * Glide module that leaves builder options untouched and registers a loader factory so AvatarModel
 * values, as used for chat avatars, are loaded as InputStream data.
 */
package com.gardevel.android_beichoo.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * 自定义显示model
 */

public class CustomGlideModel implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // register ModelLoaders here.

        glide.register(AvatarModel.class, InputStream.class, new AvatarModelLoader.Factory());

    }
}
