/*
 * Builds four fixed folders, audio, export, doc and file, under one app folder at the root of
 * external storage, creating each on demand. It also copies files byte for byte.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

public final class StoragePaths {

    public static final StoragePaths INSTANCE = new StoragePaths();

    @NotNull
    public final String getAudioDir(@NotNull Context context) {

        File sd = Environment.getExternalStorageDirectory();
        // The path is the storage root, the app folder and "audio", joined by File.separator and
        // ending with one, so a file name can be appended directly.
        String path = sd.getAbsolutePath() + File.separator + "tingyu" + File.separator + "audio" + File.separator;
        File file = new File(path);

        // mkdirs also creates missing parents; its result is not checked, so the path comes back
        // either way.
        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }


    @NotNull
    public final String getExportDir(@NotNull Context context) {

        File sd = Environment.getExternalStorageDirectory();
        // Same layout as getAudioDir, with "export" as the last folder.
        String path = sd.getAbsolutePath() + File.separator + "tingyu" + File.separator + "export" + File.separator;
        File file = new File(path);

        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    @NotNull
    public final String getDocDir(@NotNull Context context) {
        File sd = Environment.getExternalStorageDirectory();
        // Same layout, with "doc" as the last folder.
        String path = sd.getAbsolutePath() + File.separator + "tingyu" + File.separator + "doc" + File.separator;
        File file = new File(path);

        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    @NotNull
    public final String getFileDir(@NotNull Context context) {
        File sd = Environment.getExternalStorageDirectory();
        // Same layout, with "file" as the last folder.
        String path = sd.getAbsolutePath() + File.separator + "tingyu" + File.separator + "file" + File.separator;
        File file = new File(path);

        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    /**
     * Copies through buffered streams with a 1024-byte buffer and truncates any existing destFile.
     */
    public final void copyFile(@NotNull File srcFile, @NotNull File destFile) throws IOException {
        InputStream in = new FileInputStream(srcFile);
        OutputStream out = new FileOutputStream(destFile);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out);
        byte[] buf = new byte[1024];
        int c;
        while ((c = bufferedInputStream.read(buf)) != -1) {
            bufferedOutputStream.write(buf, 0, c);
        }
        // The flush is needed because the raw streams are closed below, not the buffered ones, so
        // any unflushed bytes would be lost.
        bufferedOutputStream.flush();

        in.close();
        out.close();
    }
}
