/*
 * Comparator that casts both elements to File and orders them by length, largest first, by
 * comparing the negated lengths.
 */
package app.main;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class FileSizeComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(-((File) t).length(), -((File) t2).length());
    }
}
