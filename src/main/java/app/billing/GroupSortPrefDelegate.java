/*
 * Persists a ListSort in SharedPreferences as its enum ordinal under group_sort_type; reading
 * gives null when the key is absent or holds -1.
 */
package app.billing;

import app.property.PropertyKeys;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.model.ListSort;

public final class GroupSortPrefDelegate implements ReadWriteProperty {
    @Override
    public Object getValue(Object thisRef, KProperty property) {
        SharedPreferences preferences = (SharedPreferences) thisRef;
        Intrinsics.checkNotNullParameter(preferences, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String key = PropertyKeys.keyOf("group_sort_type", property);

        if (preferences.contains(key)) {
            int value = preferences.getInt(key, -1);
            // Position-based: a stored 0 yields the first ListSort constant, so changing the
            // constant order alters saved choices, and an ordinal beyond the last constant throws
            // ArrayIndexOutOfBoundsException.
            if (value != -1)
                return ListSort.values()[value];
        }
        return null;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        SharedPreferences preferences = (SharedPreferences) thisRef;
        Intrinsics.checkNotNullParameter(preferences, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String key = PropertyKeys.keyOf("group_sort_type", property);

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");

        // A null removes the entry, so the next getValue finds no key and returns null.
        if (value == null)
            editor.remove(key);
        else
            editor.putInt(key, ((Enum) value).ordinal());

        // apply() makes the edit visible in memory immediately while the disk write happens
        // asynchronously.
        editor.apply();
    }

    public GroupSortPrefDelegate(String key) {}
}
