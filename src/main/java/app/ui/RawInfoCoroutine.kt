/*
 * Reads the public instance fields of the app's ApplicationInfo by reflection and shows them in a
 * dialog. show returns early when there is no package info; otherwise it gathers name and value
 * strings, sorts them by name, styles each as a list item, and passes the items and title to the
 * share button's listener.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.core.text.buildSpannedString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alretia.appchecker.ui.FragAppDetails
import com.alretia.appcheckes.R
import java.lang.reflect.Modifier

class RawInfoCoroutine(private val details: FragAppDetails) {

    suspend fun show() {
        val pi = details.appDetailsViewModel.getPackageInfo() ?: return
        val values = mutableListOf<Pair<String, String>>()
        try {
            // A null applicationInfo throws here and the outer catch leaves values empty, so the
            // dialog still opens with no items; declaredFields also skips inherited fields.
            val theClass = pi.applicationInfo!!::class.java
            values.addAll(theClass.declaredFields.filter {
                Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers)
            }.map {
                // A field that cannot be read yields null, which toString then renders as the text
                // "null".
                val v = try {
                    it.get(pi.applicationInfo)
                } catch (e: Exception) {
                    null
                }
                // Arrays are printed element by element, for example [1, 2], rather than with the
                // default array toString.
                val vs = when (v) {
                    is Array<*> -> v.contentToString()
                    is Iterable<*> -> v.joinToString(prefix = "[", postfix = "]")
                    else -> v.toString()
                }
                it.name to vs
            })
        } catch (e: Exception) {
        }
        // Case-sensitive ordering, so uppercase field names come before lowercase ones.
        values.sortWith(FieldNameComparator())

        val display = values.map {
            SpannedString(buildSpannedString {
                // The value goes first in monospace, with the field name beneath it at
                // three-quarter size.
                append(it.second, TypefaceSpan("monospace"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append('\n')
                append(it.first, RelativeSizeSpan(0.75f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
        }.toTypedArray()

        val title = SpannedString(buildSpannedString {
            append(details.getString(R.string.btn_show_raw), RelativeSizeSpan(0.75f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append('\n')
            append(details.args.packageName, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })

        val icon = details.appDetailsViewModel.getAppIcon()

        MaterialAlertDialogBuilder(details.requireContext()).apply {
            if (icon != null) {
                setIcon(icon)
            }
            setTitle(title)
            setItems(display, null)
            setNegativeButton(R.string.btn_close, null)
            setPositiveButton(R.string.btn_share, AppDetailsNoPrefixCopyListener(details, display, title))
        }.show()
    }

    private class FieldNameComparator : Comparator<Pair<String, String>> {
        override fun compare(o1: Pair<String, String>, o2: Pair<String, String>): Int {
            return compareValues(o1.first, o2.first)
        }
    }

}
