/*
 * Shows a bundled drawable when the requested package is this app, otherwise the icon the view
 * model returns, which may suspend.
 */
package app.ui

import app.databinding.ActionsBinding
import com.alretia.appchecker.ui.FragAppDetails
import com.alretia.appcheckes.R

suspend fun loadAppIcon(fragment: FragAppDetails, binding: ActionsBinding) {
    if (fragment.args.packageName == fragment.requireContext().packageName) {
        binding.ivIcon.setImageResource(R.drawable.shmebulock)
    } else {
        binding.ivIcon.setImageDrawable(fragment.appDetailsViewModel.getAppIcon())
    }
}
