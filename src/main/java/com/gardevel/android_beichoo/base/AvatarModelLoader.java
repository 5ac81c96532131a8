package com.gardevel.android_beichoo.base;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * Loads an AvatarModel's stream. The avatar is either a full URL, used as it is, or an object key
 * of the photo store, resolved against the store's endpoint and bucket (MyApplication.ossEndpoint and
 * ossBucket). An empty avatar, or a key while the store is unknown, fails to the error image.
 */
public class AvatarModelLoader extends BaseGlideUrlLoader<AvatarModel> {

    public AvatarModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        super(urlLoader);
    }

    @Override
    protected String getUrl(AvatarModel model, int width, int height) {
        String avatar = model.getAvatar();
        if (TextUtils.isEmpty(avatar) || avatar.startsWith("http://") || avatar.startsWith("https://")) {
            return avatar;
        }
        if (TextUtils.isEmpty(MyApplication.ossEndpoint) || TextUtils.isEmpty(MyApplication.ossBucket)) {
            return null;
        }
        return MyApplication.ossEndpoint + "/" + MyApplication.ossBucket + "/" + avatar;
    }

    public static class Factory implements ModelLoaderFactory<AvatarModel, InputStream> {

        @Override
        public ModelLoader<AvatarModel, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new AvatarModelLoader(factories.buildModelLoader(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
