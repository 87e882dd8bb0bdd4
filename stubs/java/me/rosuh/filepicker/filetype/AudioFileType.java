// Stand-in for AndroidFilePicker: audio files, recognised by their extension.
package me.rosuh.filepicker.filetype;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AudioFileType implements FileType {
    private static final List<String> EXTENSIONS = Arrays.asList("mp3", "wav", "aac", "amr", "m4a", "flac", "ogg", "opus", "wma", "ape");

    @Override
    public boolean verify(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && EXTENSIONS.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
