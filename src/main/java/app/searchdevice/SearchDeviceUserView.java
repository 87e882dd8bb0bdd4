/*
 * Immutable value wrapping the non-null display name shown for a found device user, compared and
 * hashed by that name alone.
 */
package app.searchdevice;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * User details that are exposed to the UI
 */
public final class SearchDeviceUserView {
    @NotNull
    public final String displayName;

    @NotNull
    public final String getDisplayName() {
        return displayName;
    }

    /**
     * Rejects a null displayName with an exception before assignment, so every instance holds a
     * non-null string.
     */
    public SearchDeviceUserView(@NotNull String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
    }

    /**
     * Mask bit 1 keeps the current displayName; otherwise the argument is used, and copy then
     * repeats the null check.
     */
    public static SearchDeviceUserView copy$default(SearchDeviceUserView view, String displayName, int mask, Object marker) {
        return view.copy((mask & 1) != 0 ? view.displayName : displayName);
    }

    @NotNull
    public final SearchDeviceUserView copy(@NotNull String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        return new SearchDeviceUserView(displayName);
    }

    @NotNull
    public final String component1() {
        return displayName;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SearchDeviceUserView) {
                SearchDeviceUserView other = (SearchDeviceUserView) o;
                if (Intrinsics.areEqual(displayName, other.displayName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Equal to the String hash of displayName, which matches equals, since that also compares only
     * this field.
     */
    @Override
    public int hashCode() {
        String displayName = this.displayName;
        return displayName != null ? displayName.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "SearchDeviceUserView(displayName=" + displayName + ")";
    }

}
