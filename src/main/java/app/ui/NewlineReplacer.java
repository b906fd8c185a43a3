/*
 * Singleton Kotlin function object that turns a SpannedString into plain text with each newline
 * replaced by ": ". For example, "Name\nValue" becomes "Name: Value".
 */
package app.ui;

import kotlin.text.StringsKt;

import android.text.SpannedString;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewlineReplacer extends Lambda implements Function1 {
    public static final NewlineReplacer INSTANCE;

    static {
        INSTANCE = new NewlineReplacer();
    }

    @Override
    public Object invoke(Object p1) {
        SpannedString text = (SpannedString) p1;
        Intrinsics.checkNotNullParameter(text, "it");
        String obj = text.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "it.toString()");
        // The false flag asks for case-sensitive matching. Styling spans were already dropped by
        // the toString call above.
        return StringsKt.replace(obj, "\n", ": ", false);
    }

    public NewlineReplacer() {
        // Declares an arity of one argument to the Lambda base.
        super(1);
    }
}
