package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannedString;

import com.alretia.appchecker.ui.FragAppDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies all texts, one per line, after mapping each through the label formatter, with the
 * subtitle as title.
 */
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
        Context requireContext = fragment.A0();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Joins the texts with a line break between them; an empty array yields an empty string.
        String stripped = e.e.b.b.b.b.R0(texts, "\n",
                null, null, 0, null, SpannedToLabelFormatter.INSTANCE, 30);
        // Shares the joined text as plain text.
        e.e.b.b.b.b.w1(requireContext, stripped, "text/plain", null, title);
    }
}
