package app.property;

import android.content.SharedPreferences;

import j.n.b.l_2;
import j.n.c.m_2;

public final class StringPrefDelegate extends m_2 implements l_2 {

    public final SharedPreferences $prefs;

    public StringPrefDelegate(SharedPreferences sharedPreferences) {
        super(1);
        $prefs = sharedPreferences;
    }

    @Override
    public final SharedPreferences m(Object obj) {
        j.n.c.l_2.e(obj, "it");
        return $prefs;
    }
}
