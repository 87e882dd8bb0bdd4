/*
 * Configures Glide image loading for the app: Glide calls applyOptions while building its single
 * instance, which puts the disk cache in the app's cache directory.
 */
package com.velvalia.aicloud_speech_transcriber.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

public class MyGlideModule extends AppGlideModule {

    /**
     * Placed under getCacheDir, so Android may delete cached images when storage runs low.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Disk cache named "velvalia" capped at 100 MiB (1024*1024*100 = 104857600 bytes).
        builder.setDiskCache(new DiskLruCacheFactory(context.getCacheDir().getPath(), "velvalia", 1024 * 1024 * 100));
    }
    /**
     * Leaves the registry unchanged, so Glide's default loaders and decoders apply.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
