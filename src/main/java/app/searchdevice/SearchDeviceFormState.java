/*
 * Immutable value holding the validation outcome of the search device form: an optional username
 * error, an optional password error and a validity flag. Instances are compared by value, so two
 * states with the same three fields are equal and hash alike. Changes are made by copying, not
 * mutating. The mask constructor fills omitted arguments with null or false, while copy$default
 * fills them with the current instance's values.
 */
package app.searchdevice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data validation state of the search device form.
 */
public final class SearchDeviceFormState {
    /**
     * Both error fields are nullable Integers; the no-argument constructor leaves them null and
     * the flag false.
     */
    @Nullable
    public final Integer usernameError;
    @Nullable
    public final Integer passwordError;
    public final boolean isDataValid;

    @Nullable
    public final Integer getPasswordError() {
        return passwordError;
    }

    @Nullable
    public final Integer getUsernameError() {
        return usernameError;
    }

    public final boolean isDataValid() {
        return isDataValid;
    }

    public SearchDeviceFormState(@Nullable Integer usernameError, @Nullable Integer passwordError, boolean isDataValid) {
        this.usernameError = usernameError;
        this.passwordError = passwordError;
        this.isDataValid = isDataValid;
    }

    /**
     * Bit 1 clears usernameError, bit 2 clears passwordError and bit 4 forces isDataValid to
     * false, whatever was passed; for example mask 3 with valid true yields (null, null, true).
     */
    public SearchDeviceFormState(Integer usernameError, Integer passwordError, boolean isDataValid, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : usernameError, (mask & 2) != 0 ? null : passwordError, (mask & 4) != 0 ? false : isDataValid);
    }

    public SearchDeviceFormState() {
        this(null, null, false);
    }

    /**
     * Each set mask bit keeps the matching field from state instead of the argument; mask 5 keeps
     * usernameError and isDataValid and takes only passwordError from the call. marker is ignored.
     */
    public static SearchDeviceFormState copy$default(SearchDeviceFormState state, Integer usernameError, Integer passwordError, boolean isDataValid, int mask, Object marker) {
        return state.copy((mask & 1) != 0 ? state.usernameError : usernameError, (mask & 2) != 0 ? state.passwordError : passwordError, (mask & 4) != 0 ? state.isDataValid : isDataValid);
    }

    @NotNull
    public final SearchDeviceFormState copy(@Nullable Integer usernameError, @Nullable Integer passwordError, boolean isDataValid) {
        return new SearchDeviceFormState(usernameError, passwordError, isDataValid);
    }

    @Nullable
    public final Integer component1() {
        return usernameError;
    }

    @Nullable
    public final Integer component2() {
        return passwordError;
    }

    public final boolean component3() {
        return isDataValid;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof SearchDeviceFormState) {
                SearchDeviceFormState other = (SearchDeviceFormState) o;
                if (Intrinsics.areEqual(usernameError, other.usernameError) && Intrinsics.areEqual(passwordError, other.passwordError) && isDataValid == other.isDataValid) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines as (hash(usernameError) * 31 + hash(passwordError)) * 31 + (isDataValid ? 1 : 0),
     * with null counting as 0; for null, 2, true this gives (0 + 2) * 31 + 1 = 63.
     */
    @Override
    public int hashCode() {
        Integer usernameError = this.usernameError;
        int result = (usernameError != null ? usernameError.hashCode() : 0) * 31;
        Integer passwordError = this.passwordError;
        int combined = (result + (passwordError != null ? passwordError.hashCode() : 0)) * 31;
        int valid = this.isDataValid ? 1 : 0;
        return combined + (valid != 0 ? 1 : valid);
    }

    @Override
    @NotNull
    public String toString() {
        return "SearchDeviceFormState(usernameError=" + usernameError + ", passwordError=" + passwordError + ", isDataValid=" + isDataValid + ")";
    }

}
