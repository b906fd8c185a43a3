package com.alretia.appchecker.ui

import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.ui.AppDetailsArgs
import app.ui.BaseAppDetailsFragment
import com.alretia.appchecker.databinding.FragAppDetailsBinding
import com.alretia.appchecker.viewmodel.AppDetailsViewModel
import com.alretia.appchecker.viewmodel.MainViewModel
import com.alretia.appcheckes.R
import e.e.b.b.i0.j_2
import e.e.b.b.i0.k_2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class FragAppDetails : BaseAppDetailsFragment<FragAppDetailsBinding>(binding = FragAppDetailsBinding::inflate) {

    private val layoutId: Int = R.menu.app_details

    private val mainViewModelLazy = activityViewModels<MainViewModel>()

    private val argsLazy = navArgs<AppDetailsArgs>()

    private val appDetailsViewModelLazy = viewModels<AppDetailsViewModel>()

    private val args: AppDetailsArgs
        get() = argsLazy.value

    private val mainViewModel: MainViewModel
        get() = mainViewModelLazy.value

    private val appDetailsViewModel: AppDetailsViewModel
        get() = appDetailsViewModelLazy.value

    init {
        enterTransition = k_2()
        exitTransition = k_2()
        sharedElementEnterTransition = j_2().apply {
            N = 2
            J = R.id.navHost
            M = 0
        }
    }

    override fun onBindingCreated(binding: FragAppDetailsBinding) {
        // The enter transition stays postponed until something resumes it, so the shared-element
        // animation can run after the views are ready.
        postponeEnterTransition()
        // Transition names are taken from the package name and must match the names set on the
        // source screen, or the shared-element transition finds no counterpart.
        binding.root.transitionName = args.packageName
        binding.ivIcon.transitionName = "${args.packageName}.icon"
        binding.apply {
            btnAppBundle.setOnClickListener {
                btnAppBundle.launchAppBundleDetails(this@FragAppDetails)
            }
            btnManifest.setOnClickListener {
                btnManifest.launchAppManifest(this@FragAppDetails)
            }
            btnNativeLibs.setOnClickListener {
                btnNativeLibs.launchNativeLibs(this@FragAppDetails)
            }
            btnPermissions.setOnClickListener {
                btnPermissions.launchAppPermissions(this@FragAppDetails)
            }
            btnRawInfo.setOnClickListener {
                btnRawInfo.launchRawApkInfo(this@FragAppDetails)
            }
        }

        launchInLifecycleScope {
            appDetailsViewModel.appIcon.collect {
                binding.ivIcon.setImageDrawable(it.value)
            }
        }

        // Collection restarts each time the view reaches STARTED, so the live update and values
        // are registered again for each emitted package.
        viewLifecycleOwner.launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            appDetailsViewModel.apply {
                packageFlow.onEach {
                    binding.registerLiveUpdate(it)
                    binding.tvName.text = getAppName(it)
                    binding.registerValues(this@FragAppDetails, it)
                }.collect()
            }
        }

        viewLifecycleOwner.launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            combine(
                mainViewModel.premiumFeaturesFlow,
                mainViewModel.premiumUnlockedFlow
            ) { pb, pu -> pb to pu }
                .distinctUntilChanged()
                .collect { (pb, pu) ->
                    binding.setVisibleOrGone(pb.internals)
                    // Only hides the raw-info button when premium is not unlocked; once hidden it
                    // stays hidden, because the new value depends on its current visibility.
                    binding.btnRawInfo.isVisible = pu && binding.btnRawInfo.isVisible
                }
        }
    }

    override fun onDestroyView() {
        // Reads the binding before the super call runs, while the view still exists, so the ad
        // container can be cleared.
        val binding: FragAppDetailsBinding = binding
        binding.values.adContainer.clearAd()
        super.onDestroyView()
    }

    override fun getLayoutId() = layoutId

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.mnuLaunch -> {
            val intent = appDetailsViewModel.launchIntent
            // A null intent is ignored, yet the item still counts as handled.
            if (intent != null) {
                startActivity(intent)
            }
            true
        }
        R.id.mnuShare -> {
            launchInLifecycleScope {
                // Shares the first package value emitted; the share sheet opens once that value
                // arrives, not at tap time.
                val pkg = appDetailsViewModel.packageFlow.first()
                requireContext().shareText(
                    pkg.toString(),
                    "text/plain",
                    null,
                    getString(R.string.share_title)
                )
            }
            true
        }
        R.id.mnuDetails -> {
            requireContext().showAppDetailsSysDlg(args.packageName)
            true
        }
        R.id.mnuPlayStore -> {
            requireContext().launchPackageInPlayStore(args.packageName)
            true
        }
        else -> false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only shows the launch item when a launch intent exists and the package shown is not this
        // app itself.
        menu.findItem(R.id.mnuLaunch)?.isVisible =
            appDetailsViewModel.launchIntent != null && requireContext().packageName != args.packageName
    }

}
