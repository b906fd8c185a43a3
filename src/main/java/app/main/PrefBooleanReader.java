/*
 * Function reference to SharedPreferences.getBoolean, taking (preferences, key, default) in the
 * reader shape that PrefChangeListener takes. The default must be a non-null Boolean, because it
 * is unboxed.
 */
package app.main;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PrefBooleanReader extends FunctionReferenceImpl implements Function3 {
    public static final PrefBooleanReader INSTANCE = new PrefBooleanReader();

    public PrefBooleanReader() {
        super(3, SharedPreferences.class, "getBoolean", "getBoolean(Ljava/lang/String;Z)Z", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return ((SharedPreferences) p1).getBoolean((String) p2, (Boolean) p3);
    }
}
