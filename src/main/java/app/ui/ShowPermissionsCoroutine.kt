/*
 * Loads package info on the IO dispatcher and pairs each requested permission with whether its
 * grant flag bit is set. It groups the pairs into granted and not-granted sections. Each section
 * becomes one dialog item: a bold header, then that section's names sorted, in a smaller monospace
 * font. If nothing was requested, the dialog shows a message instead of items. The share button
 * receives the built sections and title.
 */
package app.ui

import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import app.base.AppDependencies
import app.billing.PackageInfoLoader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alretia.appchecker.ui.FragAppDetails
import com.alretia.appcheckes.R

suspend fun FragAppDetails.showPermissions() {
    // Requested permissions come only with GET_PERMISSIONS, which PackageInfoLoader asks for.
    val helper = EntryPointAccessors.fromApplication(requireContext(), AppDependencies::class.java).getPackageManagerHelper()
    val pi = withContext(Dispatchers.IO) { PackageInfoLoader(helper, args.packageName).load() } ?: return
    // zip stops at the shorter array, so 3 names with 2 flag entries give 2 pairs. A null flags
    // array therefore hides every permission.
    val perms = (pi.requestedPermissions ?: emptyArray<String>()).zip(
        (pi.requestedPermissionsFlags?.toTypedArray() ?: emptyArray<Int>()).map { flags ->
            flags and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0
        }
    )
    // groupBy keeps the order in which keys first appear, so the section whose state the first
    // permission has comes first. There are at most two sections.
    val permsByGrant = perms.groupBy { (_, granted) -> granted }.map { (granted, permissions) ->
        SpannableStringBuilder().apply {
            append(
                getString(
                    if (granted) R.string.permission_granted
                    else R.string.permission_not_granted
                ),
                StyleSpan(Typeface.BOLD),
                SPAN_INCLUSIVE_EXCLUSIVE
            )
            append('\n')
            // The names are collected in a separate builder and then appended as one block, so a
            // single 0.9 size span covers the whole list but not the header.
            SpannableStringBuilder().run {
                permissions.sortedWith(PermissionNameComparator()).forEachIndexed { i, (name, _) ->
                    if (i > 0) append('\n')
                    append(name, TypefaceSpan("monospace"), SPAN_INCLUSIVE_EXCLUSIVE)
                }
                this@apply.append(SpannedString(this), RelativeSizeSpan(0.9f), SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The trailing newline leaves a blank gap under each section's list.
            append('\n')
        }.let(::SpannedString)
    }.toTypedArray()

    val title = SpannableStringBuilder().apply {
        append(
            getString(R.string.btn_show_permissions),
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

        // The array is empty when no permissions were requested, or when the flags array was null
        // or empty.
        if (permsByGrant.isEmpty())
            setMessage(R.string.no_permissions_requested)
        else
            setItems(permsByGrant, null)

        setNegativeButton(R.string.btn_close, null)
        setNeutralButton(R.string.btn_share, AppDetailsPlainCopyListener(this@showPermissions, permsByGrant, title))

        show()
    }
}
