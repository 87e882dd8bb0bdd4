package com.velvalia.aicloud_speech_transcriber.utils;

import android.content.Context;

import c.b.J;

import f.d.a.d_2;
import f.d.a.f.a_2;
import f.d.a.f_2;
import f.d.a.m_2;

/**
 * Glide module; only the disk cache is customised, and no components are registered.
 */
public class MyGlideModule extends a_2 {

    @Override
    public void a(Context context, f_2 builder) {
        // Disk cache named "velvalia" capped at 100 MiB (1024*1024*100 = 104857600 bytes).
        builder.a(new f.d.a.d.b.b.f_2("velvalia", 1024 * 1024 * 100));
    }
    @Override
    public void a(@J Context context, @J d_2 glide, @J m_2 registry) {
    }
}
