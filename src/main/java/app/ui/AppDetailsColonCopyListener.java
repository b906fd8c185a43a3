/*
 * Dialog click handler that joins the captured spanned texts into one plain-text string and hands
 * it to the share helper, with the subtitle as title. Before joining, each text has its line
 * breaks replaced by ": ", so a two-line entry "A\nB" becomes "A: B" on one line.
 */
package app.ui;

import app.util.Share;

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannedString;

import com.alretia.appchecker.ui.FragAppDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetailsColonCopyListener implements DialogInterface.OnClickListener {
    public final FragAppDetails fragment;
    public final SpannedString[] texts;
    public final SpannedString subtitle;

    public AppDetailsColonCopyListener(FragAppDetails fragment, SpannedString[] spannedStringArray, SpannedString subtitle) {
        this.fragment = fragment;
        this.texts = spannedStringArray;
        this.subtitle = subtitle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        copyTexts(fragment, texts, subtitle, dialogInterface, i);
    }

    private static void copyTexts(FragAppDetails fragment, SpannedString[] texts, SpannedString title, DialogInterface dialogInterface, int i) {
        // requireContext throws if the fragment is no longer attached, so a click after detach
        // fails here instead of sharing.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A limit of -1 means no truncation, so "..." is never added. Entries are separated by
        // newlines with no prefix or suffix, and an empty array gives an empty string.
        String stripped = ArraysKt.joinToString(texts, "\n", "", "", -1, "...", NewlineReplacer.INSTANCE);
        Share.shareText(requireContext, stripped, "text/plain", null, title);
    }
}
