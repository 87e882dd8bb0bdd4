/*
 * Orders file items by last-modified time, newest first, because the second argument is compared
 * against the first; items must be FileItemBeanImpl.
 */
package app.ui.callback;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import me.rosuh.filepicker.bean.FileItemBeanImpl;

public final class RecordTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues(((FileItemBeanImpl)t1).getLastModified(), ((FileItemBeanImpl)t).getLastModified());
    }
}
