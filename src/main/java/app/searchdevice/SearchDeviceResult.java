/*
 * Immutable value carrying the outcome of a device search, either a SearchDeviceUserView on
 * success or an Integer error. Nothing here enforces that exactly one is set, and the no-argument
 * constructor leaves both null. Equality and hashing are by value over the two fields.
 * copy$default builds a modified copy that keeps each field whose mask bit is set.
 */
package app.searchdevice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Search device result: success (user view) or error.
 */
public final class SearchDeviceResult {
    @Nullable
    public final SearchDeviceUserView success;
    @Nullable
    public final Integer error;

    @Nullable
    public final Integer getError() {
        return error;
    }

    @Nullable
    public final SearchDeviceUserView getSuccess() {
        return success;
    }

    public SearchDeviceResult(@Nullable SearchDeviceUserView success, @Nullable Integer error) {
        this.success = success;
        this.error = error;
    }

    /**
     * Mask bit 1 replaces success with null and bit 2 replaces error with null, ignoring the
     * passed values.
     */
    public SearchDeviceResult(SearchDeviceUserView success, Integer error, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : success, (mask & 2) != 0 ? null : error);
    }

    public SearchDeviceResult() {
        this(null, null);
    }

    public static SearchDeviceResult copy$default(SearchDeviceResult result, SearchDeviceUserView success, Integer error, int mask, Object marker) {
        return result.copy((mask & 1) != 0 ? result.success : success, (mask & 2) != 0 ? result.error : error);
    }

    @NotNull
    public final SearchDeviceResult copy(@Nullable SearchDeviceUserView success, @Nullable Integer error) {
        return new SearchDeviceResult(success, error);
    }

    @Nullable
    public final SearchDeviceUserView component1() {
        return success;
    }

    @Nullable
    public final Integer component2() {
        return error;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SearchDeviceResult) {
                SearchDeviceResult other = (SearchDeviceResult) o;
                if (Intrinsics.areEqual(success, other.success) && Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is hash(success) * 31 + hash(error), with null counting as 0; with no success and
     * error 7 it is 7. The success part relies on SearchDeviceUserView's own hashCode.
     */
    @Override
    public int hashCode() {
        SearchDeviceUserView success = this.success;
        int result = (success != null ? success.hashCode() : 0) * 31;
        Integer error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "SearchDeviceResult(success=" + success + ", error=" + error + ")";
    }

}
