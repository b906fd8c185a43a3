package app.billing;

import android.content.SharedPreferences;

// Lambda group: kind 0 serves the app sort delegate, kind 1 the group sort delegate
public final class SharedPrefsProvider extends j.n.c.m_2 implements j.n.b.l_2 {
    public final int kind;

    public final Object prefs;

    @Override
    public final Object m(Object res) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Only kinds 0 and 1 are built by AppPreferences; any other kind fails here.
                throw null;
            }
            j.n.c.l_2.e(res, "it");
            return (SharedPreferences) prefs;
        }
        j.n.c.l_2.e(res, "it");
        return (SharedPreferences) prefs;
    }

    public SharedPrefsProvider(int kind, Object prefs) {
        super(1);
        this.kind = kind;
        this.prefs = prefs;
    }
}
