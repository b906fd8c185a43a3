/*
 * Keeps the app-count text in step with the system info view model. Each emitted counts value is
 * rendered as a system-app count and a user-app count, each followed by a smaller localized label.
 * The view model value is cast to SystemInfoViewModel, so any other type throws here.
 */
package app.ui

import com.alretia.appchecker.viewmodel.SystemInfoViewModel

import android.text.Spannable
import android.text.style.RelativeSizeSpan
import androidx.core.text.buildSpannedString
import app.databinding.InfoBinding
import com.alretia.appchecker.ui.FragSystemInfo
import com.alretia.appcheckes.R
import kotlinx.coroutines.flow.collectLatest

class SystemCountCollector(
    private val details: FragSystemInfo,
    private val binding: InfoBinding
) {
    suspend fun collect() = with(binding) {
        (details.systemInfoViewModel.value as SystemInfoViewModel).apply {
            // collectLatest rebuilds the full text for each new counts value.
            systemInfo.collectLatest { counts ->
                val formatter = details.getSystemInfo()
                lvAppCount.text = buildSpannedString {
                    val systemApps = formatter.appContext.getString(R.string.system_apps)
                    val userApps = formatter.appContext.getString(R.string.user_apps)
                    append(counts.systemApps.toString())
                    // A narrow no-break space keeps each label on its number's line.
                    append(
                        "\u202f" + systemApps,
                        RelativeSizeSpan(0.75f),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // With counts 12 and 40 the text reads 12, small system label, a bullet, 40,
                    // small user label.
                    append(" \u2219 ")
                    append(counts.userApps.toString())
                    append(
                        "\u202f" + userApps,
                        RelativeSizeSpan(0.75f),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
