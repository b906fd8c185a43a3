/*
 * Delegate that reads and writes one entry of a SavedStateHandle. The entry is named by key, or by
 * the property's name when key is null. thisRef is only null-checked, so every owner using the
 * same instance shares one entry.
 */
package app.savedstate;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStateProperty implements ReadWriteProperty<Object, Object> {

    public final String key;
    public final SavedStateHandle store;

    public SavedStateProperty(String key, SavedStateHandle store) {
        this.key = key;
        this.store = store;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SavedStateHandle store = this.store;
        String str = key;
        // A null key falls back to property.getName(). Reads use the same fallback, so both sides match.
        if (str == null) {
            str = property.getName();
        }
        // SavedStateHandle accepts only values it can place in a Bundle; other types make set
        // throw.
        store.set(str, value);
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SavedStateHandle store = this.store;
        String str = key;
        if (str == null) {
            str = property.getName();
        }
        // A missing entry returns null, and the caller must cast the untyped result.
        return store.get(str);
    }
}
