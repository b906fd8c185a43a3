/*
 * Delegate that keeps a nullable String in the SharedPreferences passed as the owner, under the
 * name from PropertyKeys.keyOf(key, property). Assigning null removes the entry instead of storing
 * a null.
 */
package app.property;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class StringPrefKey implements ReadWriteProperty<SharedPreferences, String> {

    public final String key;

    public StringPrefKey(String key) {
        this.key = key;
    }

    @Override
    public void setValue(SharedPreferences sharedPreferences, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String str = PropertyKeys.keyOf(key, property);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // Removing the entry means contains reports false afterward, so getValue returns null.
        if (value == (String) null) {
            edit.remove(str);
        } else {
            edit.putString(str, value);
        }
        edit.apply();
    }

    @Override
    public String getValue(SharedPreferences sharedPreferences, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String str = PropertyKeys.keyOf(key, property);
        // A missing entry returns null here; getString's null default gives the same result when
        // the entry exists but holds no string.
        if (!sharedPreferences.contains(str)) {
            return (String) null;
        }
        return sharedPreferences.getString(str, null);
    }
}
