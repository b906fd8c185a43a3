package app.property;

import android.content.SharedPreferences;

import j.n.c.l_2;
import j.r.i_2;

public final class StringPrefKey implements j.o.a<SharedPreferences, String> {

    public final String key;

    public StringPrefKey(String key) {
        this.key = key;
    }

    @Override
    public void a(SharedPreferences sharedPreferences, i_2<?> property, String value) {
        l_2.e(sharedPreferences, "thisRef");
        l_2.e(property, "property");
        String str = e.e.b.b.b.b.v0(key, property);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        l_2.d(edit, "editor");
        // Null removes the entry. It is not stored as a value, so a later read sees the key as
        // absent.
        if (value == (String) null) {
            edit.remove(str);
        } else {
            edit.putString(str, value);
        }
        edit.apply();
    }

    @Override
    public String b(SharedPreferences sharedPreferences, i_2<?> property) {
        l_2.e(sharedPreferences, "thisRef");
        l_2.e(property, "property");
        String str = e.e.b.b.b.b.v0(key, property);
        // Missing keys read as null without calling getString.
        if (!sharedPreferences.contains(str)) {
            return (String) null;
        }
        // The null default applies only if the stored entry is not a string-compatible value.
        return sharedPreferences.getString(str, null);
    }
}
