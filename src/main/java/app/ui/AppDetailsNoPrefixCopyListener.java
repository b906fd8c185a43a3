/*
 * Dialog click handler that shares the captured spanned texts as one plain-text string, titled by
 * the subtitle. Texts are joined with newlines using their default string form. Line breaks inside
 * an entry are kept, unlike the variant that passes a transform.
 */
package app.ui;

import app.util.Share;

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannedString;

import com.alretia.appchecker.ui.FragAppDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetailsNoPrefixCopyListener implements DialogInterface.OnClickListener {
    public final FragAppDetails fragment;
    public final SpannedString[] texts;
    public final SpannedString subtitle;

    public AppDetailsNoPrefixCopyListener(FragAppDetails fragment, SpannedString[] spannedStringArray, SpannedString subtitle) {
        this.fragment = fragment;
        this.texts = spannedStringArray;
        this.subtitle = subtitle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        copyTexts(fragment, texts, subtitle, dialogInterface, i);
    }

    private static void copyTexts(FragAppDetails fragment, SpannedString[] texts, SpannedString title, DialogInterface dialogInterface, int i) {
        // requireContext throws when the fragment is detached, so the share only happens while
        // attached.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A null transform means each SpannedString contributes its toString form, which drops
        // styling. A limit of -1 disables truncation, so "..." never appears.
        Share.shareText(requireContext, ArraysKt.joinToString(texts, "\n", "", "", -1, "...", null), "text/plain", null, title);
    }
}
