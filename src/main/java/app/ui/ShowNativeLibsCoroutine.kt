/*
 * Shows an app's native libraries in a dialog. Each library is one item: its name in bold, then
 * its formatted size in smaller text. The title has two lines, a small caption and then the
 * package name in bold. Nothing is shown when the package info is missing. The same items and
 * title go to the share button's listener.
 */
package app.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.billing.nativeLibraries
import app.main.TextFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alretia.appchecker.ui.FragAppDetails
import com.alretia.appcheckes.R

suspend fun FragAppDetails.showNativeLibs() {
    val pi = appDetailsViewModel.getPackageInfo() ?: return
    // Builds one styled entry per library. SpannedString turns each builder into a fixed copy, so
    // later edits cannot change the shown items.
    val libs = pi.nativeLibraries.map { lib ->
        SpannableStringBuilder().apply {
            // SPAN_INCLUSIVE_EXCLUSIVE gives each span only the text added in that call, so the
            // newline after it stays unstyled.
            append(lib.name, StyleSpan(Typeface.BOLD), SPAN_INCLUSIVE_EXCLUSIVE)
            append('\n')
            append(
                TextFormatter.DeviceInfoFormatter.formatBytes(TextFormatter.Companion, lib.size, false, 1),
                RelativeSizeSpan(0.75f),
                SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let(::SpannedString)
    }.toTypedArray()

    val title = SpannableStringBuilder().apply {
        append(
            getString(R.string.title_native_libraries_in),
            RelativeSizeSpan(0.75f),
            SPAN_INCLUSIVE_EXCLUSIVE
        )
        append('\n')
        append(args.packageName, StyleSpan(Typeface.BOLD), SPAN_INCLUSIVE_EXCLUSIVE)
    }.let(::SpannedString)

    val icon = appDetailsViewModel.getAppIcon()
    MaterialAlertDialogBuilder(requireContext()).apply {
        if (icon != null) setIcon(icon)
        setTitle(title)

        // Without a click listener the items are only displayed.
        setItems(libs, null)
        setNegativeButton(R.string.btn_close, null)
        setNeutralButton(R.string.btn_share, AppDetailsColonCopyListener(this@showNativeLibs, libs, title))

        show()
    }
}
