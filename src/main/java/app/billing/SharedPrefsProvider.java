/*
 * Single-argument function that requires a non-null input, ignores it, and returns the
 * SharedPreferences it was built with.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

// Lambda group: kind 0 serves the app sort delegate, kind 1 the group sort delegate
public final class SharedPrefsProvider extends Lambda implements Function1 {
    public final int kind;

    public final Object prefs;

    @Override
    public final Object invoke(Object res) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 ends here, and Java's throw null raises a
                // NullPointerException.
                throw null;
            }
            Intrinsics.checkNotNullParameter(res, "it");
            return (SharedPreferences) prefs;
        }
        Intrinsics.checkNotNullParameter(res, "it");
        return (SharedPreferences) prefs;
    }

    public SharedPrefsProvider(int kind, Object prefs) {
        super(1);
        this.kind = kind;
        this.prefs = prefs;
    }
}
