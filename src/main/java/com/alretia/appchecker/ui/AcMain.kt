/*
 * Main activity that links the navigation host to the toolbar and to whichever navigation view the
 * inflated layout provides. It re-queries purchases on each resume and starts an installed-apps
 * refresh on a background coroutine once binding is done.
 */
package com.alretia.appchecker.ui

import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.billing.BillingHandler
import app.ui.BaseMainActivity
import app.ui.ToolbarSubtitleListener
import app.databinding.MainBinding
import app.main.TextFormatter
import com.alretia.appchecker.viewmodel.MainViewModel
import com.alretia.appcheckes.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AcMain : BaseMainActivity<MainBinding>(MainBinding::inflate) {

    private val vm: MainViewModel by viewModels()

    @Inject
    lateinit var billingHandler: BillingHandler

    @Inject
    lateinit var systemInfo: TextFormatter

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just at creation, so purchase state is re-read whenever the
        // activity returns to the foreground.
        billingHandler.queryPurchases()
    }

    override fun onAfterBind() {
        with(vm) {
            with(packageManagerHelper) {
                // Uses the Default dispatcher so the refresh runs off the main thread.
                CoroutineScope(Dispatchers.Default).launch {
                    updateInstalledApps()
                }
            }
        }
    }

    override fun onBindingCreated(vb: MainBinding) = with(vb) {
        val navHost = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val navController = navHost.navController

        setSupportActionBar(toolbar)

        // The layout provides either bottom or side navigation; if it has neither, the non-null
        // assertion throws.
        val navMenu = (bottomNavigation?.menu ?: sideNavigation?.menu)!!
        // Items in the menu are treated as top-level destinations, so the toolbar shows no up
        // arrow on them.
        val appBarConfig = AppBarConfiguration(navMenu, drawerLayout)

        toolbar.setupWithNavController(navController, appBarConfig)

        bottomNavigation?.also { bv ->
            bv.setupWithNavController(navController)
            // Reselecting the current tab does nothing
            bv.setOnItemReselectedListener { }
        }
        // Unlike the bottom bar, no reselect listener is set here, so reselecting keeps its
        // default behaviour.
        sideNavigation?.also { nv ->
            nv.setupWithNavController(navController)
        }

        navController.addOnDestinationChangedListener(ToolbarSubtitleListener(this, navController, this@AcMain))
    }

    override fun onBeforeCreate() {
        setTheme(R.style.AppTheme)
    }
}
