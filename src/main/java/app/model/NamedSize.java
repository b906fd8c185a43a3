/*
 * Holds an immutable pair of a non-null name and a long size, compared by value on both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NamedSize {
    public final String name;
    public final long size;

    public NamedSize(String name, long size) {
        // Rejecting a null name here lets hashCode call name.hashCode without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NamedSize)) return false;
        NamedSize that = (NamedSize) other;
        return (Intrinsics.areEqual(this.name, that.name)) && this.size == that.size;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Standard 31-multiplier combination, so entries with the same name but different sizes
        // usually hash differently.
        result = 31 * result + Long.hashCode(this.size);
        return result;
    }

    @Override
    public String toString() {
        return "NamedSize(name=" + name + ", size=" + size + ')';
    }
}
