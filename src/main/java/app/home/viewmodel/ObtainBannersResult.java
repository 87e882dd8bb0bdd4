/*
 * Holds the outcome of a banner fetch as two nullable fields, banner image data and an Integer
 * error, with value equality, hashing, copying and Kotlin-style default-argument helpers. Nothing
 * stops both fields or neither from being set, so readers must check each one. The two masked
 * helpers pick defaults bit by bit: bit 1 stands for success and bit 2 for error.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.model.BannerImgData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObtainBannersResult {
    @Nullable
    public final BannerImgData success;
    @Nullable
    public final Integer error;

    public ObtainBannersResult(@Nullable BannerImgData bannerImgData, @Nullable Integer num) {
        this.success = bannerImgData;
        this.error = num;
    }

    @Nullable
    public final BannerImgData getSuccess() {
        return this.success;
    }

    @Nullable
    public final Integer getError() {
        return this.error;
    }

    // Each set bit of the mask makes the matching argument default to null
    public ObtainBannersResult(BannerImgData bannerImgData, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 3 nulls both arguments, which is what the no-arg constructor passes. Mask
        // 1 nulls only the banner data and keeps the given error.
        this((i & 1) != 0 ? null : bannerImgData, (i & 2) != 0 ? null : num);
    }

    public ObtainBannersResult() {
        this(null, null, 3, null);
    }

    @Nullable
    public final BannerImgData component1() {
        return this.success;
    }

    @Nullable
    public final Integer component2() {
        return this.error;
    }

    @NotNull
    public final ObtainBannersResult copy(@Nullable BannerImgData success2, @Nullable Integer error2) {
        return new ObtainBannersResult(success2, error2);
    }

    // Each set bit of the mask keeps the current value instead of the argument
    public static ObtainBannersResult copy$default(ObtainBannersResult obtainBannersResult, BannerImgData bannerImgData, Integer num, int i, Object obj) {
        // Example: mask 2 takes the given banner data but keeps this instance's current error.
        if ((i & 1) != 0) {
            bannerImgData = obtainBannersResult.success;
        }
        if ((i & 2) != 0) {
            num = obtainBannersResult.error;
        }
        return obtainBannersResult.copy(bannerImgData, num);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The identity check short-circuits to true. Otherwise both fields must match, and through
        // Intrinsics.areEqual a null matches only null.
        if (this != other) {
            if (other instanceof ObtainBannersResult) {
                ObtainBannersResult it = (ObtainBannersResult) other;
                return Intrinsics.areEqual(this.success, it.success) && Intrinsics.areEqual(this.error, it.error);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BannerImgData bannerImgData = this.success;
        int result = 0;
        // The hash is 31 * hash(success) + hash(error), and null counts as 0. For example, both
        // null gives 0, and a null success with error 5 gives 5.
        int hashCode = (bannerImgData != null ? bannerImgData.hashCode() : 0) * 31;
        Integer it = this.error;
        if (it != null) {
            result = it.hashCode();
        }
        return hashCode + result;
    }

    @Override
    @NotNull
    public String toString() {
        return "ObtainBannersResult(success=" + this.success + ", error=" + this.error + ")";
    }
}
