package com.velvalia.aicloud_speech_transcriber.model.data.audio;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import me.rosuh.filepicker.bean.FileItemBeanImpl;

/** Audio files on the phone: the media store's, or those in one folder. */
public final class AudioTransRepository {
    public ArrayList<FileItemBeanImpl> getAllAudioFile(ContentResolver resolver) {
        ArrayList<FileItemBeanImpl> list = new ArrayList<>();
        // Only the DATA column, the file path, is read. Rows whose path is no longer a regular
        // file are skipped.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
        // A null cursor from the resolver gives an empty list rather than an error.
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(0));
            if (file.isFile()) list.add(new FileItemBeanImpl(file));
        }
        cursor.close();
        return list;
    }

    public ArrayList<FileItemBeanImpl> getAudioFile(String path) {
        ArrayList<FileItemBeanImpl> list = new ArrayList<>();
        // The result is null when the path is not a readable directory, and that gives an empty
        // list. Subfolders are not searched.
        File[] files = new File(path).listFiles();
        if (files == null) return list;
        for (File file : files) {
            FileItemBeanImpl item = new FileItemBeanImpl(file);
            // This keeps only entries whose file type is non-null. It does not filter by isFile as
            // the media-store query does.
            if (item.getFileType() != null) list.add(item);
        }
        return list;
    }
}
