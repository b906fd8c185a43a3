package com.alretia.appchecker.viewmodel

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.billing.ApiUsageRepository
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
    private val packageManagerHelper: ApiUsageRepository,
) : ViewModel() {

    // Package name read from the saved state handle
    private val packageName by savedStateHandle.delegate<String>()

    /**
     * Re-evaluated on every read, so each access builds a new DAO flow; emits nothing when no
     * package name is saved.
     */
    val appFlow: Flow<AppEntity?>
        get() = packageName?.let(dao::observeByPackageName) ?: emptyFlow()

    /**
     * Runs on the IO dispatcher because the package manager lookup can block; getApplicationIcon
     * throws NameNotFoundException if the package is not installed.
     */
    suspend fun getAppIcon(): Drawable? = packageName?.let { packageName ->
        withContext(Dispatchers.IO) {
            packageManagerHelper.getPackageManager().getApplicationIcon(packageName)
        }
    }

    /**
     * Null when no package name is saved or the package has no launcher activity.
     */
    val launchIntent: Intent?
        get() = packageName?.let(packageManagerHelper.getPackageManager()::getLaunchIntentForPackage)

    suspend fun getPackageInfo(): PackageInfo? = packageName?.let { packageName ->
        withContext(Dispatchers.IO) {
            // Flags of 0 request only the basic package fields.
            packageManagerHelper.getPackageManager().getPackageInfo(packageName, 0)
        }
    }

}
