/*
 * Models list rows as either a wrapped value (Item) or an ad slot (Ad) identified by an index.
 * Both are value types: equality and hash code depend only on the wrapped value or the index. So
 * two Ad entries with the same index are equal whatever their type argument.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListEntry<T> {
    // Constructor used by the nested subclasses
    public ListEntry(DefaultConstructorMarker marker) {
    }

    public ListEntry() {
    }

    public static final class Item<T> extends ListEntry<T> {
        public final T value;

        public Item(T value) {
            // The marker argument carries no data; null is passed.
            super(null);
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Item)) return false;
            Item<?> that = (Item<?>) other;
            // The comparison handles null, so two Items that both wrap null are equal.
            return Intrinsics.areEqual(this.value, that.value);
        }

        @Override
        public int hashCode() {
            T t = this.value;
            // A null value hashes to 0, which keeps hashCode consistent with equals in the null
            // case.
            return t == null ? 0 : t.hashCode();
        }

        @Override
        public String toString() {
            return "Item(value=" + value + ')';
        }
    }

    public static final class Ad<T> extends ListEntry<T> {
        public final int idx;

        public Ad(int idx) {
            super(null);
            this.idx = idx;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Ad)) return false;
            Ad that = (Ad) other;
            // Only the index counts, so duplicate indices produce equal entries.
            return idx == that.idx;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.idx);
        }

        @Override
        public String toString() {
            return "Ad(idx=" + this.idx + ')';
        }
    }
}
