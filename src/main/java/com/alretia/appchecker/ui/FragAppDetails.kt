/*
 * Shows the details of one package, named by the navigation arguments, with buttons that open
 * further screens about it and a menu to launch, share or open other views of it. onBindingCreated
 * wires the binding: it loads the icon once and starts three collectors that fill and update the
 * binding whenever the view reaches STARTED. All of this work runs in the view lifecycle scope, so
 * it stops with the view. The shared element names come from the package name, so they must match
 * the names set by the screen that navigates here.
 */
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
import app.databinding.ActionsBinding
import com.alretia.appchecker.viewmodel.AppDetailsViewModel
import com.alretia.appchecker.viewmodel.MainViewModel
import com.alretia.appcheckes.R
import androidx.lifecycle.lifecycleScope
import app.ext.launchWhen
import app.ui.AdVisibilityCollector
import app.ui.launchAppBundleDetails
import app.ui.launchAppManifest
import app.ui.launchAppPermissions
import app.ui.launchNativeLibs
import app.ui.launchRawApkInfo
import app.ui.loadAppIcon
import app.ui.setupAppDetails
import app.util.launchPackageInPlayStore
import app.util.shareText
import app.util.showAppDetailsSysDlg
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class FragAppDetails : BaseAppDetailsFragment<ActionsBinding>(ActionsBinding::inflate) {

    /**
     * Menu resource handed to the base class through getMenuResId.
     */
    private val layoutId: Int = R.menu.app_details

    /**
     * Scoped to the activity, so this state is shared with other fragments of that activity; the
     * viewModels delegate below belongs to this fragment alone.
     */
    val mainViewModelLazy = activityViewModels<MainViewModel>()

    private val argsLazy = navArgs<AppDetailsArgs>()

    private val appDetailsViewModelLazy = viewModels<AppDetailsViewModel>()

    val args: AppDetailsArgs
        get() = argsLazy.value

    val mainViewModel: MainViewModel
        get() = mainViewModelLazy.value

    val appDetailsViewModel: AppDetailsViewModel
        get() = appDetailsViewModelLazy.value

    /**
     * Set in init so the transitions are in place before the fragment is added; the container
     * transform draws within the navHost view.
     */
    init {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
            drawingViewId = R.id.navHost
            scrimColor = 0
        }
    }

    override fun onBindingCreated(binding: ActionsBinding) {
        // The enter transition waits until startPostponedEnterTransition is called on this
        // fragment.
        postponeEnterTransition()
        // For a package "com.example.app", the root is named "com.example.app" and the icon
        // "com.example.app.icon".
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

        // Launched once per view rather than on each STARTED, so the icon loads a single time.
        viewLifecycleOwner.lifecycleScope.launch {
            loadAppIcon(this@FragAppDetails, binding)
        }

        // Collection restarts each time the view reaches STARTED, and each emitted package binds
        // the values again.
        viewLifecycleOwner.launchWhen(Lifecycle.State.STARTED) {
            setupAppDetails(this@FragAppDetails, binding)
        }

        viewLifecycleOwner.launchWhen(Lifecycle.State.STARTED) {
            AdVisibilityCollector(this@FragAppDetails, binding).collect()
        }

        // Each distinct enabledState value sets btnRawInfo: false hides it, and true keeps
        // whatever visibility it already has.
        viewLifecycleOwner.launchWhen(Lifecycle.State.STARTED) {
            mainViewModel.enabledState
                .distinctUntilChanged()
                .collect { premium ->
                    binding.btnRawInfo.isVisible = premium && binding.btnRawInfo.isVisible
                }
        }
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView, while the binding is still available.
        val binding: ActionsBinding = binding
        binding.values.adContainer.clearAd()
        super.onDestroyView()
    }

    override fun getMenuResId() = layoutId

    /**
     * Returns true for the four handled items and false for any other id, leaving that item to
     * other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.mnuLaunch -> {
            val intent = appDetailsViewModel.launchIntent
            // With no launch intent the item is still consumed, and nothing starts.
            if (intent != null) {
                startActivity(intent)
            }
            true
        }
        R.id.mnuShare -> {
            viewLifecycleOwner.lifecycleScope.launch {
                // first suspends until appFlow emits, then shares the package's toString as plain
                // text titled with share_title.
                val pkg = appDetailsViewModel.appFlow.first()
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

    /**
     * The launch item is shown only when a launch intent exists and the package is not this app
     * itself.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.mnuLaunch)?.isVisible =
            appDetailsViewModel.launchIntent != null && requireContext().packageName != args.packageName
    }

}
