/*
 * Function that returns the SharedPreferences given at construction for any argument, so every
 * owner maps to the same preferences; a null argument throws.
 */
package app.property;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;


public final class PreferencesProvider extends Lambda implements Function1 {

    public final SharedPreferences prefs;

    public PreferencesProvider(SharedPreferences sharedPreferences) {
        super(1);
        prefs = sharedPreferences;
    }

    @Override
    public final SharedPreferences invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return prefs;
    }
}
