/*
 * Orders NamedSize elements by size, largest first, by swapping the arguments to compareValues.
 * Any other element type fails the cast.
 */
package app.main;

import kotlin.comparisons.ComparisonsKt;

import app.model.NamedSize;

import java.util.Comparator;

public final class PackageSizeComparator<T> implements Comparator<T> {

    public PackageSizeComparator() {
    }

    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((NamedSize) t2).size, ((NamedSize) t).size);
    }
}
