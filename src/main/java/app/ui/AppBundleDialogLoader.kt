/*
 * Builds and shows a dialog listing the installed app's split APKs by name and file size,
 * largest-first or as PackageSizeComparator orders them. The package info comes from the details
 * view model, and the loader stops early if it is missing. Each split becomes a two-line spanned
 * item, and the title pairs a small label with the bold package name. The same items and title go
 * to the share button's CopyTransformListener, so the shared text matches the displayed list.
 */
package app.ui

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString
import app.model.NamedSize
import app.main.PackageSizeComparator
import app.main.TextFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alretia.appchecker.ui.FragAppDetails
import com.alretia.appcheckes.R
import java.io.File

class AppBundleDialogLoader(
    private val details: FragAppDetails
) {
    suspend fun load() {
        // With no package info, no dialog is shown.
        val packageInfo = details.appDetailsViewModel.getPackageInfo() ?: return

        // Split APKs of the app bundle with their file sizes
        val bundleNames = when {
            // Split data is read only on Android O and newer, and older releases get an empty
            // list.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                try {
                    packageInfo.applicationInfo
                        ?.run {
                            // zip pairs names and paths by index and stops at the shorter array,
                            // so a missing array yields no items. File.length gives bytes and
                            // returns 0 for a missing file.
                            splitNames.orEmpty().zip(splitSourceDirs.orEmpty()) { name: String, src ->
                                NamedSize(name, File(src).length())
                            }
                                .sortedWith(PackageSizeComparator())
                        }
                        ?: emptyList()
                } catch (_: Exception) {
                    // Any failure while reading or sorting drops the whole list, not just the bad
                    // entry.
                    emptyList()
                }
            }

            else -> emptyList()
        }

        // Item text is the bold split name, a line break, then the size formatted with one decimal
        // place at three-quarter size.
        val bundleItems = bundleNames
            .map { ns ->
                buildSpannedString {
                    append(
                        ns.name,
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append('\n')
                    append(
                        TextFormatter.DeviceInfoFormatter.formatBytes(TextFormatter.Companion, ns.size, false, 1),
                        RelativeSizeSpan(0.75f),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            .toTypedArray()

        val bundleTitle = buildSpannedString {
            append(
                details.getString(R.string.btn_show_bundle),
                RelativeSizeSpan(0.75f),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append('\n')
            append(
                details.args.packageName,
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val bundleIcon = details.appDetailsViewModel.getAppIcon()

        details
            .requireContext()
            .let(::MaterialAlertDialogBuilder)
            .also { builder ->
                bundleIcon?.let { builder.setIcon(it) }
                builder.setTitle(bundleTitle)
                // A null item listener gives the rows no click action of their own.
                builder.setItems(bundleItems, null)
                builder.setNegativeButton(R.string.btn_close, null)
                // Sharing receives the exact spans shown in the dialog.
                builder.setPositiveButton(
                    R.string.btn_share,
                    CopyTransformListener(details, bundleItems, bundleTitle)
                )
            }
            .show()
    }
}
