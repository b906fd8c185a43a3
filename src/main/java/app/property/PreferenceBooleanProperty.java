/*
 * Delegate that keeps a nullable Boolean in the SharedPreferences passed as the owner. The entry
 * name comes from PropertyKeys.keyOf(key, property). Three states are kept apart: null removes the
 * entry, and a missing entry reads back as null rather than false.
 */
package app.property;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceBooleanProperty implements ReadWriteProperty<SharedPreferences, Boolean> {

    public final String key;

    public PreferenceBooleanProperty(String key) {
        this.key = key;
    }

    @Override
    public void setValue(SharedPreferences sharedPreferences, KProperty<?> property, Boolean value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String str = PropertyKeys.keyOf(key, property);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        if (value == (Boolean) null) {
            edit.remove(str);
        } else {
            edit.putBoolean(str, value.booleanValue());
        }
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // a later read sees the new value.
        edit.apply();
    }

    @Override
    public Boolean getValue(SharedPreferences sharedPreferences, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String str = PropertyKeys.keyOf(key, property);
        // Without this check, getBoolean's false default would make a missing entry look the same
        // as a stored false.
        if (!sharedPreferences.contains(str)) {
            return (Boolean) null;
        }
        return Boolean.valueOf(sharedPreferences.getBoolean(str, false));
    }
}
