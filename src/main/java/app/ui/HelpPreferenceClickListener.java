/*
 * Shows the help text when its preference is clicked. It reads the raw HTML help resource as UTF-8
 * text and converts it to styled text. The result appears in a Material alert dialog with the
 * pref_help title and an OK button.
 */
package app.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.text.Charsets;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.preference.Preference;

import com.alretia.appchecker.ui.FragPreferences;
import com.alretia.appcheckes.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class HelpPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final FragPreferences fragment;

    public HelpPreferenceClickListener(FragPreferences fragPreferences) {
        this.fragment = fragPreferences;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        FragPreferences fragPreferences = this.fragment;
        Context context = fragPreferences.requireContext();
        Charset charset = Charsets.UTF_8;
        // the help page is bundled as an HTML raw resource
        InputStream openRawResource = context.getResources().openRawResource(R.raw.help);
        InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, charset);
        // 8192 is the reader's buffer size in characters.
        BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
        String helpHtml;
        // Works like Kotlin's use block: if the read fails, the reader is closed and the original
        // failure is rethrown; on success the reader is closed afterwards.
        try {
            helpHtml = TextStreamsKt.readText(reader);
        } catch (Throwable th) {
            CloseableKt.closeFinally(reader, th);
            throw th;
        }
        CloseableKt.closeFinally(reader, null);
        // Legacy HTML mode, with no image getter or tag handler.
        Spanned fromHtml = Html.fromHtml(helpHtml, Html.FROM_HTML_MODE_LEGACY, null, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragPreferences.requireContext());
        builder.setTitle(R.string.pref_help);
        builder.setMessage(fromHtml);
        // The OK button has no listener, so it only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
        // Returning true marks the click as handled.
        return true;
    }
}
