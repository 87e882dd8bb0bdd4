/*
 * Comparator over file-picker items that sorts them by last-modified time.
 */
package app.ui.callback;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import me.rosuh.filepicker.bean.FileItemBeanImpl;

// Orders items newest first.
public final class TimestampComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // The arguments are swapped, so o2 is compared with o1. Times 200 and 100 give a negative
        // result, and 200 sorts first. An element that is not a FileItemBeanImpl fails the cast.
        return ComparisonsKt.compareValues(Long.valueOf(((FileItemBeanImpl) o2).getLastModified()), Long.valueOf(((FileItemBeanImpl) o1).getLastModified()));
    }
}
