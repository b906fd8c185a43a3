/*
 * Dialog click handler that shares the captured spanned texts as one newline-joined plain-text
 * string, titled by the subtitle. Unlike the other copy listeners, each text first passes through
 * SpannedToLabelFormatter, and its output is what gets joined.
 */
package app.ui;

import app.util.Share;

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannedString;

import com.alretia.appchecker.ui.FragAppDetails;

import kotlin.jvm.internal.Intrinsics;

public final class CopyTransformListener implements DialogInterface.OnClickListener {
    public final FragAppDetails fragment;
    public final SpannedString[] texts;
    public final SpannedString subtitle;

    public CopyTransformListener(FragAppDetails fragment, SpannedString[] spannedStringArr, SpannedString subtitle) {
        this.fragment = fragment;
        this.texts = spannedStringArr;
        this.subtitle = subtitle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        copyTexts(fragment, texts, subtitle, dialogInterface, i);
    }

    private static void copyTexts(FragAppDetails fragment, SpannedString[] texts, SpannedString title, DialogInterface dialogInterface, int i) {
        // Throws if the fragment has been detached before the click.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A limit of -1 means no item limit, so all texts are joined and "..." is never appended.
        // An empty array gives an empty string.
        String stripped = ArraysKt.joinToString(texts, "\n", "", "", -1, "...", SpannedToLabelFormatter.INSTANCE);
        Share.shareText(requireContext, stripped, "text/plain", null, title);
    }
}
