package app.property;

import android.content.SharedPreferences;

import j.n.c.l_2;
import j.r.i_2;

public final class PreferenceBooleanProperty implements j.o.a<SharedPreferences, Boolean> {

    public final String key;

    public PreferenceBooleanProperty(String key) {
        this.key = key;
    }

    @Override
    public void a(SharedPreferences sharedPreferences, i_2<?> property, Boolean value) {
        l_2.e(sharedPreferences, "thisRef");
        l_2.e(property, "property");
        // The same key expression is used for reads and writes, so both reach the same entry.
        String str = e.e.b.b.b.b.v0(key, property);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        l_2.d(edit, "editor");
        // A null value removes the entry rather than storing one, so null reads back as absent.
        if (value == (Boolean) null) {
            edit.remove(str);
        } else {
            edit.putBoolean(str, value.booleanValue());
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }

    @Override
    public Boolean b(SharedPreferences sharedPreferences, i_2<?> property) {
        l_2.e(sharedPreferences, "thisRef");
        l_2.e(property, "property");
        String str = e.e.b.b.b.b.v0(key, property);
        // An absent key yields null, so the false default below is reached only when the key
        // exists.
        if (!sharedPreferences.contains(str)) {
            return (Boolean) null;
        }
        return Boolean.valueOf(sharedPreferences.getBoolean(str, false));
    }
}
