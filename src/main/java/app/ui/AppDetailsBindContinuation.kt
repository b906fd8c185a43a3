package app.ui

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import app.data.AppEntity
import app.databinding.ActionsBinding
import app.util.AndroidVersions
import com.alretia.appchecker.ui.FragAppDetails
import com.alretia.appcheckes.R

/**
 * A null app means the package is gone, so the screen is left through the nav controller instead
 * of being bound.
 */
fun bindAppDetails(fragment: FragAppDetails, binding: ActionsBinding, app: AppEntity?) {
    fragment.M0()
    if (app == null) {
        fragment.findNavController().i()
    } else {
        binding.titleView.text = app.label
        binding.detailsBinding.apply {
            targetView.text = app.packageName
            // Category and installer rows hide when their value is null, but their text is still
            // assigned.
            lvCategory.visibility = if (app.category != null) View.VISIBLE else View.GONE
            lvCategory.text = app.category
            categoryView.text = app.versionCode.toString()
            installerView.text = app.versionName
            lvInstaller.visibility = if (app.installingPackageName != null) View.VISIBLE else View.GONE
            lvInstaller.text = app.installingPackageName
            packageView.text = app.installedDateFormatted
            sizeView.text = app.updatedDateFormatted
            minApiView.text = app.targetApiLabel
            dateView.text = app.minApiLabel
            tvFramework.visibility = if (app.framework != null) View.VISIBLE else View.GONE
            // With no framework the start icon becomes 0, which clears it.
            tvFramework.setCompoundDrawablesWithIntrinsicBounds(app.framework?.iconRes ?: 0, 0, 0, 0)
            // With no framework the bold prefix is empty, so the text starts with a space.
            val prefix = app.framework?.let { fragment.getString(it.labelRes) }.orEmpty()
            val postfix = fragment.getString(R.string.cross_platform)
            tvFramework.text = SpannedString(SpannableStringBuilder()
                    .apply {
                        append(prefix, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(' ')
                        append(postfix)
                    })
            // Shown only when is64Bit is exactly false; a null is64Bit keeps the label hidden.
            lblChrome32.visibility =
                    if (app.is64Bit == false && app.packageName in listOf(
                            "com.android.chrome",
                            "com.chrome.beta",
                            "com.chrome.canary"
                        )
                    )
                        View.VISIBLE
                    else
                        View.GONE
            // These views get the icon for the opposite API from their name: minApiView uses
            // targetApi, dateView uses minApi.
            minApiView.setIconResource(AndroidVersions.forApi(app.targetApi).iconRes)
            dateView.setIconResource(AndroidVersions.forApi(app.minApi).iconRes)

            // The bundle and native-library buttons belong to the outer binding, not
            // detailsBinding.
            binding.btnAppBundle.visibility = if (app.isAppBundle) View.VISIBLE else View.GONE
            binding.btnNativeLibs.visibility = if (app.hasNativeLibs) View.VISIBLE else View.GONE
        }
    }
}
