/*
 * Exposes one app's details, keyed by a package name kept in saved state: a database flow of its
 * stored record, and its icon, launch intent and package info from the package manager. With no
 * saved name, each member yields an empty flow or null.
 */
package com.alretia.appchecker.viewmodel

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.billing.PackageManagerHelper
import app.data.AppDao
import app.data.AppEntity
import app.ext.android.lifecycle.savedstate.delegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

class AppDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dao: AppDao,
    private val packageManagerHelper: PackageManagerHelper,
) : ViewModel() {

    // Package name read from the saved state handle
    private val packageName: String? by savedStateHandle.delegate()

    /**
     * A getter, so each read asks the dao for a new flow.
     */
    val appFlow: Flow<AppEntity?>
        get() = packageName?.let(dao::observeByPackageName) ?: emptyFlow()

    suspend fun getAppIcon(): Drawable? = packageName?.let { packageName ->
        withContext(Dispatchers.IO) {
            // Throws NameNotFoundException, uncaught here, if the package is not installed.
            packageManagerHelper.packageManager.getApplicationIcon(packageName)
        }
    }

    val launchIntent: Intent?
        get() = packageName?.let(packageManagerHelper.packageManager::getLaunchIntentForPackage)

    suspend fun getPackageInfo(): PackageInfo? = packageName?.let { packageName ->
        withContext(Dispatchers.IO) {
            // Flags 0 requests no optional sections.
            packageManagerHelper.packageManager.getPackageInfo(packageName, 0)
        }
    }

}
