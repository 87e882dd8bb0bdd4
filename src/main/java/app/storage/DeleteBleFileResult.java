/*
 * Immutable value pairing a file name with the SyncRecFileDelRsp delete response returned for it.
 * Both fields must be non-null, which is checked in the constructor and in copy. Equality and
 * hashing are by value over the two fields, so they depend on SyncRecFileDelRsp's own equals and
 * hashCode.
 */
package app.storage;

import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteBleFileResult {
    @NotNull
    public final String fileName;
    @NotNull
    public final SyncRecFileDelRsp syncRecFileDelRsp;

    @NotNull
    public final SyncRecFileDelRsp getSyncRecFileDelRsp() {
        return syncRecFileDelRsp;
    }

    @NotNull
    public final String getFileName() {
        return fileName;
    }

    /**
     * Each parameter is checked for null before any field is set, so a failed check leaves no
     * partly built object.
     */
    public DeleteBleFileResult(@NotNull String fileName, @NotNull SyncRecFileDelRsp syncRecFileDelRsp) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(syncRecFileDelRsp, "syncRecFileDelRsp");
        this.fileName = fileName;
        this.syncRecFileDelRsp = syncRecFileDelRsp;
    }

    /**
     * Mask bit 1 keeps the current fileName and bit 2 keeps the current response; for mask 2 only
     * fileName comes from the call. marker is ignored.
     */
    public static DeleteBleFileResult copy$default(DeleteBleFileResult result, String fileName, SyncRecFileDelRsp syncRecFileDelRsp, int mask, Object marker) {
        return result.copy((mask & 1) != 0 ? result.fileName : fileName, (mask & 2) != 0 ? result.syncRecFileDelRsp : syncRecFileDelRsp);
    }

    @NotNull
    public final DeleteBleFileResult copy(@NotNull String fileName, @NotNull SyncRecFileDelRsp syncRecFileDelRsp) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(syncRecFileDelRsp, "syncRecFileDelRsp");
        return new DeleteBleFileResult(fileName, syncRecFileDelRsp);
    }

    @NotNull
    public final String component1() {
        return fileName;
    }

    @NotNull
    public final SyncRecFileDelRsp component2() {
        return syncRecFileDelRsp;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof DeleteBleFileResult) {
                DeleteBleFileResult other = (DeleteBleFileResult) o;
                if (Intrinsics.areEqual(fileName, other.fileName) && Intrinsics.areEqual(syncRecFileDelRsp, other.syncRecFileDelRsp)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes hash(fileName) * 31 + hash(syncRecFileDelRsp); the null branches never apply
     * because the constructor rejects nulls.
     */
    @Override
    public int hashCode() {
        String fileName = this.fileName;
        int result = (fileName != null ? fileName.hashCode() : 0) * 31;
        SyncRecFileDelRsp syncRecFileDelRsp = this.syncRecFileDelRsp;
        return result + (syncRecFileDelRsp != null ? syncRecFileDelRsp.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "DeleteBleFileResult(fileName=" + fileName + ", syncRecFileDelRsp=" + syncRecFileDelRsp + ")";
    }

}
