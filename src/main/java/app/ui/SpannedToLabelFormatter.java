/*
 * Stateless one-argument Kotlin function, shared through INSTANCE, that turns a SpannedString into
 * plain text with every newline replaced by ": ", so "Version\n13" becomes "Version: 13"; span
 * styling is lost in toString.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.text.SpannedString;

import kotlin.jvm.internal.Intrinsics;

public final class SpannedToLabelFormatter extends Lambda implements Function1 {
    public static final SpannedToLabelFormatter INSTANCE = new SpannedToLabelFormatter();

    public SpannedToLabelFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        SpannedString spanned = (SpannedString) it;
        Intrinsics.checkNotNullParameter(spanned, "it");
        String text = spanned.toString();
        Intrinsics.checkNotNullExpressionValue(text, "it.toString()");
        return StringsKt.replace(text, "\n", ": ", false);
    }
}
