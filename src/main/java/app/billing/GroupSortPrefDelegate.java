package app.billing;

import android.content.SharedPreferences;

import app.model.GroupSortType;

/**
 * Stores GroupSortType as its ordinal, so reordering or removing enum constants changes what saved
 * values mean.
 */
public final class GroupSortPrefDelegate implements j.o.a {
    @Override
    public Object b(Object thisRef, j.r.i_2 property) {
        SharedPreferences preferences = (SharedPreferences) thisRef;
        j.n.c.l_2.e(preferences, "thisRef");
        j.n.c.l_2.e(property, "property");
        String key = e.e.b.b.b.b.v0("group_sort_type", property);

        // A missing key and a stored -1 both read as null, meaning no group sort chosen.
        if (preferences.contains(key)) {
            int value = preferences.getInt(key, -1);
            // An ordinal beyond the current enum size throws ArrayIndexOutOfBoundsException.
            if (value != -1)
                return GroupSortType.values()[value];
        }
        return null;
    }

    @Override
    public void a(Object thisRef, j.r.i_2 property, Object value) {
        SharedPreferences preferences = (SharedPreferences) thisRef;
        j.n.c.l_2.e(preferences, "thisRef");
        j.n.c.l_2.e(property, "property");
        String key = e.e.b.b.b.b.v0("group_sort_type", property);

        SharedPreferences.Editor editor = preferences.edit();
        j.n.c.l_2.d(editor, "editor");

        // Writing null removes the key so the getter returns null again.
        if (value == null)
            editor.remove(key);
        else
            editor.putInt(key, ((Enum) value).ordinal());

        editor.apply();
    }

    public GroupSortPrefDelegate(String key) {}
}
