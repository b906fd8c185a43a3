/*
 * Function reference to SharedPreferences.getInt, taking (preferences, key, default) in the reader
 * shape that PrefChangeListener takes.
 */
package app.main;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntPrefReader extends FunctionReferenceImpl implements Function3 {
    public static final IntPrefReader INSTANCE = new IntPrefReader();

    public IntPrefReader() {
        super(3, SharedPreferences.class, "getInt", "getInt(Ljava/lang/String;I)I", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The default may be any Number; it is narrowed with intValue.
        return ((SharedPreferences) p1).getInt((String) p2, ((Number) p3).intValue());
    }
}
