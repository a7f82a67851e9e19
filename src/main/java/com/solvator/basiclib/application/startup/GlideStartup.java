/*
 * Builds the Glide singleton by hand from a single FollowMeGlideModule instance, split around
 * Glide.init: the module's options go into the builder before init, and its components go into the
 * registry after init.
 */
package com.solvator.basiclib.application.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.solvator.basiclib.manager.FollowMeGlideModule;
import com.rousetime.android_startup.AndroidStartup;

/**
 * 用项目的 FollowMeGlideModule 初始化 Glide：先应用其配置（解码格式、磁盘缓存），
 * 再注册其组件（OkHttp 加载、WebP 解码）。
 */
public class GlideStartup extends AndroidStartup<Void> {

    @Nullable
    @Override
    public Void create(@NonNull Context context) {
        FollowMeGlideModule module = new FollowMeGlideModule();
        GlideBuilder builder = new GlideBuilder();
        module.applyOptions(context, builder);
        // Options must already be on the builder here, because init builds the singleton from it.
        Glide.init(context, builder);
        Glide glide = Glide.get(context);
        // get returns the instance that init just created, and its registry receives the
        // components.
        module.registerComponents(context, glide, glide.getRegistry());
        return null;
    }

    @Override
    public boolean callCreateOnMainThread() {
        return true;
    }

    @Override
    public boolean waitOnMainThread() {
        return true;
    }
}
