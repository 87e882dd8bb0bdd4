/*
 * Request body for changing the user's region, carrying a required province and an optional city.
 */
package com.velvalia.aicloud_speech_transcriber.model.data.personalcenter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 地区更新请求体，包含省和可选的市
 */
public final class RegionUpdateBean extends UserInfoUpdateBean {
    /**
     * Public and settable to null, so the non-null checks in the constructors hold only at
     * construction time.
     */
    @Nullable
    public String city;
    @Nullable
    public String province;

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }


    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setProvince(@Nullable String province) {
        this.province = province;
    }

    public RegionUpdateBean(@NotNull String province, @NotNull String city) {
        // Delegates first, so the province is checked and stored by the single-argument
        // constructor; the city is checked and set afterwards.
        this(province);
        Intrinsics.checkParameterIsNotNull(province, "province");
        Intrinsics.checkParameterIsNotNull(city, "city");
        this.city = city;
    }

    public RegionUpdateBean(@NotNull String province) {
        Intrinsics.checkParameterIsNotNull(province, "province");
        this.province = province;
    }
}
