package app.ui.callback;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Sorts by c() in descending order, because the arguments are swapped in the comparison.
 */
public final class TimeDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        return ComparisonsKt.compareValues(((m.a.a.b.c_2)t1).c(), ((m.a.a.b.c_2)t).c());
    }
}
