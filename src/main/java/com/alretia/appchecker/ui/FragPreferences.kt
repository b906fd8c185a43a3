/*
 * Shows the settings screen from an XML resource kept in the "appchecker" shared-preferences file
 * and attaches click or change listeners to three preference keys. Once the view exists, it
 * watches the activity-scoped view model's enabledState while the view is started and shows or
 * hides the ads category to match.
 */
package com.alretia.appchecker.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.ext.postponeUntilPreDraw
import app.ui.DefaultPreferenceChangeListener
import app.ui.HelpPreferenceClickListener
import app.ui.BasePreferencesFragment
import app.ui.RemoveAdsClickListener
import com.google.android.material.transition.MaterialFadeThrough
import com.alretia.appcheckes.R
import app.billing.BillingHandler
import com.alretia.appchecker.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * Fragment displaying app settings
 */
@AndroidEntryPoint
class FragPreferences : BasePreferencesFragment() {

    @Inject
    lateinit var billingHandler: BillingHandler

    /**
     * The transitions are set in the constructor so they are already in place when the fragment is
     * first added or replaced.
     */
    init {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    /**
     * This view model is scoped to the host activity, so this fragment shares one instance with
     * the activity and any sibling fragments that ask for it the same way.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must be set before the resource is inflated, or the preferences would read and
        // write the default shared-preferences file instead.
        preferenceManager.sharedPreferencesName = "appchecker"
        setPreferencesFromResource(R.xml.preferences, rootKey)

        // findPreference returns null when a key is missing from the XML, so each listener is
        // attached only if its preference exists.
        findPreference<Preference>("adfree")?.onPreferenceClickListener = RemoveAdsClickListener(this)
        findPreference<Preference>("help")?.onPreferenceClickListener = HelpPreferenceClickListener(this)
        findPreference<ListPreference>("night_mode")?.onPreferenceChangeListener = DefaultPreferenceChangeListener.INSTANCE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeUntilPreDraw()
        super.onViewCreated(view, savedInstanceState)
        // The collection runs only while the view lifecycle is at least STARTED. It is cancelled
        // when the view drops below that state and restarts on return, so it never outlives the
        // view.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.enabledState.collectLatest { enabled ->
                // The ads category is hidden while the state is enabled
                findPreference<PreferenceCategory>("cat_ads")?.isVisible = !enabled
            }
        }
    }
}
