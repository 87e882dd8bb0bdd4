/*
 * File picker filter that passes on only entries whose file type is an AudioFileType, so folders
 * and other files are dropped. The result is a new list and the input is left unchanged. An empty
 * input gives an empty result, and a null input fails the not-null check.
 */
package app.ui.callback;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.AbstractFileFilter;
import me.rosuh.filepicker.filetype.AudioFileType;

// Keeps only items whose f() is an m.a.a.e.a_2
public final class AsrRecordFilter extends AbstractFileFilter {
    @Override
    @NotNull
    public ArrayList<FileItemBeanImpl> doFilter(@NotNull ArrayList<FileItemBeanImpl> listData) {
        Intrinsics.checkParameterIsNotNull(listData, "listData");
        Collection<FileItemBeanImpl> filtered = new ArrayList<>();
        for (FileItemBeanImpl item : listData) {
            if (item.getFileType() instanceof AudioFileType) {
                filtered.add(item);
            }
        }
        return new ArrayList<>(filtered);
    }
}
