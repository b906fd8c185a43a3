/*
 * Fills the app-details screen from one AppEntity, or leaves the screen when the entity is null.
 * Plain rows copy entity fields, optional rows are hidden when their value is null, and the API
 * rows also get an Android version icon.
 */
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
import app.main.AndroidVersions
import com.alretia.appchecker.ui.FragAppDetails
import com.alretia.appcheckes.R

fun bindAppDetails(fragment: FragAppDetails, binding: ActionsBinding, app: AppEntity?) {
    // Runs before the null check so the postponed transition resumes on both paths.
    fragment.startPostponedEnterTransition()
    if (app == null) {
        // A null app pops this screen instead of binding anything.
        fragment.findNavController().navigateUp()
    } else {
        binding.tvName.text = app.label
        binding.values.apply {
            lvPackageName.text = app.packageName
            lvCategory.visibility = if (app.category != null) View.VISIBLE else View.GONE
            lvCategory.text = app.category
            lvVersionCode.text = app.versionCode.toString()
            lvVersionName.text = app.versionName
            lvInstaller.visibility = if (app.installingPackageName != null) View.VISIBLE else View.GONE
            lvInstaller.text = app.installingPackageName
            // Each value is cast, so a value that is not a CharSequence throws ClassCastException.
            lvInstalled.text = app.installedDateText.value as CharSequence
            lvLastUpdate.text = app.lastUpdatedText.value as CharSequence
            lvTargetApi.text = app.targetApiLabel.value as CharSequence
            lvMinApi.text = app.minApiLabel.value as CharSequence
            tvFramework.visibility = if (app.framework != null) View.VISIBLE else View.GONE
            // Resource id 0 sets no drawable, so a null framework clears the start icon.
            tvFramework.setCompoundDrawablesWithIntrinsicBounds(app.framework?.iconRes ?: 0, 0, 0, 0)
            val prefix = app.framework?.let { fragment.getString(it.labelRes) }.orEmpty()
            val postfix = fragment.getString(R.string.cross_platform)
            // With a framework label L this reads bold L, a space, then the cross_platform string;
            // the exclusive span keeps the later appends unbolded.
            tvFramework.text = SpannedString(SpannableStringBuilder()
                    .apply {
                        append(prefix, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(' ')
                        append(postfix)
                    })
            // Visible only when is64Bit is exactly false and the package is one of the three
            // listed Chrome packages; a null is64Bit hides it.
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
            // findVersion maps the API level to a version entry whose icon decorates the row.
            lvTargetApi.setIconResource(AndroidVersions.INSTANCE.findVersion(app.targetApi).icon)
            lvMinApi.setIconResource(AndroidVersions.INSTANCE.findVersion(app.minApi).icon)

            // The bundle and native-library buttons belong to the outer binding, not values.
            binding.btnAppBundle.visibility = if (app.isAppBundle) View.VISIBLE else View.GONE
            binding.btnNativeLibs.visibility = if (app.hasNativeLibs) View.VISIBLE else View.GONE
        }
    }
}
